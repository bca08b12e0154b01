/*
 * Holds four floats and a rotation, and picks entries by an angle index shifted by the rotation's
 * quarter turns.
 */
package unnamed;

public class RotatedValues {
    public float[] values;
    public final int rotation;
    private static final String CLASS_ID = "CL_00002505";

    public RotatedValues(float[] values, int rotation) {
        this.values = values;
        this.rotation = rotation;
    }

    public float getValue(int angle) {
        if (this.values == null) {
            throw new NullPointerException(StringDecoder.decode("OTI1ZWVlNDQ1NGEwN2MyODBjYzNkODk2OTRkN2FjNzNmNmFmSOSC"));
        }
        int n = this.quadrant(angle);
        // Shifted index 0 or 1 gives values[0], anything else gives values[2]; e.g. rotation 90
        // and angle 1 give index 2, so values[2].
        return n == 0 || n == 1 ? this.values[0] : this.values[2];
    }

    public float getU(int angle) {
        if (this.values == null) {
            throw new NullPointerException(StringDecoder.decode("OTI1ZWVlNDQ1NGEwN2MyODBjYzNkODk2OTRkN2FjNzNmNmFmSOSC"));
        }
        int n = this.quadrant(angle);
        // Pairs differently from getValue: shifted index 0 or 3 gives values[1], otherwise
        // values[3].
        return n == 0 || n == 3 ? this.values[1] : this.values[3];
    }

    // Index shifted by the rotation's quarter turns (rotation is in degrees)
    private int quadrant(int i) {
        return (i + this.rotation / 90) % 4;
    }

    public int unrotate(int i) {
        // Reverses quadrant's shift; e.g. rotation 90 and i 2 give (2 + 3) % 4 = 1.
        return (i + (4 - this.rotation / 90)) % 4;
    }

    public void setValues(float[] fArray) {
        // Values are set only once, and later calls are ignored while non-null.
        if (this.values == null) {
            this.values = fArray;
        }
    }

}
