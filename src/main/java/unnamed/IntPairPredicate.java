package unnamed;

/**
 * Two-int predicate on primitives, so calls need no Integer boxing.
 */
public interface IntPairPredicate {
    /**
     * Evaluates this predicate on the given arguments.
     *
     * @param v the first input argument
     * @param u the second input argument
     * @return {@code true} if the input arguments match the predicate,
     * otherwise {@code false}
     */
    boolean test(int v, int u);
}
