package unnamed;

/** Rotation steps under the name the skull item uses. */
final class Rotations {
    private Rotations() {
    }

    /** The whole step at or below value (= MathUtil.floor). */
    static int computeIndex(double value) {
        return MathUtil.floor(value);
    }
}
