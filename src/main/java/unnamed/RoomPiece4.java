/*
 * Builds a small stone room of 5 by 7 by 5 blocks. tryCreate places its box only when the box is
 * large enough and overlaps none of the listed pieces. The constructor rolls a one-in-three chance
 * of a chest, and generate builds the stone shell, wood panels, ceiling and a stone layer below
 * the floor. The chest flag is written to and read from NBT under one key, so it survives a
 * reload.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece4 extends WeightedPieceGenerator {
   /**
    * Set on a one-in-three roll and cleared once the chest is placed, so a piece places at most
    * one chest.
    */
   private boolean extraRoom;
   private static final String CLASS_ID = "CL_00000461";

   public RoomPiece4() {
   }

   public RoomPiece4(int depth, Random random, BoundingBox2 boundingBox, Direction direction) {
      super(depth);
      this.direction = direction;
      this.boundingBox = boundingBox;
      // nextInt(3) yields 0, 1 or 2, so the chest is chosen with a probability of one in three.
      this.extraRoom = random.nextInt(3) == 0;
   }

   @Override
   protected void postPlace(NbtCompound nbt) {
      super.postPlace(nbt);
      this.extraRoom = nbt.getBoolean(StringDecoder.decode("OTFjMmI5ZWU0YTk4YjVjNzgzMDZhODgwZWEyZTE5Yzg0ZTcxYjg4SOSC"));
   }

   @Override
   protected void postLoad(NbtCompound nbt) {
      super.postLoad(nbt);
      nbt.setBoolean(StringDecoder.decode("OTFjMmI5ZWU0YTk4YjVjNzgzMDZhODgwZWEyZTE5Yzg0ZTcxYjg4SOSC"), this.extraRoom);
   }

   @Override
   public void addComponentParts(AbstractBoxFiller component, List pieces, Random random) {
      this.generateRandom((Population)component, pieces, random, 0, 1, true);
   }

   public static RoomPiece4 tryCreate(List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
      // The box starts one block back along x and spans 5 wide, 7 high and 5 deep, turned to face
      // the given direction.
      BoundingBox2 box = BoundingBox2.createBox(x, y, z, -1, 0, 0, 5, 7, 5, direction);
      // Returns null when the box is too small or hits an existing piece, which tells the caller
      // that nothing was placed.
      return isLargeEnough(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new RoomPiece4(depth, random, box, direction) : null;
   }

   @Override
   public boolean generate(World2 world, Random random, BoundingBox2 box) {
      this.fillWithBlocks(world, box, 0, 0, 0, 4, 1, 4, BlockStates.STONE_BLOCK.defaultState(), BlockStates.STONE_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 0, 2, 0, 4, 5, 4, BlockStates.AIR_BLOCK.defaultState(), BlockStates.AIR_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 4, 2, 0, 4, 5, 4, BlockStates.STONE_BLOCK.defaultState(), BlockStates.STONE_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 4, 3, 1, 4, 4, 1, BlockStates.WOOD_BLOCK.defaultState(), BlockStates.WOOD_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 4, 3, 3, 4, 4, 3, BlockStates.WOOD_BLOCK.defaultState(), BlockStates.WOOD_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 0, 2, 0, 0, 5, 0, BlockStates.STONE_BLOCK.defaultState(), BlockStates.STONE_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 0, 2, 4, 3, 5, 4, BlockStates.STONE_BLOCK.defaultState(), BlockStates.STONE_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 1, 3, 4, 1, 4, 4, BlockStates.WOOD_BLOCK.defaultState(), BlockStates.STONE_BLOCK.defaultState(), false);
      this.fillWithBlocks(world, box, 3, 3, 4, 3, 4, 4, BlockStates.WOOD_BLOCK.defaultState(), BlockStates.STONE_BLOCK.defaultState(), false);
      // The chest goes in only when its spot lies inside the box being filled, and the flag is
      // then cleared so a later generate call does not place a second chest.
      if (this.extraRoom && box.contains(new Vec3(this.shiftByMode(3, 3), this.offsetIfSet(2), this.shiftByModeReversed(3, 3)))) {
         this.extraRoom = false;
         // Item count is 2 plus nextInt(4), so between 2 and 5.
         this.createChest(world, box, random, 3, 2, 3, this.lootTable, 2 + random.nextInt(4));
      }

      this.fillWithBlocks(world, box, 0, 6, 0, 4, 6, 4, BlockStates.STONE_BLOCK.defaultState(), BlockStates.STONE_BLOCK.defaultState(), false);

      // Lays stone one level below the lowest fill, across the full footprint where x and z each
      // run from 0 to 4.
      for(int x = 0; x <= 4; ++x) {
         for(int z = 0; z <= 4; ++z) {
            this.placeBlock(world, BlockStates.STONE_BLOCK.defaultState(), x, -1, z, box);
         }
      }

      return true;
   }
}
