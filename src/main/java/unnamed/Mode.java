package unnamed;

/**
 * Where a world border's size is heading: below its start (shrinking), above it (growing), or
 * equal (still).
 */
public enum Mode {
    BELOW,
    ABOVE,
    EQUAL;
}
