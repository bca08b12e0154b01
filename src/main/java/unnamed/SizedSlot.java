/*
 * Option bound to a grid container. Clearing it runs the base clear first and then notifies the
 * container that this slot changed. length2 always reports 64.
 */
package unnamed;

class SizedSlot extends BaseOption {
   private static final String SIZED_SLOT_ID = "CL_00001746";
   final GridContainer container;

   SizedSlot(GridContainer container, String name, boolean flag, int value) {
      super(name, flag, value);
      this.container = container;
   }

   @Override
   public int length2() {
      return 64;
   }

   @Override
   public void clear() {
      super.clear();
      this.container.onSlotChanged(this);
   }
}
