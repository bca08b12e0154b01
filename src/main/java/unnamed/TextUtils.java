package unnamed;

/** Game text by a hidden translation key. */
final class TextUtils {
    private TextUtils() {
    }

    static String translate(String key) {
        return Messages.format(StringDecoder.decode(key));
    }

    /** Game text by a hidden translation key, with value filled in (the player head's name). */
    static String join(String key, String value) {
        return Messages.format(StringDecoder.decode(key), value);
    }
}
