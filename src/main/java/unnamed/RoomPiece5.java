/*
 * Builds one straight bridge-like span of a generated structure. createPiece computes the span's
 * box from an entry point and direction, and returns a piece only if that box passes isLargeEnough
 * and overlaps no listed piece. addComponentParts hands off to generateRandom to queue the
 * following pieces. generate writes the blocks in local coordinates and passes the given box to
 * every fill and placement. The nested Blocks class maps the names generate uses onto the real
 * block types.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece5 extends WeightedPieceGenerator
{
	private static final String TYPE_ID = "CL_00000456";
	/**
	 * Sets no fields, so direction and bounding box keep their defaults until assigned elsewhere.
	 */
	public RoomPiece5() {}
	public RoomPiece5(int genDepth, Random random, BoundingBox2 boundingBox, Direction direction)
	{
		super(genDepth);
		this.direction = direction;
		this.boundingBox = boundingBox;
	}

	/**
	 * Queues the pieces that follow this one.
	 */
	@Override
	public void addComponentParts(AbstractBoxFiller componentIn, List componentList, Random rand)
	{
		// The cast requires componentIn to be a Population, otherwise a ClassCastException is
		// thrown.
		this.generateRandom((Population) componentIn, componentList, rand, 1, 3, false);
	}

	/**
	 * Returns a new piece when its box passes the check and collides with no existing piece, else null.
	 */
	public static RoomPiece5 createPiece(List pieces, Random random, int boxMinX, int boundsMinY, int boundsMinZ, Direction direction, int genDepth)
	{
		// Offsets -1, -3, 0 and size 5, 10, 19 match the local extents generate uses: x 0..4
		// across the width and z 0..18 along the length.
		BoundingBox2 boundingboxStructure = BoundingBox2.createBox(boxMinX, boundsMinY, boundsMinZ, -1, -3, 0, 5, 10, 19, direction);
		return isLargeEnough(boundingboxStructure) && AbstractBoxFiller.findIntersecting(pieces, boundingboxStructure) == null ? new RoomPiece5(genDepth, random, boundingboxStructure, direction) : null;
	}

	/**
	 * Places this piece's blocks within the given box.
	 */
	@Override
	public boolean generate(World2 worldIn, Random rand, BoundingBox2 box)
	{
		// The deck is two layers at y 3..4 over the full width and length. The next fills clear y
		// 5..7 in x 1..3 and add a one-block edge row at y 5 on x 0 and x 4.
		this.fillWithBlocks(worldIn, box, 0, 3, 0, 4, 4, 18, Blocks.planks.getDefaultState(), Blocks.planks.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 1, 5, 0, 3, 7, 18, Blocks.stone.getDefaultState(), Blocks.stone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 0, 5, 0, 0, 5, 18, Blocks.planks.getDefaultState(), Blocks.planks.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 4, 5, 0, 4, 5, 18, Blocks.planks.getDefaultState(), Blocks.planks.getDefaultState(), false);
		// The supports step inward as they go down: y 2 covers z 0..5 and 13..18, y 0..1 covers z
		// 0..3 and 15..18, and y -1 covers z 0..2 and 16..18. The middle of the span is left open
		// below the deck.
		this.fillWithBlocks(worldIn, box, 0, 2, 0, 4, 2, 5, Blocks.planks.getDefaultState(), Blocks.planks.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 0, 2, 13, 4, 2, 18, Blocks.planks.getDefaultState(), Blocks.planks.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 0, 0, 0, 4, 1, 3, Blocks.planks.getDefaultState(), Blocks.planks.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 0, 0, 15, 4, 1, 18, Blocks.planks.getDefaultState(), Blocks.planks.getDefaultState(), false);
		for (int i = 0; i <= 4; ++i)
		{
			for (int j = 0; j <= 2; ++j)
			{
				// The value 18 - j mirrors each block across the centre, so j 0..2 gives z 0..2
				// and z 16..18 at y -1, one row below local y 0.
				this.placeBlock(worldIn, Blocks.planks.getDefaultState(), i, -1, j, box);
				this.placeBlock(worldIn, Blocks.planks.getDefaultState(), i, -1, 18 - j, box);
			}
		}
		// The fence columns come last so that they replace brick already placed in those cells. At
		// z 1 and 17 they run through y 1..4, and at z 4 and 14 only through y 3..4, on both sides
		// at x 0 and x 4.
		this.fillWithBlocks(worldIn, box, 0, 1, 1, 0, 4, 1, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 0, 3, 4, 0, 4, 4, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 0, 3, 14, 0, 4, 14, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 0, 1, 17, 0, 4, 17, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 4, 1, 1, 4, 4, 1, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 4, 3, 4, 4, 4, 4, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 4, 3, 14, 4, 4, 14, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		this.fillWithBlocks(worldIn, box, 4, 1, 17, 4, 4, 17, Blocks.cobblestone.getDefaultState(), Blocks.cobblestone.getDefaultState(), false);
		// Returns true in every case once all fills are done.
		return true;
	}

	/**
	 * The bridge's blocks under the plain names its code builds with: deck and piers nether brick,
	 * the space above the deck air, the rails fence; chosen for this build.
	 */
	private static final class Blocks
	{
		static final Box planks = unnamed.Blocks.NETHER_BRICK;
		static final Box stone = unnamed.Blocks.AIR;
		static final Box cobblestone = unnamed.Blocks.FENCE;
	}
}
