/*
 * Draws a 20 by 20 button from the shared button texture and picks the texture row by whether the
 * mouse is over it. Nothing is drawn while the button is hidden.
 */
package unnamed;

public class MenuButton extends Button {

	private static final String CLASS_ID = "CL_00000672";

	public MenuButton(final int buttonId, final int x, final int y) {
		super(buttonId, x, y, 20, 20,
				StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
	}

	@Override
	public void drawButton(final AppBootstrap mc, final int mouseX, final int mouseY) {
		if (this.visible) {
			mc.getTextureManager().bindTexture(Button.buttonTextures);
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			// The left and top edges count as inside and the right and bottom edges do not, so a
			// mouse at xPosition + width is not hovering.
			final boolean hovered = mouseX >= this.xPosition && mouseY >= this.yPosition
					&& mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
			int textureY = 106;
			// the hovered state sits one button height further down the texture
			if (hovered) {
				textureY += this.height;
			}
			this.drawTexturedModalRect(this.xPosition, this.yPosition, 0, textureY, this.width, this.height);
		}
	}
}
