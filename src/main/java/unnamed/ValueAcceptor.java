package unnamed;

/**
 * Callback that receives a {@code long} key together with a value.
 *
 * @param <T> The value type.
 */
public interface ValueAcceptor<T> {
    /**
     * Handles a key and its value.
     *
     * @param key The key.
     * @param val The value.
     *
     * @return The callback's boolean result.
     */
    boolean accept(long key, T val);
}
