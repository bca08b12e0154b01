/*
 * Builds one L-shaped village house: a front wing over local x 0 to 8 and z 0 to 5, joined to a
 * rear wing over x 2 to 8 and z 5 to 10. tryCreate reserves a 9 by 7 by 12 box turned by the given
 * direction and returns null when that box is invalid or overlaps an existing piece. On its first
 * call, generate lifts the box onto the level from findGroundLevel. It then writes walls, floors,
 * roofs, windows, a door and a front step in local coordinates, fills the columns under the
 * footprint and calls spawnVillagers last.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece6 extends VillagePiece
{
	private static final String TYPE_ID = "CL_00000530";
	
	public RoomPiece6() {}
	
	/**
	 * Part and depth go to VillagePiece; the box from tryCreate becomes position, which generate
	 * later shifts only vertically.
	 */
	public RoomPiece6(TexturedBoxPart part, int depth, Random random, BoundingBox2 box, Direction direction)
	{
		super(part, depth);
		orientation = direction;
		position = box;
	}
	
	/**
	 * Creates a new piece if the bounding box is valid and isn't colliding with anything
	 */
	public static RoomPiece6 tryCreate(TexturedBoxPart part, List pieces, Random random, int x, int y, int z, Direction direction, int depth)
	{
		// The offsets are 0, 0, 0, so the 9 wide, 7 high, 12 deep box starts at x, y, z and is
		// turned by direction.
		BoundingBox2 box = BoundingBox2.createBox(x, y, z, 0, 0, 0, 9, 7, 12, direction);
		
		// The && short-circuits, so the overlap search over pieces runs only for a box that
		// isValidBox accepts.
		boolean valid = isValidBox(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null;
		return valid ? new RoomPiece6(part, depth, random, box, direction) : null;
	}

	@Override
	public boolean generate(World2 world, Random random, BoundingBox2 box)
	{
		// Move the piece onto the ground level the first time it is generated
		if (noValue < 0)
		{
			// The found level is kept in noValue, so later calls see a non-negative value and skip
			// this block; the box is shifted at most once.
			noValue = findGroundLevel(world, box);

			if (noValue < 0)
			{
				// Nothing is placed and true is still returned; noValue stays negative, so the
				// next call searches for the ground again.
				return true;
			}

			// Afterwards maxY equals the found level plus 6: the 7-high house stands on the ground.
			position.offset(0, noValue - position.maxY + 7 - 1, 0);
		}

		// Arguments are min x, y, z, then max x, y, z. These two calls fill both wing volumes at y
		// 1 to 4 with BLOCK_A; the next two lay floors at y 0, and the BLOCK_C calls after them
		// raise the outer walls.
		buildPiecesFull(world, box, 1, 1, 1, 7, 4, 4, BlockTypes.BLOCK_A.defaultState(), BlockTypes.BLOCK_A.defaultState(), false);
		buildPiecesFull(world, box, 2, 1, 6, 8, 4, 10, BlockTypes.BLOCK_A.defaultState(), BlockTypes.BLOCK_A.defaultState(), false);
		buildPiecesFull(world, box, 2, 0, 5, 8, 0, 10, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 1, 0, 1, 7, 0, 4, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 0, 0, 0, 0, 3, 5, BlockTypes.BLOCK_C.defaultState(), BlockTypes.BLOCK_C.defaultState(), false);
		buildPiecesFull(world, box, 8, 0, 0, 8, 3, 10, BlockTypes.BLOCK_C.defaultState(), BlockTypes.BLOCK_C.defaultState(), false);
		buildPiecesFull(world, box, 1, 0, 0, 7, 2, 0, BlockTypes.BLOCK_C.defaultState(), BlockTypes.BLOCK_C.defaultState(), false);
		buildPiecesFull(world, box, 1, 0, 5, 2, 1, 5, BlockTypes.BLOCK_C.defaultState(), BlockTypes.BLOCK_C.defaultState(), false);
		buildPiecesFull(world, box, 2, 0, 6, 2, 3, 10, BlockTypes.BLOCK_C.defaultState(), BlockTypes.BLOCK_C.defaultState(), false);
		buildPiecesFull(world, box, 3, 0, 10, 7, 3, 10, BlockTypes.BLOCK_C.defaultState(), BlockTypes.BLOCK_C.defaultState(), false);
		buildPiecesFull(world, box, 1, 2, 0, 7, 3, 0, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 1, 2, 5, 2, 3, 5, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 0, 4, 1, 8, 4, 1, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 0, 4, 4, 3, 4, 4, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 0, 5, 2, 8, 5, 3, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);

		// These single cells close the end walls at y 4: the beams at z 1 and z 4 leave z 2 and 3
		// open at x 0, and z 2 to 4 open at x 8.
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 0, 4, 2, box);
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 0, 4, 3, box);
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 8, 4, 2, box);
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 8, 4, 3, box);
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 8, 4, 4, box);

		// Each variant index is computed once, before the loops, and reused for every block of
		// that roof slope.
		int rotA = rotatedIndex(BlockTypes.BLOCK_B, 3);
		int rotB = rotatedIndex(BlockTypes.BLOCK_B, 2);

		for (int z = -1; z <= 2; ++z)
		{
			for (int x2 = 0; x2 <= 8; ++x2)
			{
				fillWithBlock(world, BlockTypes.BLOCK_B.withVariant(rotA), x2, 4 + z, z, box);

				// Traced for the rear slope at local z 5 - z: at z -1, only x 0 and 1 are placed;
				// at z 0, x 0 to 3; at z 1, every x except 5; at z 2, all of x 0 to 8.
				if ((z > -1 || x2 <= 1) && (z > 0 || x2 <= 3) && (z > 1 || x2 <= 4 || x2 >= 6))
				{
					fillWithBlock(world, BlockTypes.BLOCK_B.withVariant(rotB), x2, 4 + z, 5 - z, box);
				}
			}
		}

		buildPiecesFull(world, box, 3, 4, 5, 3, 4, 10, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 7, 4, 2, 7, 4, 10, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 4, 5, 4, 4, 5, 10, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 6, 5, 4, 6, 5, 10, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);
		buildPiecesFull(world, box, 5, 6, 3, 5, 6, 10, BlockTypes.BLOCK_D.defaultState(), BlockTypes.BLOCK_D.defaultState(), false);

		int rotC = rotatedIndex(BlockTypes.BLOCK_B, 0);

		// The loop variable z is passed as the x argument and x1 as z. For z 4, the row sits at x
		// 4, y 6, covering z 4 to 10; for z 1, it sits at x 1, y 3, covering z 7 to 10.
		for (int z = 4; z >= 1; --z)
		{
			fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), z, 2 + z, 7 - z, box);

			for (int x1 = 8 - z; x1 <= 10; ++x1)
			{
				fillWithBlock(world, BlockTypes.BLOCK_B.withVariant(rotC), z, 2 + z, x1, box);
			}
		}

		int rotD = rotatedIndex(BlockTypes.BLOCK_B, 1);

		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 6, 6, 3, box);
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 7, 5, 4, box);
		fillWithBlock(world, BlockTypes.BLOCK_B.withVariant(rotD), 6, 6, 4, box);

		// Here z is the x argument and y is 12 - z, so rows fall from x 6, y 6 to x 8, y 4, each
		// covering local z 5 to 10.
		for (int z = 6; z <= 8; ++z)
		{
			for (int x = 5; x <= 10; ++x)
			{
				fillWithBlock(world, BlockTypes.BLOCK_B.withVariant(rotD), z, 12 - z, x, box);
			}
		}

		// Each run of panes has a frame cell at both ends. On the x 8 wall, frames at z 1 and 4
		// enclose panes at 2 and 3, and BLOCK_D at z 5 separates that run from the next one.
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 0, 2, 1, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 0, 2, 4, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 0, 2, 2, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 0, 2, 3, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 4, 2, 0, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 5, 2, 0, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 6, 2, 0, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 8, 2, 1, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 8, 2, 2, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 8, 2, 3, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 8, 2, 4, box);
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 8, 2, 5, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 8, 2, 6, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 8, 2, 7, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 8, 2, 8, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 8, 2, 9, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 2, 2, 6, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 2, 2, 7, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 2, 2, 8, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 2, 2, 9, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 4, 4, 10, box);
		fillWithBlock(world, BlockTypes.WINDOW_PANE.defaultState(), 5, 4, 10, box);
		fillWithBlock(world, BlockTypes.WINDOW_FRAME.defaultState(), 6, 4, 10, box);
		fillWithBlock(world, BlockTypes.BLOCK_D.defaultState(), 5, 5, 10, box);
		// Both cells of the door column at x 2, z 0 are set to BLOCK_A before placeDoor writes
		// there.
		fillWithBlock(world, BlockTypes.BLOCK_A.defaultState(), 2, 1, 0, box);
		fillWithBlock(world, BlockTypes.BLOCK_A.defaultState(), 2, 2, 0, box);
		fillWithBlock(world, BlockTypes.TORCH.defaultState().withProperty(FenceBlock3.SENTINEL_SET, orientation), 2, 3, 1, box);
		// The door's facing comes from rotatedIndex on DOOR, converted by fromHorizontalIndex.
		placeDoor(world, box, random, 2, 1, 0, Direction.fromHorizontalIndex(rotatedIndex(BlockTypes.DOOR, 1)));
		// This slab lies at z -1, one cell in front of the box's front face, and is written before
		// the step test reads cell 2, 0, -1.
		buildPiecesFull(world, box, 1, 0, -1, 3, 2, -1, BlockTypes.BLOCK_A.defaultState(), BlockTypes.BLOCK_A.defaultState(), false);

		// Put a step in front of the door when it would otherwise float above solid ground
		if (getBlockAt(world, 2, 0, -1, box).getBlock().getMaterial() == Material.AIR && getBlockAt(world, 2, -1, -1, box).getBlock().getMaterial() != Material.AIR)
		{
			fillWithBlock(world, BlockTypes.ENTRANCE_STAIRS.withVariant(rotatedIndex(BlockTypes.ENTRANCE_STAIRS, 3)), 2, 0, -1, box);
		}

		// The loop named z is passed as the x argument and x as z, so this covers local x 0 to 8,
		// z 0 to 4. Each column is cleared at y 7 and filled from y -1 with BLOCK_C.
		for (int x = 0; x < 5; ++x)
		{
			for (int z = 0; z < 9; ++z)
			{
				clearBlock(world, z, 7, x, box);
				fillCurrentPositionBlocksDownwards(world, BlockTypes.BLOCK_C.defaultState(), z, -1, x, box);
			}
		}

		// This covers the rear wing's columns, local x 2 to 8 and z 5 to 10.
		for (int x = 5; x < 11; ++x)
		{
			for (int z = 2; z < 9; ++z)
			{
				clearBlock(world, z, 7, x, box);
				fillCurrentPositionBlocksDownwards(world, BlockTypes.BLOCK_C.defaultState(), z, -1, x, box);
			}
		}

		// This runs after every block write. Both return paths of generate give true.
		spawnVillagers(world, box, 4, 1, 2, 2);
		return true;
	}
}
