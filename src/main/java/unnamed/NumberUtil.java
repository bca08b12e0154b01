package unnamed;

/** The number check under the name the add-on commands use (= NumberParser.isInteger). */
public final class NumberUtil {
    private NumberUtil() {
    }

    public static boolean isInteger(String s) {
        return NumberParser.isInteger(s);
    }
}
