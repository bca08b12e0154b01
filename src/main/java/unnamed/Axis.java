package unnamed;

/**
 * The three axes a direction can run along.
 */
public enum Axis implements LabelProvider {
    X,
    Y,
    Z,
    /** No axis: a log with bark on every side. */
    NONE;

    /** The axis's name in lower case: x, y or z. */
    public String getLabel() {
        return this.name().toLowerCase();
    }

    /** The axis whose label is name, or null. */
    public static Axis byName(String name) {
        for (Axis axis : values()) {
            if (axis.getLabel().equals(name)) {
                return axis;
            }
        }
        return null;
    }

    /** The axis the direction named name runs along (a clicked face's name). */
    public static Axis fromName(String name) {
        return Direction.byName(name).getAxis();
    }

    public boolean isVertical() {
        return this == Y;
    }

    public boolean isHorizontal() {
        return this != Y;
    }
}
