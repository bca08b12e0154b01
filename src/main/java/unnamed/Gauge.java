/*
 * Refreshable2 contract adding a timestamp, a ratio and a float scaling operation.
 */
package unnamed;

public interface Gauge extends Refreshable2 {

    long getTimestamp();

    float getRatio();

    float scale(float scale);

}
