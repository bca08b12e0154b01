package unnamed;

/**
 * An interface for any class which provides a label.
 *
 */
public interface LabelProvider {

    /**
     * Get a label for this object
     * @return A label for this object.
     */
    String getLabel();
}
