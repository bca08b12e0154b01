/*
 * Declares a scaled set of float values with an x range, count, clearing and bulk array access.
 */
package unnamed;

public interface FloatSource
{
    float getScale();

    void setScale(float scale);

    float getMinX();

    float getMaxX();

    int getCount();

    void clear();

    float[] toArray();

    void setValues(float[] values);
}
