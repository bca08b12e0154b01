package unnamed;

/**
 * Helpers on plain strings of text.
 */
public class TextUtil {

    /** The translated text of a key. */
    public static String translate(String key) {
        return Messages.format(key);
    }

    /** The translated text of a key with its values put in (the statistics screen's mob list). */
    /** Whether the text is null or has no characters. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String decode(String key, Object... values) {
        return Messages.format(key, values);
    }

    /** The text without its formatting codes (the colour and style codes of Messages2). */
    public static String adjustUnicode(String text) {
        if (text == null) {
            return null;
        }
        for (Messages2 code : Messages2.values()) {
            text = text.replace(code.toString(), "");
        }
        return text;
    }

    /** An owner saved by name (older saves): the id of that name in the server's profile cache, or "" when unknown. */
    public static String convert(String name) {
        if (name == null || name.length() == 0 || CommandRegistry2.getInstance() == null) {
            return "";
        }
        com.mojang.authlib.GameProfile profile = CommandRegistry2.getInstance().getUserCache().getProfileByName(name);
        return profile == null ? "" : profile.getId().toString();
    }
}
