package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number text for the ring menu's value editing. */
public final class Numbers {
    private Numbers() {
    }

    /** The value rounded half up to the given decimal places, as plain text (2.25, 1 gives 2.3). */
    public static String format(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }
}
