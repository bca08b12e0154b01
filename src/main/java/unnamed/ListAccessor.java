package unnamed;

import com.google.common.base.Objects;

import java.util.List;

public class ListAccessor {
   private final ItemSource2 owner;
   private final List list;
   /**
    * Stored as given; getItem does not check against it.
    */
   private final int limit;
   private static final String CLASS_ID = "CL_00001923";

   public ListAccessor (ItemSource2 owner, List list, int limit) {
      this.owner = owner;
      this.list = list;
      this.limit = limit;
   }

   // Falls back to the default entry for out-of-range indices and null slots
   public Processor2 getItem (int index) {
      // Never throws IndexOutOfBoundsException and never returns null.
      return index >= 0 && index < this.list.size() ? (Processor2)Objects.firstNonNull(this.list.get(index), SlotContainer.defaultStack) : SlotContainer.defaultStack;
   }

   public int getLimit () {
      return this.limit;
   }

   /** The selected slot of the snapshot (getLimit under the name the hotbar overlay uses; -1 for none). */
   public int getSelectedSlot () {
      return this.limit;
   }
}
