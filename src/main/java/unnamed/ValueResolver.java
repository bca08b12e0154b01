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
}
