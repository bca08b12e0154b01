package unnamed;

/** Facings under the name the start stairs (VillageHousePiece2) use. */
final class Facing {
    static final Direction NORTH = Direction.NORTH;
    /** The other facings the jungle temple (Feature) names. */
    static final Direction SOUTH = Direction.SOUTH, WEST = Direction.WEST, EAST = Direction.EAST, UP = Direction.UP;

    /** The skull block's facing property (the skull item's name). */
    static final FilteredEnumSet FACING = MultiBoundsBlock.FACING;

    static Direction byIndex(int index) {
        return Direction.byIndex(index);
    }

    private Facing() {
    }
}
