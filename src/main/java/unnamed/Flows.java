package unnamed;

/** The blocks whose own bounds the moving piston block keeps unshifted while carrying them: the pistons. */
final class Flows {
    static final Box SOURCE = Blocks.PISTON;
    static final Box FLOWING = Blocks.STICKY_PISTON;

    private Flows() {
    }
}
