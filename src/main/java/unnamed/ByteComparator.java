package unnamed;

/**
 * Decides a yes-or-no relation between two bytes.
 */
public interface ByteComparator {
    boolean compare(byte first, byte second);
}
