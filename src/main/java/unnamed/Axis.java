package unnamed;

/**
 * The three axes a direction can run along.
 */
public enum Axis {
    X,
    Y,
    Z;
}
