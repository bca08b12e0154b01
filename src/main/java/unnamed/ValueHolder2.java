/*
 * Refreshable2 holding a value of type K with a float scale that can be read and set.
 */
package unnamed;

public interface ValueHolder2<K> extends Refreshable2 {
	K getValue();

	float getScale();

	float setScale(float scale);
}
