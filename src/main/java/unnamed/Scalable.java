/*
 * Adds a ratio, an integer scale and int scaling to Refreshable2.
 */
package unnamed;

public interface Scalable
extends Refreshable2
{
    public double getRatio();

    public int getScale();

    public int scale(int value);
}
