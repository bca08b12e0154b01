/*
 * A single-method interface that tests a primitive short, so callers pass the value without boxing
 * it to Short.
 */
package unnamed;

public interface ShortPredicate {
    boolean test(short content);
}
