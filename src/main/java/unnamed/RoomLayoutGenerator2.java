/*
 * Draws one room into the world by making a series of fillBox calls in local coordinates, with x
 * from 0 to 15, y from 0 to 8 and z from 0 to 7. generate reads four cells: rootCell, its link in
 * the Direction.base slot, and the SOUTH link of each of those two. The links and neighbor flags
 * of these cells decide which optional pieces are placed: floor parts, top layers and
 * two-block-high patches in the walls. The outer walls and the inner structure are always placed.
 */
package unnamed;

import java.util.Random;

public class RoomLayoutGenerator2 extends WorldPiece {
	private static final String registryName = "CL_00001982";

	/**
	 * Only the superclass's no-arg constructor runs; this class sets nothing itself.
	 */
	public RoomLayoutGenerator2() {
	}

	/**
	 * Passes direction, rootCell and the fixed values 1, 2, 2, 1 to the superclass; random is not
	 * forwarded.
	 */
	public RoomLayoutGenerator2(Direction direction, Cell rootCell, Random random) {
		super(1, direction, rootCell, 2, 2, 1);
	}

	@Override
	public boolean generate(World2 worldIn, Random rand, BoundingBox2 boundingBoxIn) {
		// None of these links is null-checked, so rootCell needs a base-slot link, and both it and
		// that linked cell need SOUTH links.
		Cell fwCell = rootCell.links[Direction.base.index()];
		Cell fwRightCell = rootCell;
		Cell fwRightUpCell = fwRightCell.links[Direction.SOUTH.index()];
		Cell fwUpCell = fwCell.links[Direction.SOUTH.index()];

		// With integer division this holds for any index of 25 or more, e.g. 30/25 = 1, while
		// 24/25 = 0.
		if (rootCell.index / 25 > 0) {
			fillBox(worldIn, boundingBoxIn, 8, 0, fwCell.neighbors[Direction.NORTH.index()]);
			fillBox(worldIn, boundingBoxIn, 0, 0, fwRightCell.neighbors[Direction.NORTH.index()]);
		}

		// Runs only when nothing lies beyond fwRightUpCell along SOUTH; it fills y 8 over the x 1
		// to 7 half, and the next check covers x 8 to 14.
		if (fwRightUpCell.links[Direction.SOUTH.index()] == null) {
			fillBox(worldIn, boundingBoxIn, 1, 8, 1, 7, 8, 6, doorState);
		}

		if (fwUpCell.links[Direction.SOUTH.index()] == null) {
			fillBox(worldIn, boundingBoxIn, 8, 8, 1, 14, 8, 6, doorState);
		}

		int level;
		KeyedStore wallState;

		// Each level builds the full outline of the 16-by-8 footprint, and levels 2 and 6 use
		// doorState instead of wallBlock.
		for (level = 1; level <= 7; ++level) {
			wallState = RoomLayoutGenerator2.wallBlock;

			if (level == 2 || level == 6) {
				wallState = doorState;
			}

			fillBox(worldIn, boundingBoxIn, 0, level, 0, 0, level, 7, wallState, wallState, false);
			fillBox(worldIn, boundingBoxIn, 15, level, 0, 15, level, 7, wallState, wallState, false);
			fillBox(worldIn, boundingBoxIn, 1, level, 0, 15, level, 0, wallState, wallState, false);
			fillBox(worldIn, boundingBoxIn, 1, level, 7, 14, level, 7, wallState, wallState, false);
		}

		// These shapes mirror across the centre of x, where x maps to 15 - x. For example, x 2
		// pairs with 13 and x 3 to 4 pairs with 11 to 12.
		fillBox(worldIn, boundingBoxIn, 2, 1, 3, 2, 7, 4, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 3, 1, 2, 4, 7, 2, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 3, 1, 5, 4, 7, 5, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 13, 1, 3, 13, 7, 4, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 11, 1, 2, 12, 7, 2, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 11, 1, 5, 12, 7, 5, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 5, 1, 3, 5, 3, 4, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 10, 1, 3, 10, 3, 4, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 5, 7, 2, 10, 7, 5, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 5, 5, 2, 5, 7, 2, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 10, 5, 2, 10, 7, 2, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 5, 5, 5, 5, 7, 5, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 10, 5, 5, 10, 7, 5, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		// This overload sets a single position (x, y, z) rather than a box.
		fillBox(worldIn, RoomLayoutGenerator2.wallBlock, 6, 6, 2, boundingBoxIn);
		fillBox(worldIn, RoomLayoutGenerator2.wallBlock, 9, 6, 2, boundingBoxIn);
		fillBox(worldIn, RoomLayoutGenerator2.wallBlock, 6, 6, 5, boundingBoxIn);
		fillBox(worldIn, RoomLayoutGenerator2.wallBlock, 9, 6, 5, boundingBoxIn);
		fillBox(worldIn, boundingBoxIn, 5, 4, 3, 6, 4, 4, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		fillBox(worldIn, boundingBoxIn, 9, 4, 3, 10, 4, 4, RoomLayoutGenerator2.wallBlock, RoomLayoutGenerator2.wallBlock, false);
		// Puts brickState at y 4 above the four columns at x 5 and 10, z 2 and 5.
		fillBox(worldIn, brickState, 5, 4, 2, boundingBoxIn);
		fillBox(worldIn, brickState, 5, 4, 5, boundingBoxIn);
		fillBox(worldIn, brickState, 10, 4, 2, boundingBoxIn);
		fillBox(worldIn, brickState, 10, 4, 5, boundingBoxIn);

		// The rootCell flags open the x 0 to 4 side and the fwCell flags open the x 11 to 15 side.
		// WEST maps to the z 0 wall and DOWN to the z 7 wall, while EAST or base map to the end
		// walls at x 0 and x 15. Each opening is two blocks high.
		if (fwRightCell.neighbors[Direction.WEST.index()]) {
			fillBox(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, pillarState, pillarState, false);
		}

		if (fwRightCell.neighbors[Direction.DOWN.index()]) {
			fillBox(worldIn, boundingBoxIn, 3, 1, 7, 4, 2, 7, pillarState, pillarState, false);
		}

		if (fwRightCell.neighbors[Direction.EAST.index()]) {
			fillBox(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, pillarState, pillarState, false);
		}

		if (fwCell.neighbors[Direction.WEST.index()]) {
			fillBox(worldIn, boundingBoxIn, 11, 1, 0, 12, 2, 0, pillarState, pillarState, false);
		}

		if (fwCell.neighbors[Direction.DOWN.index()]) {
			fillBox(worldIn, boundingBoxIn, 11, 1, 7, 12, 2, 7, pillarState, pillarState, false);
		}

		if (fwCell.neighbors[Direction.base.index()]) {
			fillBox(worldIn, boundingBoxIn, 15, 1, 3, 15, 2, 4, pillarState, pillarState, false);
		}

		// The same mapping repeats for the cells reached by SOUTH links, raised to y 5 to 6.
		if (fwRightUpCell.neighbors[Direction.WEST.index()]) {
			fillBox(worldIn, boundingBoxIn, 3, 5, 0, 4, 6, 0, pillarState, pillarState, false);
		}

		if (fwRightUpCell.neighbors[Direction.DOWN.index()]) {
			fillBox(worldIn, boundingBoxIn, 3, 5, 7, 4, 6, 7, pillarState, pillarState, false);
		}

		if (fwRightUpCell.neighbors[Direction.EAST.index()]) {
			fillBox(worldIn, boundingBoxIn, 0, 5, 3, 0, 6, 4, pillarState, pillarState, false);
		}

		if (fwUpCell.neighbors[Direction.WEST.index()]) {
			fillBox(worldIn, boundingBoxIn, 11, 5, 0, 12, 6, 0, pillarState, pillarState, false);
		}

		if (fwUpCell.neighbors[Direction.DOWN.index()]) {
			fillBox(worldIn, boundingBoxIn, 11, 5, 7, 12, 6, 7, pillarState, pillarState, false);
		}

		if (fwUpCell.neighbors[Direction.base.index()]) {
			fillBox(worldIn, boundingBoxIn, 15, 5, 3, 15, 6, 4, pillarState, pillarState, false);
		}

		// Returns true in every case that reaches this line.
		return true;
	}

}
