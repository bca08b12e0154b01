package unnamed;

/**
 * How a block's model is shifted by a random offset per position (Box.getRotation, read by
 * BlockSmoothRenderer): not at all, on x and z, or on x, z and downward on y.
 */
public enum BlockRotation {
    NONE,
    DEFAULT,
    ROTATED;
}
