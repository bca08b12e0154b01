/*
 * A village piece that builds a raised cross-shaped platform on a 19 by 19 footprint. Either
 * constructor fixes `facing` and `boundingBox`. `createPiece` sizes a candidate box and builds the
 * piece only if the box fits. `addComponentParts` asks the base class to attach neighbours on
 * three sides, and `placeBlocks` then lays the blocks in local coordinates that `fillBox` and
 * `fillDownwards` map through that box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHousePiece4 extends WeightedPieceGenerator {
   private static final String __OBFID = "CL_00000454";

   public VillageHousePiece4() {
   }

   /**
    * Uses the box already checked by `createPiece`; `random` is not read here.
    */
   public VillageHousePiece4(int componentType, Random random, BoundingBox2 box, Direction facing) {
      super(componentType);
      this.facing = facing;
      this.boundingBox = box;
   }

   /**
    * Builds a starting piece at (x, z) with a random horizontal facing and component type 0.
    */
   protected VillageHousePiece4(Random random, int x, int z) {
      super(0);
      this.facing = DirectionPlane.HORIZONTAL.pickRandom(random);

      // Both cases give the same box, x and z from 0 to 18 past the origin and heights 64 to 73,
      // so facing does not change the footprint here.
      switch(FacingSwitchMap.BY_ORDINAL[this.facing.ordinal()]) {
      case 1:
      case 2:
         this.boundingBox = new BoundingBox2(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
         break;
      default:
         this.boundingBox = new BoundingBox2(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
         break;
      }

   }

   /**
    * Adds the pieces that connect to this one.
    */
   @Override
   public void addComponentParts(AbstractBoxFiller start, List pieces, Random random) {
      // The offsets passed differ per side, (8, 3) for the next piece and (3, 8) for the other
      // two, so each neighbour starts at a different point on this piece.
      this.generateNext((Population)start, pieces, random, 8, 3, false);
      this.generateRandom((Population)start, pieces, random, 3, 8, false);
      this.generateByType((Population)start, pieces, random, 3, 8, false);
   }

   public static VillageHousePiece4 createPiece(List pieces, Random random, int x, int y, int z, Direction facing, int componentType) {
      // Offsets -8, -3, 0 place the 19-wide, 10-high, 19-deep box so that the local origin sits 8
      // blocks to one side and 3 blocks below the given point, rotated by `facing`.
      BoundingBox2 box = BoundingBox2.createBox(x, y, z, -8, -3, 0, 19, 10, 19, facing);
      // Returns null when the box is too small or overlaps a piece already in the list, so callers
      // must check for null.
      return isLargeEnough(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new VillageHousePiece4(componentType, random, box, facing) : null;
   }

   /**
    * Places the blocks of this piece inside the given box.
    */
   @Override
   public boolean placeBlocks(World2 world, Random random, BoundingBox2 box) {
      // The two slabs at heights 3 to 4 cross at x and z 7 to 11 and form the deck.
      this.fillBox(world, box, 7, 3, 0, 11, 4, 18, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 0, 3, 7, 18, 4, 11, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      // Clears three-wide lanes above the deck up to height 7, one per arm.
      this.fillBox(world, box, 8, 5, 0, 10, 7, 18, BlockTypes.air.getDefaultState(), BlockTypes.air.getDefaultState(), false);
      this.fillBox(world, box, 0, 5, 8, 18, 7, 10, BlockTypes.air.getDefaultState(), BlockTypes.air.getDefaultState(), false);
      // These one-high rims at height 5 run along both edges of each arm and stop at 7 or 11,
      // which leaves the central crossing open.
      this.fillBox(world, box, 7, 5, 0, 7, 5, 7, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 7, 5, 11, 7, 5, 18, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 11, 5, 0, 11, 5, 7, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 11, 5, 11, 11, 5, 18, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 0, 5, 7, 7, 5, 7, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 11, 5, 7, 18, 5, 7, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 0, 5, 11, 7, 5, 11, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 11, 5, 11, 18, 5, 11, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      // Ramps down the arm ends: height 2 reaches 5 blocks in from each edge, heights 0 to 1 only
      // 3, giving a stepped slope.
      this.fillBox(world, box, 7, 2, 0, 11, 2, 5, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 7, 2, 13, 11, 2, 18, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 7, 0, 0, 11, 1, 3, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 7, 0, 15, 11, 1, 18, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      int x;
      int z;

      // Fills columns from height -1 downward under the outer three rows of each end of the z arm,
      // for example z = 0 and its mirror 18 - 0 = 18.
      for(x = 7; x <= 11; ++x) {
         for(z = 0; z <= 2; ++z) {
            this.fillDownwards(world, BlockTypes.structureBlock.getDefaultState(), x, -1, z, box);
            this.fillDownwards(world, BlockTypes.structureBlock.getDefaultState(), x, -1, 18 - z, box);
         }
      }

      // Repeats the stepped ends for the x arm.
      this.fillBox(world, box, 0, 2, 7, 5, 2, 11, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 13, 2, 7, 18, 2, 11, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 0, 0, 7, 3, 1, 11, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);
      this.fillBox(world, box, 15, 0, 7, 18, 1, 11, BlockTypes.structureBlock.getDefaultState(), BlockTypes.structureBlock.getDefaultState(), false);

      // Same ground fill for the x arm ends, mirrored as 18 - x.
      for(x = 0; x <= 2; ++x) {
         for(z = 7; z <= 11; ++z) {
            this.fillDownwards(world, BlockTypes.structureBlock.getDefaultState(), x, -1, z, box);
            this.fillDownwards(world, BlockTypes.structureBlock.getDefaultState(), 18 - x, -1, z, box);
         }
      }

      return true;
   }
}
