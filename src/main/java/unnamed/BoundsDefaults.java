/*
 * Holds starting values for a scaled, indexed texture region: scale 1.0, an empty region, index 0;
 * the owner argument is ignored.
 */
package unnamed;

class BoundsDefaults {
   public double scale = 1.0D;
   public TextureRegion region = new TextureRegion(0.0F, 0.0F, 0.0F, 0.0F);
   public int index = 0;
   private static final String registryKey = "CL_00002553";

   private BoundsDefaults() {
   }

   BoundsDefaults(EnumOrdinalMap11 owner) {
      this();
   }
}
