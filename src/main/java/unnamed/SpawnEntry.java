package unnamed;

/**
 * The faces of a huge mushroom block (SpawnGroup), by meta: the side codes TreeGenerator6 places,
 * laid out like a keypad over the cap (1 the north-west corner, 5 the middle of the top, 9 the
 * south-east corner), 0 the inside and 10 the stem. Names and labels chosen for this build.
 */
public enum SpawnEntry implements LabelProvider {
    INSIDE, NORTH_WEST, NORTH, NORTH_EAST, WEST, CENTER, EAST, SOUTH_WEST, SOUTH, SOUTH_EAST, STEM;

    public static final SpawnEntry DEFAULT = INSIDE;

    public static SpawnEntry of(int meta) {
        return meta < 0 || meta >= values().length ? DEFAULT : values()[meta];
    }

    public int getWeight() {
        return this.ordinal();
    }

    @Override
    public String getLabel() {
        return this.name().toLowerCase();
    }
}
