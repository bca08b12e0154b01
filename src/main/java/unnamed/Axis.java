package unnamed;

/**
 * The three axes a direction can run along.
 */
public enum Axis implements LabelProvider {
    X,
    Y,
    Z;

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

    public boolean isVertical() {
        return this == Y;
    }

    public boolean isHorizontal() {
        return this != Y;
    }
}
