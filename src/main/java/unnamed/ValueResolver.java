package unnamed;

/** Reads a saved setting text as a number of the same type as the setting's current value. */
public final class ValueResolver {
    private ValueResolver() {
    }

    /** Null when the text is no number of that type. */
    public static Object resolve(String text, Object current) {
        try {
            if (current instanceof Integer) return Integer.valueOf(text.trim());
            if (current instanceof Long) return Long.valueOf(text.trim());
            if (current instanceof Float) return Float.valueOf(text.trim());
            if (current instanceof Double) return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /** The number in text, which may have a fraction, as the type of example (an int setting gets the whole part). */
    public static Object parse(String text, Object example) {
        double value = Double.parseDouble(text.trim());
        if (example instanceof Integer) return (int) value;
        if (example instanceof Long) return (long) value;
        if (example instanceof Float) return (float) value;
        return value;
    }
}
