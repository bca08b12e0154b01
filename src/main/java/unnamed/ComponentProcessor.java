package unnamed;

/**
 * Fills in a text's parts that depend on who reads it, for the written book's pages. This build's
 * texts have no such parts (no selector or score parts), so the text comes back as it is.
 */
public final class ComponentProcessor {
    private ComponentProcessor() {
    }

    public static ElementCollection process(AbstractHighlightWidget sender, ElementCollection text, AbstractHighlightWidget reader) {
        return text;
    }
}
