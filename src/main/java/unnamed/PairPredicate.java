/*
 * Declares a yes-or-no test on a pair of short values.
 */
package unnamed;

public interface PairPredicate
{
    public boolean accepts(short first, short second);
}
