/*
 * Draws a vertically shaded quad as wide as the panel's gap, keeps a derived offset in step with
 * the horizontal origin, and exposes a limit value.
 */
package unnamed;

public abstract class SlotPanel {

	protected void renderIcon(int textureX, int size, int color1, int color2) {
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
		this.renderContext.beginQuads().begin(VertexFormats.POSITION_COLOR_FORMAT);
		RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		float f = 32.0F;
		buffer.flush();
		buffer.writeShade(4210752, color2);
		// Texture coordinates are pixel positions divided by 32, so a size of 64 maps to 2.0.
		buffer.putPixel(this.originX, size, 0.0D, 0.0D, size / f);
		buffer.putPixel(this.originX + this.gap, size, 0.0D, this.gap / f, size / f);
		buffer.writeShade(4210752, color1);
		buffer.putPixel(this.originX + this.gap, textureX, 0.0D, this.gap / f, textureX / f);
		buffer.putPixel(this.originX, textureX, 0.0D, 0.0D, textureX / f);
		registry.draw();
	}

	public void setOriginX(int originX) {
		this.originX = originX;
		// The offset is recomputed here because it depends on the origin; for example, an origin
		// of 10 and a gap of 5 give 15.
		this.topOffset = originX + this.gap;
	}

	public int getBrightness() {
		return this.limit;
	}
}
