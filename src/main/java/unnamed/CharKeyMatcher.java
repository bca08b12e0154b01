/*
 * Tests a key of any type against a single character.
 */
package unnamed;

public interface CharKeyMatcher<K> {
    boolean matchesKey(K k, char c);
}
