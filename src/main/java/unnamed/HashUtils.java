/*
 * Static helpers that reduce primitives and objects to int hash codes, plus a float ceiling.
 */
package unnamed;

public final class HashUtils {
    public static int hashDouble(double value) {
        assert !Double.isNaN(value) : StringDecoder.decode("YTkxNGU5ZDk2ZjZhMDk4MjUwNWQ1MTI1NGQ3MjNjMjUyNjc0YjgxNTYxSOSC");
        long doubleToLongBits = Double.doubleToLongBits(value);
        // XORs the high 32 bits onto the low 32 to fold the long into an int.
        return (int)(doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public static int hashFloat(float value) {
        assert !Float.isNaN(value) : StringDecoder.decode("YTkxNGU5ZDk2ZjZhMDk4MjUwNWQ1MTI1NGQ3MjNjMjUyNjc0YjgxNTYxSOSC");
        return Float.floatToIntBits(value * 6.6360896E8f);
    }

    public static int hashInt(int value) {
        return value;
    }

    public static int hashLong(long value) {
        return (int)(value ^ (value >>> 32));
    }

    public static int hashObject(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    public static int ceilToInt(float value) {
        int result = (int)value;
        // The cast truncates toward zero, so only a positive remainder rounds up: 2.3f gives 3,
        // -2.3f stays -2.
        if (value - (float)result > 0.0f) {
            result++;
        }
        return result;
    }
}
