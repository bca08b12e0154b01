/*
 * Spawn rule that accepts any cell and, when asked to create a piece, marks the cell done and
 * returns a new TreeComponent for it.
 */
package unnamed;

import java.util.Random;

class DefaultSpawnRule implements CandidateFactory
{
    private static final String CLASS_ID = "CL_00001987";

    private DefaultSpawnRule() {
    }

    @Override
    public boolean isValid(Cell cell) {
        return true;
    }

    @Override
    public WorldPiece create(Direction direction, Cell cell, Random random) {
        cell.done = true;
        return new TreeComponent(direction, cell, random);
    }

    /**
     * The argument is unused; this only delegates to the private constructor.
     */
    DefaultSpawnRule(OrdinalMapHolder2 c) {
        this();
    }
}
