/*
 * Converts a version number and a list of named, weighted item groups to and from a PacketBuffer.
 * Groups come either from a collection of registries at construction or from read(). write sends
 * the version as a varint, the group count as an int, then each group's name, weight and item
 * count, followed by each item's UUID, weight and operation byte. read consumes exactly that
 * sequence, so any change to one method's field order or encoding must be made in the other.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class EntryListSerializer implements Processor {
   private int version;
   private final List groups = Lists.newArrayList();
   private static final String TYPE_ID = "CL_00001341";

   public EntryListSerializer() {
   }

   /**
    * Each element must be an EntryRegistry2, or the cast throws ClassCastException; each registry
    * becomes one group.
    */
   public EntryListSerializer(int i, Collection collection) {
      this.version = i;
      Iterator iterator = collection.iterator();

      while(iterator.hasNext()) {
         EntryRegistry2 registry = (EntryRegistry2)iterator.next();
         this.groups.add(new ItemGroup(this, registry.getCatalog().getName(), registry.getScale(), registry.collectAll()));
      }

   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.version);
      // The group count is a fixed-width int while item counts are varints; read must use the same
      // encodings.
      buffer.writeInt(this.groups.size());
      Iterator groupIterator = this.groups.iterator();

      while(groupIterator.hasNext()) {
         ItemGroup group = (ItemGroup)groupIterator.next();
         buffer.writeString(group.getName());
         buffer.writeDouble(group.getWeight());
         buffer.writeVarInt(group.getItems().size());
         Iterator itemIterator = group.getItems().iterator();

         while(itemIterator.hasNext()) {
            NamedItem item = (NamedItem)itemIterator.next();
            buffer.writeUuid(item.getUuid());
            buffer.writeDouble(item.getWeight());
            buffer.writeByte(item.getOperation());
         }
      }

   }

   @Override
   public void read(PacketBuffer buffer) {
      this.version = buffer.readVarInt();
      // Groups are appended to the existing list, so calling read on an already filled instance
      // keeps the old groups.
      int i = buffer.readInt();

      for(int groupIndex = 0; groupIndex < i; ++groupIndex) {
         // 64 is passed as the length limit for the group name.
         String s = buffer.readString(64);
         double weight = buffer.readDouble();
         ArrayList list = Lists.newArrayList();
         int itemCount = buffer.readVarInt();

         for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
            UUID uuid = buffer.readUuid();
            // Only the UUID, weight and operation byte come from the buffer, read in that order
            // because Java evaluates arguments left to right; the name is the same decoded value
            // for every item.
            list.add(new NamedItem(uuid, StringDecoder.decode("YzJhYjkyMGFiMDMxMjIyZmVkOTc3OTMyY2JhNWY2ZGI0ZjRjMzNiOGZmSOSC"), buffer.readDouble(), buffer.readByte()));
         }

         this.groups.add(new ItemGroup(this, s, weight, list));
      }

   }

   public void accept(NodeVisitor2 visitor) {
      visitor.visit(this);
   }

   public int getVersion() {
      return this.version;
   }

   public List getGroups() {
      // Returns the field itself, so changes through it alter what write sends.
      return this.groups;
   }

   @Override
   public void visit(ValueVisitor2 visitor) {
      this.accept((NodeVisitor2)visitor);
   }
}
