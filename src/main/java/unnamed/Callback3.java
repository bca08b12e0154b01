/*
 * Declares a single callback that takes a float and a byte and returns a boolean.
 */
package unnamed;

public interface Callback3
{

    public abstract boolean onSample(float f, byte b);
}
