/*
 * Adds an angle and a short level, readable and settable, to Refreshable2.
 */
package unnamed;

public interface Dimensional extends Refreshable2 {
    double getAngle();
    short getLevel();
    short setLevel(short level);
}
