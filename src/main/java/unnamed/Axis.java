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

    public boolean isVertical() {
        return this == Y;
    }

    public boolean isHorizontal() {
        return this != Y;
    }
}
