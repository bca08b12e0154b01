/*
 * Passes its constructor arguments unchanged to DoubleArrayHolder and overrides the capacity check
 * to throw.
 */
package unnamed;

final class CheckedDoubleArray
extends DoubleArrayHolder {
    CheckedDoubleArray(double[] values, double value, boolean flag) {
        super(values, value, flag);
    }

    @Override
    public void checkCapacity(int size) {
        // A size equal to the array length passes; only larger sizes throw.
        if (size > this.values.length) {
            throw new IllegalStateException(StringDecoder.decode("MWNlNTZjNjc0NTVlYmIxODIzYmM4NDM0OWRlNGQ0MDAwNmJhMjUzNjUzSOSC"));
        }
    }
}
