/*
 * Extends NameIndex so that each change to slots, entries, names, nodes and groups is also sent to
 * every connected player through the registry's player manager. After each change it calls
 * flushCodec, which passes the change on to a codec if one has been attached. A set of tracked
 * nodes records which nodes have had their full state sent: flushNode sends that state and adds
 * the node, and untrackNode sends removal records and drops it. Entry and node removals are
 * broadcast only for tracked nodes. Every override calls super first, so the checks that follow
 * read state that is already updated.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class SlotContainer2 extends NameIndex {
   private final CommandRegistry2 registry;
   /**
    * Nodes whose full records have already gone to all players; membership decides whether a
    * change needs a small update or a full send.
    */
   private final Set tracked = Sets.newHashSet();
   /**
    * Stays null until setCodec is called, and flushCodec does nothing while it is null.
    */
   private StateTagCodec codec;
   private static final String ID = "CL_00001424";

   public SlotContainer2(CommandRegistry2 registry) {
      this.registry = registry;
   }

   @Override
   public void onEntryRemoved(RangedCounter entry) {
      super.onEntryRemoved(entry);
      if(this.tracked.contains(entry.getNode())) {
         this.registry.getPlayerManager().sendToAll(new SerializableRecord(entry));
      }

      this.flushCodec();
   }

   @Override
   public void onNameRemoved(String name) {
      super.onNameRemoved(name);
      this.registry.getPlayerManager()
            .sendToAll(new SerializableRecord(name));
      this.flushCodec();
   }

   @Override
   public void onEntryAdded(String name, LabelledOptions node) {
      super.onEntryAdded(name, node);
      this.registry.getPlayerManager()
            .sendToAll(new SerializableRecord(name, node));
      this.flushCodec();
   }

   @Override
   public void setSlot(int slot, LabelledOptions node) {
      // node shown in this slot before the change
      LabelledOptions previous = this.getSlot(slot);
      // Super runs before the count so that countSlots(previous) no longer includes this slot; if
      // previous was in slots 2 and 5 and slot 2 is replaced, the count is 1.
      super.setSlot(slot, node);
      // Nothing is sent for the old node when it is unchanged or the slot was empty.
      if(previous != node && previous != null) {
         // A count of zero means the old node is shown nowhere, so it is untracked instead of sent
         // a slot update.
         if(this.countSlots(previous) > 0) {
            this.registry.getPlayerManager()
                  .sendToAll(new PacketData(slot, node));
         } else {
            this.untrackNode(previous);
         }
      }

      if(node != null) {
         // A tracked node needs only this slot's packet; otherwise flushNode sends its full state,
         // which already includes this slot.
         if(this.tracked.contains(node)) {
            this.registry.getPlayerManager()
                  .sendToAll(new PacketData(slot, node));
         } else {
            this.flushNode(node);
         }
      }

      this.flushCodec();
   }

   @Override
   public boolean linkGroup(String name, String groupName) {
      // Only a link that super accepts is broadcast; a rejected link sends nothing and returns
      // false.
      if(super.linkGroup(name, groupName)) {
         StyledText group = this.findGroup(groupName);
         this.registry.getPlayerManager()
               .sendToAll(new TagList(group, Arrays.asList(new String[]{name}), 3));
         this.flushCodec();
         return true;
      }
      return false;
   }

   @Override
   public void unlinkGroup(String name, StyledText group) {
      super.unlinkGroup(name, group);
      this.registry.getPlayerManager()
            .sendToAll(new TagList(group, Arrays.asList(new String[]{name}), 4));
      this.flushCodec();
   }

   @Override
   public void onNodeAdded(LabelledOptions node) {
      super.onNodeAdded(node);
      this.flushCodec();
   }

   @Override
   public void onNodeRemoved(LabelledOptions node) {
      super.onNodeRemoved(node);
      // Players were only ever told about tracked nodes, so only those need the removal status.
      if(this.tracked.contains(node)) {
         this.registry.getPlayerManager()
               .sendToAll(new StatusPacket(node, 2));
      }

      this.flushCodec();
   }

   @Override
   public void onNodeUnlinked(LabelledOptions node) {
      super.onNodeUnlinked(node);
      if(this.tracked.contains(node)) {
         this.untrackNode(node);
      }

      this.flushCodec();
   }

   @Override
   public void onGroupAdded(StyledText group) {
      super.onGroupAdded(group);
      this.registry.getPlayerManager()
            .sendToAll(new TagList(group, 0));
      this.flushCodec();
   }

   @Override
   public void onGroupRemovedHook(StyledText group) {
      super.onGroupRemovedHook(group);
      this.registry.getPlayerManager()
            .sendToAll(new TagList(group, 2));
      this.flushCodec();
   }

   @Override
   public void onGroupUnlinked(StyledText group) {
      super.onGroupUnlinked(group);
      this.registry.getPlayerManager()
            .sendToAll(new TagList(group, 1));
      this.flushCodec();
   }

   public void setCodec(StateTagCodec codec) {
      this.codec = codec;
   }

   /**
    * Called at the end of every mutating override here.
    */
   protected void flushCodec() {
      if(this.codec != null) {
         this.codec.flush();
      }

   }

   /**
    * Builds the full state in order: status 0 first, then one PacketData for each slot 0 to 18
    * holding this node, then one record per entry of the node.
    */
   public List createRecords(LabelledOptions node) {
      ArrayList list = Lists.newArrayList();
      list.add(new StatusPacket(node, 0));

      for(int entry = 0; entry < 19; ++entry) {
         if(this.getSlot(entry) == node) {
            list.add(new PacketData(entry, node));
         }
      }

      for(RangedCounter entry1 : (Collection<RangedCounter>) this.getEntriesForNode(node)) {
         list.add(new SerializableRecord(entry1));
      }

      return list;
   }

   public void flushNode(LabelledOptions node) {
      List list = this.createRecords(node);

      // Every player receives every record in list order, and the node counts as tracked only
      // after all sends.
      for(ClientPlayer player : (List<ClientPlayer>) this.registry.getPlayerManager().players) {
         for(Processor p : (List<Processor>) list) {
            player.connection.sendPacket(p);
         }
      }

      this.tracked.add(node);
   }

   /**
    * Uses the same slot scan as createRecords, but with status 1 and no entry records.
    */
   public List createNodeRecords(LabelledOptions node) {
      ArrayList list = Lists.newArrayList();
      list.add(new StatusPacket(node, 1));

      for(int i = 0; i < 19; ++i) {
         if(this.getSlot(i) == node) {
            list.add(new PacketData(i, node));
         }
      }

      return list;
   }

   public void untrackNode(LabelledOptions node) {
      List list = this.createNodeRecords(node);

      for(ClientPlayer player : (List<ClientPlayer>) this.registry.getPlayerManager().players) {
         for(Processor p : (List<Processor>) list) {
            player.connection.sendPacket(p);
         }
      }

      this.tracked.remove(node);
   }

   /**
    * Matches by reference across slots 0 to 18, so a node shown in two slots counts as 2.
    */
   public int countSlots(LabelledOptions node) {
      int entry = 0;

      for(int i = 0; i < 19; ++i) {
         if(this.getSlot(i) == node) {
            ++entry;
         }
      }

      return entry;
   }
}
