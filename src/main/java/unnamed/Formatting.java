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

    /** The codes in force at the end of the text: the last colour code (or reset) and the style codes after it. */
    public static String extract(String text) {
        StringBuilder codes = new StringBuilder();
        for (int i = text.indexOf(CODE); i >= 0 && i + 1 < text.length(); i = text.indexOf(CODE, i + 2)) {
            char c = Character.toLowerCase(text.charAt(i + 1));
            if (colorOf(c) >= 0 || c == 'r') {
                codes.setLength(0);
            }
            codes.append(CODE).append(c);
        }
        return codes.toString();
    }

    /**
     * The RGB colour of a colour code 0-9 or a-f, -1 for any other character. The colours are chosen
     * for this build: bits 4, 2 and 1 of the code's value light red, green and blue, bit 8 brightens.
     */
    public static int colorOf(char code) {
        int value = Character.digit(code, 16);
        if (value < 0) {
            return -1;
        }
        int bright = (value & 8) != 0 ? 0x55 : 0;
        return ((value & 4) != 0 ? 0xAA : 0) + bright << 16 | ((value & 2) != 0 ? 0xAA : 0) + bright << 8 | ((value & 1) != 0 ? 0xAA : 0) + bright;
    }
}
