/*
 * Refreshable contract exposing a level, a scale and a scaling method.
 */
package unnamed;

public interface Dimensioned extends Refreshable2 {
    short level();

    float getScale();

    float scale(float value);
}
