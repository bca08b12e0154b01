package unnamed;

public class FlatRenderer extends Box {
   private static final String REGISTRY_ID = "CL_00002139";

   /**
    * An unbreakable block drawn not at all (layer -1) that drops nothing; active is set last.
    */
   protected FlatRenderer () {
      super(Material.SOLID);
      this.setHardness(-1.0F);
      this.setResistance(6000001.0F);
      this.active = true;
   }

   @Override
   public int getLayer () {
      return -1;
   }

   @Override
   public boolean isEnabled5 () {
      return false;
   }

   public float getWeight () {
      return 1.0F;
   }

   @Override
   public void spawnParticles (World2 world, Vec3 pos, KeyedStore store, float chance, int bonus) {}
}
