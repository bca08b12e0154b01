package unnamed;

/**
 * A predicate of two characters.
 */
public interface CharPairPredicate {
  /**
   * Evaluate the predicate for two parameters (x, y)
   * to yield the value true if (x, y) pair matches the predicate, and 
   * false otherwise.
   * @param x first argument
   * @param y second argument
   * @return true iff (x, y) matches the predicate, false otherwise
   */
  boolean matches(char x, char y);
}
