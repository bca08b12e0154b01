package unnamed;

/** Blocks under the names the enderman's block goal compares by. */
final class Shapes {
    /** Air: nothing carried. */
    static final Box EMPTY = Blocks.AIR;

    private Shapes() {
    }
}
