/*
 * Builds a village piece in a 9 by 7 by 11 box. create sizes that box from a corner and a facing.
 * It returns a piece only when the space check passes and no piece in the list overlaps it;
 * otherwise it returns null. addBlocks first moves the box up or down to the ground level read
 * from the world. It then lays down fixed block sections, a two-sided stair roof, doors and
 * fixtures in piece-local coordinates, and finally clears above and fills beneath the front
 * footprint. selectValue changes the parent's answer only when its first argument is 0.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece2 extends VillagePiece {
	
	private static final String ID = "CL_00000522";

	/**
	 * Leaves every field at its default, so boundingBox and direction stay unset until something
	 * assigns them.
	 */
	public RoomPiece2() {
	}

	/**
	 * Keeps the box and direction that create chose; part and type are passed to the parent
	 * constructor.
	 */
	public RoomPiece2(TexturedBoxPart part, int type, Random random, BoundingBox2 box, Direction direction)
	{
		super(part, type);
		this.direction = direction;
		boundingBox = box;
	}
	
	public static RoomPiece2 create(TexturedBoxPart part,
			List list, Random random, int x, int y, int z, Direction direction, int type)
	{
		// With zero offsets, the box reaches 9 along x, 7 up and 11 along z from (x, y, z), turned
		// by direction.
		BoundingBox2 box = BoundingBox2.createBox(x, y, z, 0, 0, 0, 9, 7, 11, direction);
		// A null return means the piece cannot go here, either for lack of space or because it
		// would overlap a piece already in the list.
		return hasEnoughSpace(box) && AbstractBoxFiller.findIntersecting(list, box) == null ? new RoomPiece2(part, type, random, box, direction) : null;
	}

	@Override
	public boolean addBlocks(World2 world, Random random, BoundingBox2 box)
	{
		// Move the piece onto the ground level the first time it is built
		if (noValue < 0)
		{
			noValue = getGroundLevel(world, box);
			if (noValue < 0)
			{
				return true;
			}
			// The shift makes maxY equal the ground level plus 6, so the 7-high hall stands on the
			// ground (minY = ground level). It runs only once, because noValue is no
			// longer negative afterwards.
			boundingBox.offset(0, noValue - boundingBox.maxY + 7 - 1, 0);
		}

		fillWithBlocks(world, box, 1, 1, 1, 7, 4, 4, Blocks.PLANKS.defaultState(), Blocks.PLANKS.defaultState(), false);
		fillWithBlocks(world, box, 2, 1, 6, 8, 4, 10, Blocks.PLANKS.defaultState(), Blocks.PLANKS.defaultState(), false);
		fillWithBlocks(world, box, 2, 0, 6, 8, 0, 10, Blocks.COBBLESTONE.defaultState(), Blocks.COBBLESTONE.defaultState(), false);
		placeBlock(world, Blocks.STONE.defaultState(), 6, 0, 6, box);
		fillWithBlocks(world, box, 2, 1, 6, 2, 1, 10, Blocks.DOOR.defaultState(), Blocks.DOOR.defaultState(), false);
		fillWithBlocks(world, box, 8, 1, 6, 8, 1, 10, Blocks.DOOR.defaultState(), Blocks.DOOR.defaultState(), false);
		fillWithBlocks(world, box, 3, 1, 10, 7, 1, 10, Blocks.DOOR.defaultState(), Blocks.DOOR.defaultState(), false);
		fillWithBlocks(world, box, 1, 0, 1, 7, 0, 4, Blocks.CHEST.defaultState(), Blocks.CHEST.defaultState(), false);
		fillWithBlocks(world, box, 0, 0, 0, 0, 3, 5, Blocks.STONE.defaultState(), Blocks.STONE.defaultState(), false);
		fillWithBlocks(world, box, 8, 0, 0, 8, 3, 5, Blocks.STONE.defaultState(), Blocks.STONE.defaultState(), false);
		fillWithBlocks(world, box, 1, 0, 0, 7, 1, 0, Blocks.STONE.defaultState(), Blocks.STONE.defaultState(), false);
		fillWithBlocks(world, box, 1, 0, 5, 7, 1, 5, Blocks.STONE.defaultState(), Blocks.STONE.defaultState(), false);
		fillWithBlocks(world, box, 1, 2, 0, 7, 3, 0, Blocks.CHEST.defaultState(), Blocks.CHEST.defaultState(), false);
		fillWithBlocks(world, box, 1, 2, 5, 7, 3, 5, Blocks.CHEST.defaultState(), Blocks.CHEST.defaultState(), false);
		fillWithBlocks(world, box, 0, 4, 1, 8, 4, 1, Blocks.CHEST.defaultState(), Blocks.CHEST.defaultState(), false);
		fillWithBlocks(world, box, 0, 4, 4, 8, 4, 4, Blocks.CHEST.defaultState(), Blocks.CHEST.defaultState(), false);
		fillWithBlocks(world, box, 0, 5, 2, 8, 5, 3, Blocks.CHEST.defaultState(), Blocks.CHEST.defaultState(), false);
		placeBlock(world, Blocks.CHEST.defaultState(), 0, 4, 2, box);
		placeBlock(world, Blocks.CHEST.defaultState(), 0, 4, 3, box);
		placeBlock(world, Blocks.CHEST.defaultState(), 8, 4, 2, box);
		placeBlock(world, Blocks.CHEST.defaultState(), 8, 4, 3, box);
		int i = getRotatedMetadata(Blocks.STAIRS, 3);
		int i1 = getRotatedMetadata(Blocks.STAIRS, 2);

		// Each pass lays a row of nine stairs on both long sides, one block higher and one block
		// further in. For example, i2 = -1 puts them at y 3 on z -1 and z 6, and i2 = 2 puts them
		// at y 6 on z 2 and z 3, so the two slopes meet in the middle.
		for (int i2 = -1; i2 <= 2; ++i2)
		{
			for (int i3 = 0; i3 <= 8; ++i3)
			{
				placeBlock(world, Blocks.STAIRS.withRotation(i), i3, 4 + i2, i2, box);
				placeBlock(world, Blocks.STAIRS.withRotation(i1), i3, 4 + i2, 5 - i2, box);
			}
		}

		placeBlock(world, Blocks.WATER.defaultState(), 0, 2, 1, box);
		placeBlock(world, Blocks.WATER.defaultState(), 0, 2, 4, box);
		placeBlock(world, Blocks.WATER.defaultState(), 8, 2, 1, box);
		placeBlock(world, Blocks.WATER.defaultState(), 8, 2, 4, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 0, 2, 2, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 0, 2, 3, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 8, 2, 2, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 8, 2, 3, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 2, 2, 5, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 3, 2, 5, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 5, 2, 0, box);
		placeBlock(world, Blocks.GLASS.defaultState(), 6, 2, 5, box);
		placeBlock(world, Blocks.DOOR.defaultState(), 2, 1, 3, box);
		placeBlock(world, Blocks.TABLE_TOP.defaultState(), 2, 2, 3, box);
		placeBlock(world, Blocks.CHEST.defaultState(), 1, 1, 4, box);
		placeBlock(world, Blocks.STAIRS.withRotation(getRotatedMetadata(Blocks.STAIRS, 3)), 2, 1, 4, box);
		placeBlock(world, Blocks.STAIRS.withRotation(getRotatedMetadata(Blocks.STAIRS, 1)), 1, 1, 3, box);
		fillWithBlocks(world, box, 5, 0, 1, 7, 0, 3, Blocks.FLOOR_COVER.defaultState(), Blocks.FLOOR_COVER.defaultState(), false);
		placeBlock(world, Blocks.FLOOR_COVER.defaultState(), 6, 1, 1, box);
		placeBlock(world, Blocks.FLOOR_COVER.defaultState(), 6, 1, 2, box);
		placeBlock(world, Blocks.PLANKS.defaultState(), 2, 1, 0, box);
		placeBlock(world, Blocks.PLANKS.defaultState(), 2, 2, 0, box);
		placeBlock(world, Blocks.TORCH.defaultState().withProperty(FenceBlock3.SENTINEL_SET, direction), 2, 3, 1, box);
		// The door's facing comes from index 1, turned for this piece's direction, so the door
		// follows the piece's orientation.
		placeDoor(world, box, random, 2, 1, 0, Direction.fromIndex(getRotatedMetadata(Blocks.WOODEN_DOOR, 1)));
		// Add a step in front of the door when it would otherwise float
		if (getBlockStateFromPos(world, 2, 0, -1, box).getBlock().getMaterial() == Material.AIR && getBlockStateFromPos(world, 2, -1, -1, box).getBlock().getMaterial() != Material.AIR)
		{
			placeBlock(world, Blocks.STEP.withRotation(getRotatedMetadata(Blocks.STEP, 3)), 2, 0, -1, box);
		}
		placeBlock(world, Blocks.PLANKS.defaultState(), 6, 1, 5, box);
		placeBlock(world, Blocks.PLANKS.defaultState(), 6, 2, 5, box);
		placeBlock(world, Blocks.TORCH.defaultState().withProperty(FenceBlock3.SENTINEL_SET, direction.getOpposite()), 6, 3, 4, box);
		// The second door faces the same way as the first, even though it sits in the opposite
		// wall at z 5.
		placeDoor(world, box, random, 6, 1, 5, Direction.fromIndex(getRotatedMetadata(Blocks.WOODEN_DOOR, 1)));

		// The loop covers x 0 to 8 and z 0 to 4, the nine by five front section. Clearing starts
		// at y 7, above the roof's top row at y 6, and filling runs down from y -1, just under the
		// floor.
		for (int i2 = 0; i2 < 5; ++i2)
		{
			for (int i3 = 0; i3 < 9; ++i3)
			{
				clearBlocksAbove(world, i3, 7, i2, box);
				fillColumnDown(world, Blocks.STONE.defaultState(), i3, -1, i2, box);
			}
		}

		spawnInhabitants(world, box, 4, 1, 2, 2);
		return true;
	}

	@Override
	protected int selectValue(int i, int i1)
	{
		// When i is 0 the result is fixed at 4 whatever i1 is; any other i uses the parent's
		// result.
		return i == 0 ? 4 : super.selectValue(i, i1);
	}
}
