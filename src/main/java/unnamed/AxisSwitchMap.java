package unnamed;

/** Axis ordinal -> switch case (1 X, 2 Y, 3 Z) of the moving block entity's carry step. */
final class AxisSwitchMap {
    static final int[] MODE_TABLE = new int[Axis.values().length];

    static {
        MODE_TABLE[Axis.X.ordinal()] = 1;
        MODE_TABLE[Axis.Y.ordinal()] = 2;
        MODE_TABLE[Axis.Z.ordinal()] = 3;
    }

    private AxisSwitchMap() {
    }
}
