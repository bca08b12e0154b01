/*
 * Builds one structure piece: it clears an air volume, lays stepped wall layers with side walls
 * and pillar trim, places a chest once, and adds a wall floor one level below, all clipped to the
 * box given to canPlace. createRoom is the entry point and returns a piece only when its box is
 * large enough and meets no existing piece. postPlace reads the hasRoom flag and postLoad writes
 * it under the same key, so once the chest is placed the flag is stored with the piece.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TownRoomPiece extends WeightedPieceGenerator {
   /**
    * True once the chest has been placed; stays false while the chest position lies outside every
    * box given to canPlace.
    */
   private boolean hasRoom;
   private static final String ID = "CL_00000465";

   /**
    * Leaves bounds and direction unset; hasRoom comes from stored data in postPlace.
    */
   public TownRoomPiece() {
   }

   /**
    * The random argument is not used here; depth goes to the superclass.
    */
   public TownRoomPiece(int depth, Random random, BoundingBox2 box, Direction facing) {
      super(depth);
      this.direction = facing;
      this.bounds = box;
   }

   @Override
   protected void postPlace(NbtCompound nbt) {
      super.postPlace(nbt);
      this.hasRoom = nbt.getBoolean(StringDecoder.decode("Y2U1YTY3MGU5MWJmYzczMDQ0MWU5MDJmY2EzZDMzNTIyNGVhMmYwSOSC"));
   }

   @Override
   protected void postLoad(NbtCompound nbt) {
      super.postLoad(nbt);
      nbt.putBoolean(StringDecoder.decode("Y2U1YTY3MGU5MWJmYzczMDQ0MWU5MDJmY2EzZDMzNTIyNGVhMmYwSOSC"), this.hasRoom);
   }

   public static TownRoomPiece createRoom(List pieces, Random random, int x, int y, int z, int depth, Direction facing) {
      // The box is derived from x, y, z, the offsets -2, 0, 0, the sizes 7, 8, 9 and the facing.
      BoundingBox2 box = BoundingBox2.createBox(x, y, z, -2, 0, 0, 7, 8, 9, facing);
      // Returns null when the box is too small or overlaps any piece in the list, so callers must
      // handle null.
      return isLargeEnough(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new TownRoomPiece(depth, random, box, facing) : null;
   }

   @Override
   public boolean canPlace(World2 world, Random random, BoundingBox2 box) {
      // Clears the interior from y 2 upward before any walls are laid.
      this.fillBlocks(world, box, 0, 2, 0, 6, 7, 7, BlockTypes.AIR.defaultState(), BlockTypes.AIR.defaultState(), false);
      // Each wall layer starts one step further along z as y rises (z 0, 1, 2, 3 at y 0, 2, 3, 4),
      // giving a stepped mass.
      this.fillBlocks(world, box, 1, 0, 0, 5, 1, 7, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 1, 2, 1, 5, 2, 7, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 1, 3, 2, 5, 3, 7, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 1, 4, 3, 5, 4, 7, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 1, 2, 0, 1, 4, 2, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 5, 2, 0, 5, 4, 2, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 1, 5, 2, 1, 5, 3, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 5, 5, 2, 5, 5, 3, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 0, 5, 3, 0, 5, 8, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 6, 5, 3, 6, 5, 8, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, box, 1, 5, 8, 5, 5, 8, BlockTypes.WALL.defaultState(), BlockTypes.WALL.defaultState(), false);
      this.fillBlocks(world, BlockTypes.PILLAR.defaultState(), 1, 6, 3, box);
      this.fillBlocks(world, BlockTypes.PILLAR.defaultState(), 5, 6, 3, box);
      this.fillBlocks(world, box, 0, 6, 3, 0, 6, 8, BlockTypes.PILLAR.defaultState(), BlockTypes.PILLAR.defaultState(), false);
      this.fillBlocks(world, box, 6, 6, 3, 6, 6, 8, BlockTypes.PILLAR.defaultState(), BlockTypes.PILLAR.defaultState(), false);
      this.fillBlocks(world, box, 1, 6, 8, 5, 7, 8, BlockTypes.PILLAR.defaultState(), BlockTypes.PILLAR.defaultState(), false);
      this.fillBlocks(world, box, 2, 8, 8, 4, 8, 8, BlockTypes.PILLAR.defaultState(), BlockTypes.PILLAR.defaultState(), false);
      // Guarding on hasRoom stops repeated canPlace calls, each with its own box, from placing a
      // second chest.
      if (!this.hasRoom) {
         Vec3 chestPos = new Vec3(this.shiftByMode(3, 5), this.offsetIfSet(5), this.shiftByModeReversed(3, 5));
         // The chest goes in only when its position falls inside the current box; otherwise a
         // later call may place it.
         if (box.contains(chestPos)) {
            this.hasRoom = true;
            world.setBlockState(chestPos, BlockTypes.CHEST.defaultState(), 2);
            TileEntity blockEntity = world.getTileEntity(chestPos);
            // The loot table is set only if the block entity there is a SessionHandler.
            if (blockEntity instanceof SessionHandler) {
               ((SessionHandler)blockEntity).getHelper().setLootTable(StringDecoder.decode("YjM0YTFhN2M3MjVjOWEwNWNkNWVjYWI2NTNhODAyNTNiMjhjSOSC"));
            }
         }
      }

      // Lays a 7 by 7 wall floor at y -1 under x 0 to 6 and z 0 to 6, though the walls reach z 8.
      for(int x = 0; x <= 6; ++x) {
         for(int z = 0; z <= 6; ++z) {
            this.placeBlock(world, BlockTypes.WALL.defaultState(), x, -1, z, box);
         }
      }

      // Reports success whatever was placed.
      return true;
   }
}
