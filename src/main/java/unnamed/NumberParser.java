package unnamed;

public class NumberParser {
    /**
     * Value must not be null. Text containing the first marker is parsed as a float or double and
     * throws NumberFormatException if unparsable; otherwise an int, else the text comes back
     * unchanged.
     */
    public static Object parseNumber(String value, Object def) {
        if (value.contains(StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC"))) {
            if (value.toLowerCase().contains(StringDecoder.decode("ODI3MTcwZmRlM2YyMGEwZTU2NjJjNzU5YWQ2OThiNDZjMzYwNDc2MDgxSOSC"))) {
                return Float.parseFloat(value);
            }

            return Double.parseDouble(value);
        }

        if (isInteger(value)) {
            return Integer.parseInt(value);
        }

        return value;
    }

    /** The int in value, def when it is none, and at least min (MathUtil.parseInt). */
    public static int parseBoundedInt(String value, int def, int min) {
        return MathUtil.parseInt(value, def, min);
    }

    /**
     * Values outside the int range also return false.
     */
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    public static boolean isBooleanText(String s) {
        // Null gives false; matching ignores case.
        return s != null && (s.toLowerCase().equalsIgnoreCase(StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC")) || s.toLowerCase().equalsIgnoreCase(StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC")));
    }

    /** The int in value, def when it is none, and at least min. */
    public static int parse(String value, int def, int min) {
        return parseBoundedInt(value, def, min);
    }

    /** The double in value, def when it is none, and at least min. */
    public static double parse(String value, double def, double min) {
        try {
            return Math.max(min, Double.parseDouble(value));
        } catch (Throwable e) {
            return def;
        }
    }
}
