/*
 * Checks whether a cell is linked to an unvisited northern neighbour, and builds a ShelterPiece2
 * from a cell chosen from that pair, marking the cells visited so later checks skip them.
 */
package unnamed;

import java.util.Random;

class CandidateSelector implements CandidateFactory {
	private static final String registryId = "CL_00001988";

	private CandidateSelector() {
	}

	@Override
	public boolean isValidTarget(Cell cell) {
		return cell.linked[Direction.NORTH.index()] && !cell.neighbors[Direction.NORTH.index()].visited;
	}

	@Override
	public WorldPiece choose(Direction direction, Cell cell, Random random) {
		Cell source = cell;
		// Use the southern neighbour when the northern one is unlinked or already visited
		if (!cell.linked[Direction.NORTH.index()] || cell.neighbors[Direction.NORTH.index()].visited) {
			source = cell.neighbors[Direction.SOUTH.index()];
		}
		// Marking the chosen cell and its northern neighbour visited makes later isValidTarget
		// calls reject cells whose northern neighbour was already taken.
		source.visited = true;
		source.neighbors[Direction.NORTH.index()].visited = true;
		return new ShelterPiece2(direction, source, random);
	}

	CandidateSelector(SelectorAccess access) {
		this();
	}
}
