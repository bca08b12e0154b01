package unnamed;

/**
 * The two kinds of light a chunk keeps: sky light and block light, each with the value taken
 * outside the height range.
 */
public enum BlockPane {
    UP(15),
    BLOCK(0);

    public final int defaultLightValue;

    private BlockPane(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
    }
}
