package unnamed;

/**
 * Maps one byte to another; each implementation defines the mapping.
 */
public interface ByteRemapper {
    /**
     * Remap a byte
     *
     * @param byteElement to remap
     * @return remapped byte
     */
    byte remap(byte byteElement);
}
