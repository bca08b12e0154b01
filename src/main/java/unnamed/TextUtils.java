package unnamed;

/** Game text by a hidden translation key. */
final class TextUtils {
    private TextUtils() {
    }

    static String translate(String key) {
        return Messages.format(StringDecoder.decode(key));
    }
}
