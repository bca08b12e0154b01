/*
 * Predicate that decides whether a sample value on a given dimension is accepted.
 */
package unnamed;

public interface SampleFilter {
    boolean accepts(int dimension, double sampleValue);
}
