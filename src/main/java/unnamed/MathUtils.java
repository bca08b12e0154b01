package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Provides several useful math functions
 */
public final class MathUtils {

    /**
     * Rounds a double to so many decimal places
     *
     * @param value The double
     * @param places decimal places
     */
    public static double round(double value, int places) {
        if (places < 0)
            throw new IllegalArgumentException();
        // BigDecimal keeps the exact binary value, so round(2.675, 2) gives 2.67, not 2.68.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Generates a random integer between -min and max, inclusive.
     *
     * @param max Maximum value allowed
     * @param min Negated lower bound
     */
    public static int randomInt(int max, int min) {
        // After negation the range is -min..max, e.g. randomInt(5, 3) yields -3 to 5.
        min = -min;
        return min + (int) (Math.random() * ((max - min) + 1));
    }

    /** Rounds a value to the nearest exact multiple of step. */
    public static double roundToStep(double value, double step) {
        // Example: value 0.37, step 0.25 gives 0.37 * 4 = 1.48, rounded 1, so 0.25.
        double oneOverStep = 1 / step;
        return Math.round(value * oneOverStep) / oneOverStep;
    }

    /** Returns true if the double does not have any value after the decimal point. */
    public static boolean isWhole(Double value) {
        // Infinity equals its own floor, hence the extra check; NaN fails the equality.
        return value == Math.floor(value) && !Double.isInfinite(value);
    }
}
