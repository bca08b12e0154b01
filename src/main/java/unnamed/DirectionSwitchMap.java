package unnamed;

final class DirectionSwitchMap {
    /**
     * Maps a Direction ordinal to case 1 to 5; EAST stays 0.
     */
    static final int[] SWITCH_MAP = new int[Direction.values().length];
    private static final String CLASS_ID = "CL_00002064";

    static {
        // Each try skips a constant absent at run time rather than failing initialization.
        try {
            SWITCH_MAP[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
