/*
 * A predicate that tests single characters, one at a time.
 */
package unnamed;

public interface CharMatcher {
   boolean matches(char c);
}
