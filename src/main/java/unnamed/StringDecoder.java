package unnamed;

/**
 * The one form through which the code's hidden strings pass. It decodes nothing: each hidden
 * string is handed back as it is given, so it stays a unique, stable name, key or message.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
