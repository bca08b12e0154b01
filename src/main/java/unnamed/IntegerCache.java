/*
 * Hands out shared Integer objects for 0 to 4095, built once at class load, so equal values in
 * that range yield the same instance.
 */
package unnamed;

public class IntegerCache {
    private static final int CACHE_SIZE = 4096;
    private static final Integer[] cache = createCache(CACHE_SIZE);

    private static Integer[] createCache(int size) {
        Integer[] integers = new Integer[size];
        for (int i = 0; i < size; i++) {
            integers[i] = new Integer(i);
        }
        return integers;
    }

    // Values outside the cached range get a fresh instance.
    public static Integer valueOf(int value) {
        // For example, 4095 returns cache[4095], while 4096 or -1 take the fresh path.
        return value >= 0 && value < CACHE_SIZE
                ? cache[value]
                : new Integer(value);
    }
}
