/*
 * Refreshable2 exposing a float scale and a settable byte index.
 */
package unnamed;

public interface MeasurableRatio extends Refreshable2 {

    float getScale();

    byte getIndex();
    
    byte setIndex(byte index);
    
}
