/*
 * Builds a straight run of blocks along a piece's facing. findPieceBox picks a box that reaches up
 * to a piece it overlaps, and the constructor turns that box's extent along the facing into
 * length. generate then fills length slices of 5 by 5 blocks. The length is written to and read
 * back from the tag, so a reloaded piece fills the same number of slices.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillagePiece2 extends PieceChainBuilder
{
	/**
	 * Number of slices generate fills, taken from the box's size along the facing.
	 */
	private int length;
	private static final String CLASS_ID = "CL_00000488";

	public VillagePiece2()
	{
	}

	public VillagePiece2(int type, Random random, BoundingBox2 box, Direction direction)
	{
		super(type);
		orientation = direction;
		boundingBox = box;
		// East or west facing measures along X, north or south along Z; e.g. a north-facing box
		// with Z size 3 gives length 3.
		length = direction != Direction.NORTH && direction != Direction.SOUTH ? box.getXSize() : box.getZSize();
	}

	@Override
	protected void writeToNbt(NbtCompound tag)
	{
		super.writeToNbt(tag);
		// Stored under the same key readFromNbt reads, so the two keys must stay in step.
		tag.putInt(StringDecoder.decode("NGMzYWEyOTAzZWVkNzZiODQ5MTU0YjIxMGQ0OWQ4MWY2NDQwYWYzZmY3SOSC"), length);
	}

	@Override
	protected void readFromNbt(NbtCompound tag)
	{
		super.readFromNbt(tag);
		length = tag.getInt(StringDecoder.decode("NGMzYWEyOTAzZWVkNzZiODQ5MTU0YjIxMGQ0OWQ4MWY2NDQwYWYzZmY3SOSC"));
	}

	public static BoundingBox2 findPieceBox(List pieces, Random random, int x, int y, int z, Direction direction)
	{
		int offset = 1;
		BoundingBox2 box = BoundingBox2.createBox(x, y, z, -1, -1, 0, 5, 5, 4, direction);
		// With no overlapping piece there is nothing to reach, so no box is offered.
		AbstractBoxFiller intersecting = AbstractBoxFiller.findIntersecting(pieces, box);
		if (intersecting == null)
		{
			return null;
		}
		// Only a piece sharing the candidate's bottom level is shortened against; any other
		// overlap yields null.
		if (intersecting.getBoundingBox().minY == box.minY)
		{
			// shrink the piece until it no longer overlaps the intersecting one
			for (int steps = 3; steps >= 1; steps--)
			{
				// Tests one less than steps: steps 3 checks depth 2 and, if clear, returns depth
				// 3; steps 1 checks depth 0.
				BoundingBox2 shorterBox = BoundingBox2.createBox(x, y, z, -1, -1, 0, 5, 5, steps - 1, direction);
				if (!intersecting.getBoundingBox().intersects(shorterBox))
				{
					return BoundingBox2.createBox(x, y, z, -1, -1, 0, 5, 5, steps, direction);
				}
			}
		}
		return null;
	}

	@Override
	public boolean generate(World2 world, Random random, BoundingBox2 box)
	{
		// Places no block and reports false when the placement check fails.
		if (isInvalidPlacement(world, box))
		{
			return false;
		}
		// Each i is one slice at local depth i, with x and y both running 0 to 4.
		for (int i = 0; i < length; i++)
		{
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 0, 0, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 1, 0, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 2, 0, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 3, 0, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 4, 0, i, box);
			// Rows 1 to 3 put outer blocks at x 0 and 4 and inner blocks between, so each slice is
			// an outer ring around a 3 by 3 inner core.
			for (int y = 1; y <= 3; y++)
			{
				setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 0, y, i, box);
				setBlock(world, BlockTypes.INNER_BLOCK.getDefaultState(), 1, y, i, box);
				setBlock(world, BlockTypes.INNER_BLOCK.getDefaultState(), 2, y, i, box);
				setBlock(world, BlockTypes.INNER_BLOCK.getDefaultState(), 3, y, i, box);
				setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 4, y, i, box);
			}
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 0, 4, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 1, 4, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 2, 4, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 3, 4, i, box);
			setBlock(world, BlockTypes.OUTER_BLOCK.getDefaultState(), 4, 4, i, box);
		}
		return true;
	}

	/** = findPieceBox (the name the piece table calls). */
	public static BoundingBox2 createPiece(List pieces, Random random, int x, int y, int z, Direction direction)
	{
		return findPieceBox(pieces, random, x, y, z, direction);
	}
}
