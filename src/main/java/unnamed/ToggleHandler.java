package unnamed;

public class ToggleHandler extends AbstractSlot2 {
   private AbstractSteeringTask owner;
   private static final String ID_KEY = "CL_00001611";

   public ToggleHandler(AbstractSteeringTask owner) {
      this.owner = owner;
   }

   @Override
   public boolean isActive() {
      return this.owner.state.getFlag();
   }

   @Override
   public void show() {
      ((VoxelRayTracer)this.owner.getRayTracer())
            .setVisible(true);
   }

   @Override
   public void hide() {
      ((VoxelRayTracer)this.owner.getRayTracer())
            .setVisible(false);
   }
}
