package unnamed;

/**
 * A module setting: a {@link Parameter} under the name the modules' constructors use.
 */
public class ExposedValue<E> extends Parameter<E> {
    public ExposedValue(String key, E value, String label) {
        super(key, value, label);
    }

    public ExposedValue(String key, E value, String label, double minimum, double maximum, double threshold) {
        super(key, value, label, minimum, maximum, threshold);
    }
}
