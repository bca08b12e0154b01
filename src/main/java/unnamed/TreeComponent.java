/*
 * Builds one 8-by-8 room of a cell-based structure in local block coordinates, with walls on
 * layers 1 to 3 and an optional ceiling at layer 4. The constructor fixes one of three layouts in
 * base. generate then reads the cell's openings, links and index to decide which wall segments are
 * solid, which are left open, and whether a central column appears. generate draws from the Random
 * it is given only when base is nonzero, so the layout also changes how many values this method
 * takes from that generator. generate always returns true.
 */
package unnamed;

import java.util.Random;

public class TreeComponent extends WorldPiece {
	/**
	 * Layout selector in the range 0 to 2, set from rand.nextInt(3); the no-argument constructor
	 * leaves it at the int default 0, so such an instance builds the first layout.
	 */
	private int base;
	private static final String registryName = "CL_00001975";

	/**
	 * Leaves every field at its default, including base at 0.
	 */
	public TreeComponent() {
	}

	public TreeComponent(Direction dir, Cell cell, Random rand) {
		super(1, dir, cell, 1, 1, 1);
		// picks one of three room layouts
		this.base = rand.nextInt(3);
	}

	@Override
	public boolean generate(World2 world, Random rand, BoundingBox2 box) {

		// Integer division makes this true only for index 25 and above: index 30 gives 1 and
		// spawns, index 24 gives 0 and does not, and a negative index never does.
		if (cell.index / 25 > 0) {
			spawnEntity(world, box, 0, 0,
					cell.openings[Direction.DOWN.getIndex()]);
		}
		// With no linked cell above, the room gets a pillarState layer at height 4 covering x and
		// z 1 to 6, leaving the outer ring of that layer untouched.
		if (cell.links[Direction.UP.getIndex()] == null) {
			fillBox(world, box, 1, 4, 1, 6, 4, 6, pillarState);
		}

		// This is worked out before any block is placed. Because && short-circuits,
		// rand.nextBoolean is called only when base is not 0. The column also needs no up or down
		// opening and getLinkCount above 1. For example, base 1, a true coin, no vertical openings
		// and three links give a column, while any single failing condition skips it.
		boolean torch = base != 0 && rand.nextBoolean()
				&& !cell.openings[Direction.DOWN.getIndex()]
				&& !cell.openings[Direction.UP.getIndex()]
				&& cell.getLinkCount() > 1;

		if (base == 0) {

			// Layout 0 starts with four 3-by-3 corner blocks. Each has planks at top and bottom,
			// pillarState on its two outer faces at layer 2 and a brick at its inner spot, which
			// leaves the 2-wide middle of each side for the opening checks below.
			fillBoxWithEdges(world, box, 0, 1, 0, 2, 1, 2, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 0, 3, 0, 2, 3, 2, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 0, 2, 0, 0, 2, 2, pillarState,
					pillarState, false);
			fillBoxWithEdges(world, box, 1, 2, 0, 2, 2, 0, pillarState,
					pillarState, false);
			placeBlock(world, brickState, 1, 2, 1, box);
			fillBoxWithEdges(world, box, 5, 1, 0, 7, 1, 2, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 5, 3, 0, 7, 3, 2, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 7, 2, 0, 7, 2, 2, pillarState,
					pillarState, false);
			fillBoxWithEdges(world, box, 5, 2, 0, 6, 2, 0, pillarState,
					pillarState, false);
			placeBlock(world, brickState, 6, 2, 1, box);

			fillBoxWithEdges(world, box, 0, 1, 5, 2, 1, 7, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 0, 3, 5, 2, 3, 7, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 0, 2, 5, 0, 2, 7, pillarState,
					pillarState, false);
			fillBoxWithEdges(world, box, 1, 2, 7, 2, 2, 7, pillarState,
					pillarState, false);
			placeBlock(world, brickState, 1, 2, 6, box);
			fillBoxWithEdges(world, box, 5, 1, 5, 7, 1, 7, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 5, 3, 5, 7, 3, 7, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 7, 2, 5, 7, 2, 7, pillarState,
					pillarState, false);
			fillBoxWithEdges(world, box, 5, 2, 7, 6, 2, 7, pillarState,
					pillarState, false);
			placeBlock(world, brickState, 6, 2, 6, box);

			// For each side, an opening keeps only the top planks across positions 3 to 4 as a
			// lintel. Without one, the gap is closed two blocks deep at layers 1 and 3 and one
			// block deep with pillarState at layer 2.
			if (cell.openings[Direction.NORTH.getIndex()]) {
				fillBoxWithEdges(world, box, 3, 3, 0, 4, 3, 0, planksState,
						planksState, false);
			} else {
				fillBoxWithEdges(world, box, 3, 3, 0, 4, 3, 1, planksState,
						planksState, false);
				fillBoxWithEdges(world, box, 3, 2, 0, 4, 2, 0, pillarState,
						pillarState, false);
				fillBoxWithEdges(world, box, 3, 1, 0, 4, 1, 1, planksState,
						planksState, false);
			}

			if (cell.openings[Direction.SOUTH.getIndex()]) {
				fillBoxWithEdges(world, box, 3, 3, 7, 4, 3, 7, planksState,
						planksState, false);
			} else {
				fillBoxWithEdges(world, box, 3, 3, 6, 4, 3, 7, planksState,
						planksState, false);
				fillBoxWithEdges(world, box, 3, 2, 7, 4, 2, 7, pillarState,
						pillarState, false);
				fillBoxWithEdges(world, box, 3, 1, 6, 4, 1, 7, planksState,
						planksState, false);
			}

			if (cell.openings[Direction.WEST.getIndex()]) {
				fillBoxWithEdges(world, box, 0, 3, 3, 0, 3, 4, planksState,
						planksState, false);
			} else {
				fillBoxWithEdges(world, box, 0, 3, 3, 1, 3, 4, planksState,
						planksState, false);
				fillBoxWithEdges(world, box, 0, 2, 3, 0, 2, 4, pillarState,
						pillarState, false);
				fillBoxWithEdges(world, box, 0, 1, 3, 1, 1, 4, planksState,
						planksState, false);
			}

			if (cell.openings[Direction.EAST.getIndex()]) {
				fillBoxWithEdges(world, box, 7, 3, 3, 7, 3, 4, planksState,
						planksState, false);
			} else {
				fillBoxWithEdges(world, box, 6, 3, 3, 7, 3, 4, planksState,
						planksState, false);
				fillBoxWithEdges(world, box, 7, 2, 3, 7, 2, 4, pillarState,
						pillarState, false);
				fillBoxWithEdges(world, box, 6, 1, 3, 7, 1, 4, planksState,
						planksState, false);
			}

		} else if (base == 1) {
			// Layout 1 starts with four free-standing columns at x and z 2 and 5. The brick
			// placements after them replace the middle block of each column, so they must stay
			// after these fills.
			fillBoxWithEdges(world, box, 2, 1, 2, 2, 3, 2, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 2, 1, 5, 2, 3, 5, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 5, 1, 5, 5, 3, 5, planksState,
					planksState, false);
			fillBoxWithEdges(world, box, 5, 1, 2, 5, 3, 2, planksState, planksState, false);

			placeBlock(world, brickState, 2, 2, 2, box);
			placeBlock(world, brickState, 2, 2, 5, box);
			placeBlock(world, brickState, 5, 2, 5, box);
			placeBlock(world, brickState, 5, 2, 2, box);

			// Each pair of fills makes an L-shaped planks post in one corner; the pillarState
			// placements below then replace the layer-2 block of each arm.
			fillBoxWithEdges(world, box, 0, 1, 0, 1, 3, 0, planksState, planksState, false);
			fillBoxWithEdges(world, box, 0, 1, 1, 0, 3, 1, planksState, planksState, false);

			fillBoxWithEdges(world, box, 0, 1, 7, 1, 3, 7, planksState, planksState, false);
			fillBoxWithEdges(world, box, 0, 1, 6, 0, 3, 6, planksState, planksState, false);

			fillBoxWithEdges(world, box, 6, 1, 7, 7, 3, 7, planksState, planksState, false);
			fillBoxWithEdges(world, box, 7, 1, 6, 7, 3, 6, planksState, planksState, false);

			fillBoxWithEdges(world, box, 6, 1, 0, 7, 3, 0, planksState, planksState, false);
			fillBoxWithEdges(world, box, 7, 1, 1, 7, 3, 1, planksState, planksState, false);

			placeBlock(world, pillarState, 1, 2, 0, box);
			placeBlock(world, pillarState, 0, 2, 1, box);
			placeBlock(world, pillarState, 1, 2, 7, box);
			placeBlock(world, pillarState, 0, 2, 6, box);
			placeBlock(world, pillarState, 6, 2, 7, box);
			placeBlock(world, pillarState, 7, 2, 6, box);
			placeBlock(world, pillarState, 6, 2, 0, box);
			placeBlock(world, pillarState, 7, 2, 1, box);

			// closed walls where the room has no opening
			if (!cell.openings[Direction.NORTH.getIndex()]) {
				// Each closed wall spans 1 to 6, so it meets the corner posts at 0 and 7, and uses
				// the same planks, pillarState, planks layering.
				fillBoxWithEdges(world, box, 1, 3, 0, 6, 3, 0, planksState, planksState, false);
				fillBoxWithEdges(world, box, 1, 2, 0, 6, 2, 0, pillarState, pillarState, false);
				fillBoxWithEdges(world, box, 1, 1, 0, 6, 1, 0, planksState, planksState, false);
			}
			if (!cell.openings[Direction.SOUTH.getIndex()]) {
				fillBoxWithEdges(world, box, 1, 3, 7, 6, 3, 7, planksState, planksState, false);
				fillBoxWithEdges(world, box, 1, 2, 7, 6, 2, 7, pillarState, pillarState, false);
				fillBoxWithEdges(world, box, 1, 1, 7, 6, 1, 7, planksState, planksState, false);
			}
			if (!cell.openings[Direction.WEST.getIndex()]) {
				fillBoxWithEdges(world, box, 0, 3, 1, 0, 3, 6, planksState, planksState, false);
				fillBoxWithEdges(world, box, 0, 2, 1, 0, 2, 6, pillarState, pillarState, false);
				fillBoxWithEdges(world, box, 0, 1, 1, 0, 1, 6, planksState, planksState, false);
			}
			if (!cell.openings[Direction.EAST.getIndex()]) {
				fillBoxWithEdges(world, box, 7, 3, 1, 7, 3, 6, planksState, planksState, false);
				fillBoxWithEdges(world, box, 7, 2, 1, 7, 2, 6, pillarState, pillarState, false);
				fillBoxWithEdges(world, box, 7, 1, 1, 7, 1, 6, planksState, planksState, false);
			}
		} else if (base == 2) {
			// Layout 2 starts with a full ring around the room edge, planks at layers 1 and 3 and
			// cobbleState at layer 2, closed on every side before any opening is considered.
			fillBoxWithEdges(world, box, 0, 1, 0, 0, 1, 7, planksState, planksState, false);
			fillBoxWithEdges(world, box, 7, 1, 0, 7, 1, 7, planksState, planksState, false);
			fillBoxWithEdges(world, box, 1, 1, 0, 6, 1, 0, planksState, planksState, false);
			fillBoxWithEdges(world, box, 1, 1, 7, 6, 1, 7, planksState, planksState, false);

			fillBoxWithEdges(world, box, 0, 2, 0, 0, 2, 7, cobbleState, cobbleState, false);
			fillBoxWithEdges(world, box, 7, 2, 0, 7, 2, 7, cobbleState, cobbleState, false);
			fillBoxWithEdges(world, box, 1, 2, 0, 6, 2, 0, cobbleState, cobbleState, false);
			fillBoxWithEdges(world, box, 1, 2, 7, 6, 2, 7, cobbleState, cobbleState, false);

			fillBoxWithEdges(world, box, 0, 3, 0, 0, 3, 7, planksState, planksState, false);
			fillBoxWithEdges(world, box, 7, 3, 0, 7, 3, 7, planksState, planksState, false);
			fillBoxWithEdges(world, box, 1, 3, 0, 6, 3, 0, planksState, planksState, false);
			fillBoxWithEdges(world, box, 1, 3, 7, 6, 3, 7, planksState, planksState, false);

			// These patches, 2 wide and 2 tall at the middle of each side, overwrite the layer-1
			// planks with cobbleState and mark where a doorway can be cut.
			fillBoxWithEdges(world, box, 0, 1, 3, 0, 2, 4, cobbleState, cobbleState, false);
			fillBoxWithEdges(world, box, 7, 1, 3, 7, 2, 4, cobbleState, cobbleState, false);
			fillBoxWithEdges(world, box, 3, 1, 0, 4, 2, 0, cobbleState, cobbleState, false);
			fillBoxWithEdges(world, box, 3, 1, 7, 4, 2, 7, cobbleState, cobbleState, false);

			// cut doorways where the room has an opening
			if (cell.openings[Direction.NORTH.getIndex()]) {
				// The air fills run after the patches above, so an opening clears exactly that
				// 2-by-2 patch; running them first would leave the doorway closed.
				fillBoxWithEdges(world, box, 3, 1, 0, 4, 2, 0, airState, airState, false);
			}
			if (cell.openings[Direction.SOUTH.getIndex()]) {
				fillBoxWithEdges(world, box, 3, 1, 7, 4, 2, 7, airState, airState, false);
			}
			if (cell.openings[Direction.WEST.getIndex()]) {
				fillBoxWithEdges(world, box, 0, 1, 3, 0, 2, 4, airState, airState, false);
			}
			if (cell.openings[Direction.EAST.getIndex()]) {
				fillBoxWithEdges(world, box, 7, 1, 3, 7, 2, 4, airState, airState, false);
			}
		}

		// The column fills x and z 3 to 4 on layers 1 to 3, with planks at top and bottom and
		// pillarState between. It is placed last, so it overrides anything the layout put in the
		// middle.
		if (torch) {
			// 2x2 column in the middle of the room
			fillBoxWithEdges(world, box, 3, 1, 3, 4, 1, 4, planksState, planksState, false);
			fillBoxWithEdges(world, box, 3, 2, 3, 4, 2, 4, pillarState, pillarState, false);
			fillBoxWithEdges(world, box, 3, 3, 3, 4, 3, 4, planksState, planksState, false);
		}

		// The result is true whatever was placed, so the return value says nothing about which
		// blocks landed inside box.
		return true;
	}

}
