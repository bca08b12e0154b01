/*
 * Refreshable contract exposing a byte mode and a float scale whose setter also returns a float.
 */
package unnamed;

public interface FloatScaled extends Refreshable2 {
   byte getMode();

   float getScale();

   float setScale(float scale);
}
