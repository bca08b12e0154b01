package unnamed;

/** Translation under the name the name tags use (Messages.translate). */
public final class Localizer {
    private Localizer() {
    }

    public static String translate(String key) {
        return Messages.translate(StringDecoder.decode(key));
    }
}
