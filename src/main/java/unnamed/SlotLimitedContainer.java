package unnamed;

public class SlotLimitedContainer extends SlotMarker {
   private static final String registryId = "CL_00000054";

   public SlotLimitedContainer(BlockState2 c) {
      super(c);
   }

   @Override
   public int getMaxStackSize(int index) {
      // Every slot shares the same cap of 7; the index is ignored.
      return 7;
   }
}
