package unnamed;

/**
 * Pairs a value with an integer weight.
 */
public interface ValueSampler {
    int getWeight();

    Object getValue();
}
