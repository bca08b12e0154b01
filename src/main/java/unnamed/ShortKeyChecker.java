/*
 * Declares a single yes-or-no test on a key paired with a short index.
 */
package unnamed;

public interface ShortKeyChecker<K> {
    public boolean check(K key, short index);
}
