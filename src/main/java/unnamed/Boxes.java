package unnamed;

/**
 * The blocks of the village field (FieldPiece); the crops are chosen for this build among the
 * crop blocks it has.
 */
final class Boxes {
    /** The piston head and the sticky piston (the moving-block renderer BeamRenderer). */
    static final Box FULL = Blocks.PISTON_HEAD;
    static final Box SECONDARY = Blocks.STICKY_PISTON;
    static final Box AIR = Blocks.AIR;
    static final Box FARMLAND = Blocks.FARMLAND;
    static final Box LOG = Blocks.LOG;
    static final Box WATER = Blocks.WATER;
    static final Box DIRT = Blocks.DIRT;
    static final Box CROP_A = Blocks.POTATOES;
    static final Box CROP_B = Blocks.WHEAT;
    static final Box CROP_C = Blocks.WHEAT;

    private Boxes() {
    }
}
