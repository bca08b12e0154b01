/*
 * Draws a fixed-size button from a shared panel texture, picking the sprite column from hover
 * state and the row from a flag set at construction.
 */
package unnamed;

class SlotWidget extends Button {
	private final boolean enabled6;
	private static final String CLASS_ID = "CL_00000763";

	public SlotWidget(final int x, final int y, final int id, final boolean enabled) {
		super(x, y, id, 12, 19, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
		this.enabled6 = enabled;
	}

	@Override
	public void drawButton(final AppBootstrap c, final int mouseX, final int mouseY) {
		if (this.visible) {
			c.getTextureManager().bindTexture(ScrollPanel.TEXTURE);
			 GlState.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			// Right and bottom edges are exclusive, so a mouse at xPosition + width counts as
			// outside.
			final int inside = (mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height) ? 1 : 0;
			int yOffset = 0;
			int textureX = 176;
			// texture column: third frame when not hovered, second when the mouse is inside
			if (!this.hovered) {
				// With width 12, an unhovered button samples column 176 + 24 = 200.
				textureX += this.width * 2;
			}
			else if (inside != 0) {
				textureX += this.width;
			}
			if (!this.enabled6) {
				// When the flag is false, the sprite is read from the row below, starting at
				// texture y 19.
				yOffset += this.height;
			}
			this.drawTexturedModalRect(this.xPosition, this.yPosition, textureX, yOffset, this.width, this.height);
		}
	}
}
