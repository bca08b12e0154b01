/*
 * Reads opacity as a byte and alpha as a double; key and value return those.
 */
package unnamed;

public interface ColorSource extends Refreshable2 {

    byte getOpacity();

    double getAlpha();

    double setOpacity(double value);

    default byte key() {
        return getOpacity();
    }

    default double value() {
        return getAlpha();
    }
}
