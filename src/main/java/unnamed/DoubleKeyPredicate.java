/*
 * Tests a key of type K together with a double value.
 */
package unnamed;

public interface DoubleKeyPredicate<K> {
    boolean test(K key, double value);
}
