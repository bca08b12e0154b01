/*
 * A 20-by-20 button that keeps a selected flag and, when visible, draws one of six texture regions
 * chosen by that flag, whether it is enabled, and whether the mouse lies inside its bounds. The
 * flag changes only through setSelected and is read on each draw.
 */
package unnamed;

public class SelectableTile extends Button {
    private boolean selected = false;
    private static final String CLASS_ID = "CL_00001952";

    public SelectableTile(int id, int x, int y) {
        super(id, x, y, 20, 20, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    @Override
    public void drawButton(AppBootstrap app, int mouseX, int mouseY) {
        if (this.visible) {
            app.getTextureManager().bindTexture(buttonTextures);
            RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
            // The bounds test is half-open: with xPosition 10 and width 20, mouseX 29 counts as
            // hovering but 30 does not.
            int hoverState = mouseX >= this.xPosition
                    && mouseY >= this.yPosition
                    && mouseX < this.xPosition + this.width
                    && mouseY < this.yPosition + this.height ? 1 : 0;
            // Pick the icon from the selected, enabled and hover states
            TileIcon icon;
            if(selected) {
                // Disabled is checked before hover, so a disabled tile never shows a hover icon.
                if(!enabled) {
                    icon = TileIcon.SELECTED_DISABLED;
                }
                else if (hoverState != 0) {
                    icon = TileIcon.SELECTED_HOVERED;
                }
                else {
                    icon = TileIcon.SELECTED;
                }
            }
            else {
                if(!enabled) {
                    icon = TileIcon.DISABLED;
                }
                else if (hoverState != 0) {
                    icon = TileIcon.HOVERED;
                }
                else {
                    icon = TileIcon.NORMAL;
                }
            }
            // Copies a width-by-height region starting at the icon's texture coordinates from the
            // texture bound above.
            this.drawTexturedModalRect(xPosition, yPosition, icon.getTextureU(), icon.getTextureV(), this.width, this.height);
        }
    }
}
