/*
 * Candidate factory that accepts a cell opening on the side opposite UP whose link there is
 * unclaimed, and builds a LayeredOreFeature in it.
 */
package unnamed;

import java.util.Random;

class RandomSpawnFactory implements CandidateFactory {
    private static final String CLASS_ID = "CL_00001992";

    private RandomSpawnFactory() {}

    @Override
    public boolean isEligible(Cell cell) {
        // open upwards and the cell above is not yet taken
        return cell.openings[Direction.UP.opposite()]
                && !cell.links[Direction.UP.opposite()].linked;
    }

    @Override
    public WorldPiece create(Direction entrance, Cell cell, Random rand) {
        cell.linked = true;
        // Claiming this link makes isEligible reject the cell afterwards, so the slot is not
        // filled twice.
        cell.links[Direction.UP.opposite()].linked = true;
        return new LayeredOreFeature(entrance, cell, rand);
    }
}
