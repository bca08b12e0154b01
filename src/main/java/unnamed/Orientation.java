package unnamed;

import java.util.Random;

/** The horizontal facings a structure piece can be turned to. */
enum Orientation {
    PLANE;

    /** One of the four horizontal facings, at random. */
    public Direction random(Random random) {
        return Direction.byHorizontalIndex(random.nextInt(4));
    }

    /** Facings under the names the stronghold pieces use (StructureFeature2 turns, PieceChainBuilder exits). */
    static final Direction WEST = Direction.WEST;
    static final Direction NORTH = Direction.NORTH;
    static final Direction EAST = Direction.EAST;
    static final Direction SOUTH = Direction.SOUTH;
    /** The facings the right turn (StructureFeature2) leaves by its right side; chosen for this build. */
    static final Direction FIRST = Direction.SOUTH;
    static final Direction SECOND = Direction.WEST;
}
