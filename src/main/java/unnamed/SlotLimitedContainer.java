/*
 * SlotMarker over a Box whose getByIndex ignores its index and always returns 7.
 */
package unnamed;

public class SlotLimitedContainer extends SlotMarker {
   private static final String registryId = "CL_00000054";

   public SlotLimitedContainer(Box c) {
      super(c);
   }

   @Override
   public int getByIndex(int index) {
      return 7;
   }
}
