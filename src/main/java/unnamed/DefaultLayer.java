package unnamed;

public class DefaultLayer extends Biome {
   private static final String CLASS_ID = "CL_00000187";

   public DefaultLayer(int id) {
      super(id);
      // The inherited lists are emptied first, so the TypedSlot below is the only slot.
      this.slots.clear();
      this.entries.clear();
      this.groups.clear();
      this.modifiers.clear();
      this.slots.add(new TypedSlot(ConfidenceCheck.class, 10, 4, 4));
      this.tracker = Registry.INSTANCE.create();
      this.strategy = Registry.INSTANCE.create();
      this.decor = new RandomArcDecor();
   }

   @Override
   public int getOpacity(float value) {
      // Zero for every input.
      return 0;
   }
}
