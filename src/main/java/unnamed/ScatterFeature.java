/*
 * Writes the pathfinder's base block in place when canPlace fails during visitPair, and on reset
 * lets a PLANT instance spread Blocks.SCATTER to nearby positions. The material chosen at
 * construction sets both visibility and whether spreading runs.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature extends GrowingPlantBlock {
   private static final String CLASS_ID = "CL_00000315";

   protected ScatterFeature(FlagSet2 c) {
      super(c);
      this.setVisible(false);
      // Only PLANT ends up visible; other materials keep the false set just above.
      if (c == FlagSet2.PLANT) {
         this.setVisible(true);
      }

   }

   @Override
   public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
      if (!this.canPlace(c, c1, c2)) {
         this.placeBlocks(c, c1, c2);
      }

   }

   private void placeBlocks(World2 c, Vec3 c1, KeyedStore c2) {
      DoorPathfinder c3 = GrowingPlantBlock.getPathfinder(this.material);
      // DIRECTION is copied from c2 so the replacement keeps the same DIRECTION value; flag 2 goes
      // to setBlock.
      c.setBlock(c1, c3.getBase().withState(GrowingPlantBlock.DIRECTION, c2.getValue(GrowingPlantBlock.DIRECTION)), 2);
      c.setBlockWithState(c1, c3, this.createState(c));
   }

   protected boolean hasNeighbor(World2 c, Vec3 c1) {
      Direction[] cs = Direction.values();
      int length = cs.length;

      // Returns on the first Direction whose adjacent position passes isSolid, and false only
      // after every value fails.
      for(int i = 0; i < length; ++i) {
         Direction c2 = cs[i];
         if (this.isSolid(c, c1.toward(c2))) {
            return true;
         }
      }

      return false;
   }

   private boolean isSolid(World2 c, Vec3 c1) {
      return c.getBlockState(c1).getShape().getCollisionShape().isRunning();
   }

   @Override
   public void reset(World2 c, Vec3 c1, KeyedStore c2, Random random) {
      if (this.material == FlagSet2.PLANT && c.getRegistry().contains(StringDecoder.decode("NGI1NWNiZGE2ZThlMzEzYWM3YzczYTM4Njg2YTgyMDU0YmE1MTJkNGYzSOSC"))) {
         // This is 0, 1 or 2: zero means up to three same-level tries, otherwise that many upward
         // steps.
         int nextInt = random.nextInt(3);
         int i;
         if (nextInt > 0) {
            // walk upwards a few random steps, spreading next to a solid neighbour
            Vec3 c3 = c1;

            for(i = 0; i < nextInt; ++i) {
               // Each step rises one block and shifts x and z by -1, 0 or 1, so with nextInt of 2
               // the walk ends two blocks above c1.
               c3 = c3.offset(random.nextInt(3) - 1, 1, random.nextInt(3) - 1);
               Box c4 = c.getBlockState(c3).getShape();
               if (c4.material == FlagSet2.EMPTY) {
                  if (this.hasNeighbor(c, c3)) {
                     c.setBlockState(c3, Blocks.SCATTER.getDefault());
                     return;
                  }
               } else if (c4.material.isBlocking()) {
                  // A blocking material ends the walk with no placement.
                  return;
               }
            }
         } else {
            for(i = 0; i < 3; ++i) {
               Vec3 c3 = c1.offset(random.nextInt(3) - 1, 0, random.nextInt(3) - 1);
               // Candidates stay at c1's height, and each one passing both checks is set, so up to
               // three may be placed.
               if (c.canSurvive(c3.toImmutable()) && this.isSolid(c, c3)) {
                  c.setBlockState(c3.toImmutable(), Blocks.SCATTER.getDefault());
               }
            }
         }
      }

   }
}
