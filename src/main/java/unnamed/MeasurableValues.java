/*
 * Refreshable2 exposing a double weight and a settable byte level.
 */
package unnamed;

public interface MeasurableValues extends Refreshable2 {

    double getWeight();

    byte getLevel();
    
    byte setLevel(byte level);
    
}
