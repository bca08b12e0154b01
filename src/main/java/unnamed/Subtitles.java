package unnamed;

/** What a food kind adds to a brew as an ingredient (CreativeTab.getSubtitle); value chosen for this build. */
public final class Subtitles {
    public static final String DEFAULT_VALUE = "+0";

    private Subtitles() {
    }
}
