/*
 * Refreshable2 extension exposing a count and a float scale that can be read and set.
 */
package unnamed;

public interface FloatSettable extends Refreshable2 {
	int getCount();
	float getScale();
	float setScale(float value);
}
