package unnamed;

/** Item tooltip text: a translation key turned into its text (Messages.translate). */
public final class Text {
    private Text() {
    }

    public static String of(String key) {
        return Messages.translate(key);
    }
}
