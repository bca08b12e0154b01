package unnamed;

/** Colour codes in names: the section sign followed by one code character. */
public final class Formatting {
    private static final char CODE = '\u00a7';

    private Formatting() {
    }

    /** Whether the text holds a colour code. */
    public static boolean isCode(String text) {
        return text != null && text.indexOf(CODE) >= 0;
    }

    /** The hidden text with each '&' turned into the code sign (add-on chat messages). */
    public static String colorize(String text) {
        return StringDecoder.decode(text).replace('&', CODE);
    }

    /** The text with every code (the sign and the character after it) taken out. */
    public static String strip(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) == CODE) {
                ++i;
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }
}
