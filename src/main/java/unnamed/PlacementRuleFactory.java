package unnamed;

import java.util.Random;

/*
 * Fits a cell that opens NORTH and SOUTH onto unoccupied neighbours, where the
 * NORTH neighbour also opens SOUTH onto an unoccupied cell.
 */
class PlacementRuleFactory implements CandidateFactory {
	private static final String ID = "CL_00001989";

	private PlacementRuleFactory() {}

	@Override
	public boolean test(Cell c) {
		// Short-circuit order reads each neighbour only after its opening is confirmed.
		if(c.openings[Direction.NORTH.index()] 
				&& !c.neighbors[Direction.NORTH.index()].occupied
				&& c.openings[Direction.SOUTH.index()]
				&& !c.neighbors[Direction.SOUTH.index()].occupied) {
			
			Cell c1 = c.neighbors[Direction.NORTH.index()];
			
			return c1.openings[Direction.SOUTH.index()]
					&& !c1.neighbors[Direction.SOUTH.index()].occupied;
		}
		
		return false;
	}

	@Override
	public WorldPiece generate(Direction c, Cell c1, Random random) {
		// Call only after test(c1) returned true; this claims exactly the cells test checked as
		// unoccupied, so later pieces cannot take them.
		c1.occupied = true;
		c1.neighbors[Direction.NORTH.index()].occupied = true;
		c1.neighbors[Direction.SOUTH.index()].occupied = true;
		c1.neighbors[Direction.NORTH.index()].neighbors[Direction.SOUTH.index()].occupied = true;
		
		return new HousePiece(c, c1, random);
	}
	
}
