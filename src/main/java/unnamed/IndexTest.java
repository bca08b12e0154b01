/*
 * Predicate on an int index, returning whether that index passes.
 */
package unnamed;

public interface IndexTest {
    public boolean test(final int index);
}
