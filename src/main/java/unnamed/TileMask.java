/*
 * Builds a grid in which each cell is 1 with a one-in-ten chance, seeding each cell from its own
 * coordinates.
 */
package unnamed;

public class TileMask extends LcgRandomSource {
   private static final String REGISTRY_ID = "CL_00000558";

   public TileMask(long seedBits) {
      super(seedBits);
   }

   @Override
   public int[] getInts(int x0, int z0, int xSize, int zSize) {
      int[] mask = IntArrayPool.obtainBuffer(xSize * zSize);

      for(int z = 0; z < zSize; ++z) {
         for(int x = 0; x < xSize; ++x) {
            this.initChunkSeed((long)(x0 + x), (long)(z0 + z));
            mask[x + z * xSize] = this.nextInt(10) == 0 ? 1 : 0;
         }
      }

      // If the point (0,0) lies in the area, its cell is forced to 1. For example, x0=-2, z0=-1
      // and xSize=4 give index 2+1*4=6.
      if (x0 > -xSize && x0 <= 0 && z0 > -zSize && z0 <= 0) {
         mask[-x0 + -z0 * xSize] = 1;
      }

      return mask;
   }
}
