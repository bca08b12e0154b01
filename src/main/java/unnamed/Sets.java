package unnamed;

/** The moving piston block's properties (names chosen for this build). */
final class Sets {
    static final FilteredEnumSet FILTER = FilteredEnumSet.create("facing");
    static final PieceTypeRegistry NAMED = new PieceTypeRegistry("type");

    private Sets() {
    }

    /** The facing kept in the low three bits of the metadata. */
    static Direction byIndex(int meta) {
        return Direction.byIndex(meta & 7);
    }
}
