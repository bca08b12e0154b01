/*
 * Presents a registry's stacks as a nine-slot page, six registry entries per page, with fixed
 * entries at slots 0, 7 and 8. select tracks the chosen slot and applies a ready stack when that
 * slot is picked again; reset swaps registries after saving a snapshot.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class SlotContainer {
   private static final Processor2 emptyStack = new NoiseLayerFactory((Registry)null);
   private static final Processor2 negativeStack = new SlotIcon(-1, true);
   private static final Processor2 singleStack = new SlotIcon(1, true);
   private static final Processor2 singleUnstackable = new SlotIcon(1, false);
   public static final Processor2 defaultStack = new NoOpListener();
   private final EventHandler handler;
   private final List slots = Lists.newArrayList();
   private ItemSource2 registry = new MutationRegistry();
   /**
    * -1 means nothing selected; reset restores it.
    */
   private int index = -1;
   int offset;
   private static final String classId = "CL_00001927";

   public SlotContainer(EventHandler c) {
      this.handler = c;
   }

   public Processor2 getStack(int slot) {
      // Maps a page slot to a registry position, e.g. offset 1, slot 3 gives 9.
      int i1 = slot + this.offset * 6;
      // Slot 7 depends on whether i1 still lies inside the registry; other out-of-range or null
      // entries fall back to defaultStack.
      return this.offset > 0 && slot == 0 ? negativeStack :
             slot == 7 ? i1 < this.registry.getStacks().size() ? singleStack : singleUnstackable :
             slot == 8 ? emptyStack :
             i1 >= 0 && i1 < this.registry.getStacks().size() ?
             (Processor2) Objects.firstNonNull((Processor2) this.registry.getStacks()
                   .get(i1), defaultStack) : defaultStack;
   }

   public List collectStacks() {
      ArrayList list = Lists.newArrayList();

      for(int i = 0; i <= 8; ++i) {
         list.add(this.getStack(i));
      }

      return list;
   }

   public Processor2 getCurrentStack() {
      // With index -1 and offset 0 this gives defaultStack.
      return this.getStack(this.index);
   }

   public ItemSource2 getRegistry() {
      return this.registry;
   }

   public void select(int slot) {
      Processor2 c = this.getStack(slot);
      // Slots holding defaultStack cannot be selected.
      if(c != defaultStack) {
         // A second pick of the selected slot applies its stack instead of reselecting.
         if(this.index == slot && c.isReady()) {
            c.applyTo(this);
         } else {
            this.index = slot;
         }
      }

   }

   public void fireEvent() {
      this.handler.onEvent(this);
   }

   public int getIndex() {
      return this.index;
   }

   /** getIndex under the name the hotbar overlay uses. */
   public int getSelectedIndex() {
      return this.index;
   }

   /** select under the name the hotbar overlay uses. */
   public void setSelected(int slot) {
      this.select(slot);
   }

   public void reset(ItemSource2 c) {
      // Saves the outgoing page before registry, index and offset are replaced.
      this.slots.add(this.createAccessor());
      this.registry = c;
      this.index = -1;
      this.offset = 0;
   }

   /** A snapshot of the shown page (createAccessor under the name the hotbar overlay draws from). */
   public ListAccessor getImage() {
      return this.createAccessor();
   }

   public ListAccessor createAccessor() {
      return new ListAccessor(this.registry, this.collectStacks(), this.index);
   }
}
