/*
 * Extends Refreshable2 with a char getter and a float scale that can be read and set.
 */
package unnamed;

public interface FloatSource4 extends Refreshable2 {
    char getChar();

    float getScale();

    float setScale(float scale);
}
