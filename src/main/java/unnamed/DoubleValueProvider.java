/*
 * Extends RemovableIterator2 with an accessor for a double scale value.
 */
package unnamed;

public interface DoubleValueProvider extends RemovableIterator2 {

    double getScale();
}
