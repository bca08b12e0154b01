/*
 * Removable iterator that also supplies a float value.
 */
package unnamed;

public interface FloatProvider extends RemovableIterator2 {
	float getFloatValue();

}
