package unnamed;

import java.util.Random;

class LayoutGenerator implements CandidateFactory {
	private static final String registryId = "CL_00001991";

	private LayoutGenerator() {}

	// Fits when this cell and its north and east neighbours form a free
	// block: open towards north and east, and the north neighbour open
	// towards an unvisited east neighbour.
	@Override
	public boolean matches(Cell c) {
		if (c.walls[Direction.NORTH.index()]
				&& !c.neighbors[Direction.NORTH.index()].visited && c.walls[Direction.EAST
						.index()] && !c.neighbors[Direction.EAST.index()].visited) {
			Cell c1 = c.neighbors[Direction.NORTH.index()];
			// This east neighbour is the diagonal cell that generate also claims, so all four
			// cells are checked unvisited.
			return c1.walls[Direction.EAST.index()]
					&& !c1.neighbors[Direction.EAST.index()].visited;
		}
		return false;
	}

	// Claims the cell, its north and east neighbours and the cell east of
	// the north neighbour.
	@Override
	public WorldPiece generate(Direction d, Cell c1, Random r) {
		// Marking all four cells visited makes later matches calls reject overlapping blocks.
		c1.visited = true;
		c1.neighbors[Direction.NORTH.index()].visited = true;
		c1.neighbors[Direction.EAST.index()].visited = true;
		c1.neighbors[Direction.NORTH.index()].neighbors[Direction.EAST.index()].visited = true;
		return new MultiCellRoom(d, c1, r);
	}

	/**
	 * The argument is ignored; construction goes through the private constructor.
	 */
	LayoutGenerator(AccessMarker c) {
		this();
	}
}
