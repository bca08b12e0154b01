/*
 * Draws one formatted string centred horizontally on the container, measuring its width once in
 * the constructor so each draw only computes a position. Clicks are never consumed, and the
 * coordinate and fill callbacks do nothing.
 */
package unnamed;

public class RectRenderer implements RegionEditor {

    private final String logger;
    private final int width;
    private static final String CLASS_ID = "CL_00000734";
    final ContainerSlots container;

    public RectRenderer(ContainerSlots c, String s) {
        this.container = c;
        this.logger = Messages.format(s);
        // The width must be measured after the text is formatted, since the centring in setRegion
        // relies on it.
        this.width = c.bootstrap.fontRenderer.getStringWidth(this.logger);
    }

    @Override
    public void setCoordinates(int n, int n2, int n3) {
    }

    // Draws the text centred on the screen, just above the bottom edge of the entry.
    @Override
    public void setRegion(int n, int n2, int n3, int n4, int n5, int n6, int n7, boolean bl) {
        // With container width 320 and text width 100, x = 160 - 50 = 110; with n3 = 40, n5 = 20
        // and line height 9, y = 50.
        this.container.bootstrap.fontRenderer.drawString(this.logger, this.container.container.width / 2 - this.width / 2, n3 + n5 - this.container.bootstrap.fontRenderer.lineHeight - 1, 16777215);
    }

    @Override
    public boolean handleClick(int n, int n2, int n3, int n4, int n5, int n6) {
        // Returning false reports the click as not handled.
        return false;
    }

    @Override
    public void fillRegion(int n, int n2, int n3, int n4, int n5, int n6) {
    }
}
