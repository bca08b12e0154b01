package unnamed;

public class FlatRenderer extends Box {
   private static final String REGISTRY_ID = "CL_00002139";

   /**
    * Built as BoxType.FLAT; scale is applied after initialize and before setupDefaults, and active
    * is set last.
    */
   protected FlatRenderer () {
      super(BoxType.FLAT);
      this.initialize();
      this.setScale(6000001.0F);
      this.setupDefaults();
      this.active = true;
   }

   @Override
   public int getIndex () {
      return -1;
   }

   @Override
   public boolean isEnabled5 () {
      return false;
   }

   @Override
   public float getWeight () {
      return 1.0F;
   }

   @Override
   public void spawnParticles (World2 world, Vec3 pos, KeyedStore store, float chance, int bonus) {}
}
