/*
 * Builds a straight structure piece whose length is taken from its bounding box, stores that
 * length in NBT, and lays out further pieces along it. The constructor fixes the facing, the box
 * and `size`; `placeChildren` then reads `size` and `facing` to walk the length, asking
 * `pickNextPiece` and `pickRandomPiece` for children and possibly calling
 * `BranchPieces.placeBranch` off either side. `findFreeSpace` is a static helper that finds a
 * 3-by-3 box of some length that overlaps nothing in the piece list. `canPlace` paves the piece's
 * footprint with planks over cobblestone.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BranchingStructurePiece extends AbstractRegisteredEntry {

   private int size;
   private static final String TYPE_ID = "CL_00000528";

   public BranchingStructurePiece() {
   }

   public BranchingStructurePiece(TexturedBoxPart structure, int i, Random random, BoundingBox2 boundingbox,
         Direction direction) {
      super(structure, i);
      this.facing = direction;
      this.boundingBox = boundingbox;
      // The length is the larger horizontal extent, so a box 3 wide on X and 21 long on Z gives 21
      // whichever way it faces.
      this.size = Math.max(boundingbox.getXSize(), boundingbox.getZSize());
   }

   @Override
   protected void writeToNBT(NbtCompound tag) {
      super.writeToNBT(tag);
      // The same key is read in `readFromNBT`, and the two must stay identical for `size` to
      // round-trip.
      tag.putInt(StringDecoder.decode("MWJlYTQ3NmU3N2QyZDFhNGU0YWY3MjZiYzM3N2Y1YjY2ODM2NDZlOTBkOGY4SOSC"), this.size);
   }

   @Override
   protected void readFromNBT(NbtCompound tag) {
      super.readFromNBT(tag);
      this.size = tag.getInt(StringDecoder.decode("MWJlYTQ3NmU3N2QyZDFhNGU0YWY3MjZiYzM3N2Y1YjY2ODM2NDZlOTBkOGY4SOSC"));
   }

   @Override
   public void placeChildren(AbstractBoxFiller c, List list, Random random) {
      // Acts as a flag: it turns to 1 once any child is placed, and the side branches below are
      // only tried when it is set.
      int i = 0;
      // Offsets start at 0 to 4 and advance by 2 to 6, plus the placed child's longer side. The
      // walk stops 8 short of `size`, so with `size` 21 only offsets below 13 are tried, and with
      // `size` 8 or less nothing is.
      for (int j = random.nextInt(5); j < this.size - 8; j += 2 + random.nextInt(5)) {
         AbstractBoxFiller c1 = this.pickNextPiece((TexturedBoxPart) c, list, random, 0, j);
         if (c1 != null) {
            j += Math.max(c1.boundingBox.getXSize(), c1.boundingBox.getZSize());
            i = 1;
         }
      }
      // A second walk over the same length, this time using `pickRandomPiece`, with its own random
      // start and steps.
      for (int k = random.nextInt(5); k < this.size - 8; k += 2 + random.nextInt(5)) {
         AbstractBoxFiller c3 = this.pickRandomPiece((TexturedBoxPart) c, list, random, 0, k);
         if (c3 != null) {
            k += Math.max(c3.boundingBox.getXSize(), c3.boundingBox.getZSize());
            i = 1;
         }
      }
      // branch off along the low-coordinate side
      if (i != 0 && random.nextInt(3) > 0 && this.facing != null) {
         switch (OrientationSwitchMap.ORIENTATION[this.facing.ordinal()]) {
         case 1:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.minX - 1,
                  this.boundingBox.minY, this.boundingBox.minZ, Direction.WEST, this.getDepth());
            break;
         case 2:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.minX - 1,
                  this.boundingBox.minY, this.boundingBox.maxZ - 2, Direction.WEST, this.getDepth());
            break;
         case 3:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.minX, this.boundingBox.minY,
                  this.boundingBox.minZ - 1, Direction.NORTH, this.getDepth());
            break;
         case 4:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.maxX - 2, this.boundingBox.minY,
                  this.boundingBox.minZ - 1, Direction.NORTH, this.getDepth());
         }
      }
      // branch off along the high-coordinate side
      if (i != 0 && random.nextInt(3) > 0 && this.facing != null) {
         switch (OrientationSwitchMap.ORIENTATION[this.facing.ordinal()]) {
         case 1:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.maxX + 1,
                  this.boundingBox.minY, this.boundingBox.minZ, Direction.EAST, this.getDepth());
            break;
         case 2:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY,
                  this.boundingBox.maxZ - 2, Direction.EAST, this.getDepth());
            break;
         case 3:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.minX, this.boundingBox.minY,
                  this.boundingBox.maxZ + 1, Direction.SOUTH, this.getDepth());
            break;
         case 4:
            BranchPieces.placeBranch((TexturedBoxPart) c, list, random, this.boundingBox.maxX - 2, this.boundingBox.minY,
                  this.boundingBox.maxZ + 1, Direction.SOUTH, this.getDepth());
         }
      }
   }

   // tries successively shorter boxes until one overlaps no existing piece
   public static BoundingBox2 findFreeSpace(TexturedBoxPart structure, List list, Random random, int x, int y, int z,
         Direction direction) {
      // Lengths are multiples of 7. For example, a start of 35 tries 35, 28, 21, 14 and then 7
      // before giving up.
      for (int i = 7
            * MathUtil.randomInRange(random, 3, 5); i >= 7; i -= 7) {
         BoundingBox2 c = BoundingBox2.createBox(x, y, z, 0, 0, 0, 3, 3, i, direction);
         if (AbstractBoxFiller.findIntersecting(list, c) == null) {
            return c;
         }
      }
      // Reached only when even the length-7 box overlaps an existing piece.
      return null;
   }

   @Override
   public boolean canPlace(World2 c, Random random, BoundingBox2 c1) {
      KeyedStore c2 = this.adjustState(Blocks.PLANKS.getDefaultState());
      KeyedStore c3 = this.adjustState(Blocks.COBBLESTONE.getDefaultState());
      for (int i = this.boundingBox.minX; i <= this.boundingBox.maxX; i++) {
         for (int j = this.boundingBox.minZ; j <= this.boundingBox.maxZ; j++) {
            // The y of 64 only fixes a column to probe; the real height comes from
            // `getTopSolidOrLiquidBlock`.
            Vec3 c4 = new Vec3(
                  i, 64, j);
            // Only columns inside `c1` are written, so each call touches just the region it was
            // given.
            if (c1.contains(c4)) {
               Vec3 c5 = c.getTopSolidOrLiquidBlock(c4)
                     .down();
               // Planks go one block below the top solid or liquid block and cobblestone below
               // that, both set with flag 2.
               c.setBlockState(c5, c2, 2);
               c.setBlockState(c5.down(), c3, 2);
            }
         }
      }
      // Returns true unconditionally, even when no column fell inside `c1`.
      return true;
   }

}
