package unnamed;

/** Text styles under the names tooltips use: the grey of secondary tooltip lines (chosen for this build). */
public final class TextStyle {
    public static final Messages2 TOOLTIP_PREFIX = Messages2.GRAY;

    private TextStyle() {
    }
}
