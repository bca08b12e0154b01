package unnamed;

/** Switch lookup over the six directions in their declared order: DOWN to EAST give cases 1 to 6. */
final class FaceSwitchMap {
    static final int[] CASES = new int[Direction.values().length];

    static {
        for (Direction direction : Direction.values()) {
            CASES[direction.ordinal()] = direction.ordinal() + 1;
        }
    }
}
