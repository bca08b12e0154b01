package unnamed;

/** Facings under the name the start stairs (VillageHousePiece2) use. */
final class Facing {
    static final Direction NORTH = Direction.NORTH;

    private Facing() {
    }
}
