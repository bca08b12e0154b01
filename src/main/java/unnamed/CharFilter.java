package unnamed;

/** The characters a text field takes when typed or pasted: printable ones, without the colour code sign. */
public class CharFilter {

    public static boolean isAllowed(char c) {
        return c != 167 && c >= ' ' && c != 127;
    }

    /** The text with every character that is not allowed left out. */
    public static String filter(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (isAllowed(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
