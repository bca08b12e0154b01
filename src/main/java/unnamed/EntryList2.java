/*
 * Holds an ordered list of StackSlot entries, each with a primary stack, an optional secondary
 * stack, a third stack and two counts, and finds the entry that offered stacks can satisfy.
 * Entries travel as a packet byte stream through writeEntries and readEntries, which must keep the
 * same field order, or as a compound tag through save and load under one shared key.
 */
package unnamed;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class EntryList2 extends ArrayList {
   private static final long serialVersionUID = 1L;
   private static final String CLASS_ID = "CL_00000127";

   public EntryList2() {
   }

   public EntryList2(NbtCompound tag) {
      this.load(tag);
   }

   // Checks only the suggested index when it is in range, otherwise searches every entry.
   public StackSlot findEntry(ItemStack stack, ItemStack secondaryStack, int suggestedIndex) {
      if (suggestedIndex > 0 && suggestedIndex < this.size()) {
         StackSlot entry = (StackSlot)this.get(suggestedIndex);
         // The suggested entry is returned only if the primary stack matches, the secondary is
         // absent on both sides or matches, and each offered count reaches the entry's count;
         // otherwise null, with no fallback scan.
         return ItemStack.matches(stack, entry.getPrimary()) && (secondaryStack == null && !entry.hasSecondary() || entry.hasSecondary() && ItemStack.matches(secondaryStack, entry.getSecondary())) && stack.count >= entry.getPrimary().count && (!entry.hasSecondary() || secondaryStack.count >= entry.getSecondary().count) ? entry : null;
      } else {
         for(int i = 0; i < this.size(); ++i) {
            StackSlot entry2 = (StackSlot)this.get(i);
            if (ItemStack.matches(stack, entry2.getPrimary()) && stack.count >= entry2.getPrimary().count && (!entry2.hasSecondary() && secondaryStack == null || entry2.hasSecondary() && ItemStack.matches(secondaryStack, entry2.getSecondary()) && secondaryStack.count >= entry2.getSecondary().count)) {
               return entry2;
            }
         }

         return null;
      }
   }

   public void writeEntries(PacketBuffer buf) {
      // Only the low byte of the size is written, and readEntries masks it back to 0–255, so a
      // list of 300 entries would arrive announcing 44.
      buf.writeByte((byte)(this.size() & 255));

      for(int i = 0; i < this.size(); ++i) {
         StackSlot entry = (StackSlot)this.get(i);
         buf.writeItemStack(entry.getPrimary());
         // The tertiary stack goes between primary and the secondary flag; readEntries reads it at
         // the same point as the result stack.
         buf.writeItemStack(entry.getTertiary());
         ItemStack secondary = entry.getSecondary();
         buf.writeBoolean(secondary != null);
         if (secondary != null) {
            buf.writeItemStack(secondary);
         }

         buf.writeBoolean(entry.isPrimaryAtLeastSecondary());
         buf.writeInt(entry.getPrimaryCount());
         buf.writeInt(entry.getSecondaryCount());
      }

   }

   public static EntryList2 readEntries(PacketBuffer buf) {
      EntryList2 list = new EntryList2();
      int numEntries = buf.readByte() & 255;

      for(int i = 0; i < numEntries; ++i) {
         ItemStack primary = buf.readItemStack();
         ItemStack result = buf.readItemStack();
         ItemStack secondary = null;
         if (buf.readBoolean()) {
            secondary = buf.readItemStack();
         }

         // The flag, then the two ints, are read in the order writeEntries wrote them; the ints go
         // to the StackSlot constructor before the flag is applied.
         boolean flagged = buf.readBoolean();
         int min = buf.readInt();
         int max = buf.readInt();
         StackSlot entry = new StackSlot(primary, secondary, result, min, max);
         if (flagged) {
            entry.copySecondaryCount();
         }

         list.add(entry);
      }

      return list;
   }

   public void load(NbtCompound tag) {
      // Tag type 10 selects compound elements, which getCompound reads one by one.
      ListTag list = tag.getTagList(StringDecoder.decode("MTRjNjA3ZDBkZDA2ZWEwZDU4MDI5MmY5ZDc2NTBmNmJiSOSC"), 10);

      for(int i = 0; i < list.size(); ++i) {
         NbtCompound entryTag = list.getCompound(i);
         this.add(new StackSlot(entryTag));
      }

   }

   public NbtCompound save() {
      NbtCompound tag = new NbtCompound();
      ListTag list = new ListTag();

      for(int i = 0; i < this.size(); ++i) {
         list.add(((StackSlot)this.get(i)).save());
      }

      // Uses the same key that load reads, so a saved list loads back with its entries in order.
      tag.setTag(StringDecoder.decode("MTRjNjA3ZDBkZDA2ZWEwZDU4MDI5MmY5ZDc2NTBmNmJiSOSC"), list);
      return tag;
   }
}
