package unnamed;

/**
 * The world type chosen at world creation; it picks the chunk generator and the biome layers.
 */
public enum Listener2 {
    DEFAULT,
    FLAT,
    LARGE_SCALE,
    CUSTOM,
    ALTERNATE_TILES,
    SINGLE_BIOME,
    AMPLIFIED;

    public String getName() {
        return this.name();
    }

    /** The type's id: its place in the list. */
    public int getIndex() {
        return this.ordinal();
    }

    /** The generator version of the type (0 for all, chosen for this build). */
    public int getCount() {
        return 0;
    }

    /** The type of that name, ignoring case; null when none has it. */
    public static Listener2 byName(String name) {
        for (Listener2 type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
