/*
 * Draws a fixed 23 by 13 button, picking one of four texture sprites by hover state and the
 * constructor flag.
 */
package unnamed;

class ToggleButtonWidget extends Button
{
    private final boolean enabled12;
    private static final String __OBFID = "CL_00000745";
    
    public ToggleButtonWidget(final int x, final int y, final int id, final boolean bl) {
        super(x, y, id, 23, 13, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        this.enabled12 = bl;
    }
    
    @Override
    public void drawButton(final AppBootstrap game, final int x, final int y) {
        if (this.visible) {
            // Right and bottom edges are exclusive: with xPosition 10, x 32 hovers but x 33 does
            // not.
            final boolean bl = x >= this.xPosition && y >= this.yPosition && x < this.xPosition + this.width && y < this.yPosition + this.height;
            RenderState.color(1.0f, 1.0f, 1.0f, 1.0f);
            game.getTextureManager().bindTexture(GuiTextures.buttonTextures);
            int n2 = 0;
            int n3 = 192;
            if (bl) {
                n2 += 23;
            }
            if (!this.enabled12) {
                // A false flag moves v from 192 to 205, one button-height lower; hovering
                // separately moves u to 23.
                n3 += 13;
            }
            this.drawTexturedModalRect(this.xPosition, this.yPosition, n2, n3, 23, 13);
        }
    }
}
