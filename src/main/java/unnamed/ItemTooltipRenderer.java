/*
 * Draws a small status overlay whose right edge sits at the given x. When the stream is visible,
 * it may draw a counter label on a dark backdrop below the anchor, then two 16-pixel icons whose
 * texture rows follow the stream's paused and enabled flags. A pulse value, stepped by update,
 * scales the alpha of the icons and the backdrop.
 */
package unnamed;

public class ItemTooltipRenderer {
	private static final ResourceKey decoder = new ResourceKey(StringDecoder.decode("ZDk5YjIwMjUwMTE5MTg0ODFmNzIxNjQzYmE0YTljNDk3YThjYWZjSOSC"));
	private final AppBootstrap app;

	/**
	 * Moves between 0 and 1, so the icon alpha ranges from 0.65 to 1.0.
	 */
	private float progress = 1F;
	private int direction = 1;
	private static final String CLASS_ID = "CL_00001849";

	public ItemTooltipRenderer(AppBootstrap app) {
		this.app = app;
	}

	public void render(int x, int y) {
		if (app.getStream().isVisible()) {
			GlState.pushState();
			int count = app.getStream().getStatus();
			if (count > 0) {
				String str = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + count;
				int width = app.fontRenderer.getStringWidth(str);
				int margin = 1;
				// The box reaches one pixel beyond the text on the left and top, and the text is
				// drawn at x - width, y + 20.
				int outerLeft = x - width - 1;
				int outerTop = y + 20 - 1;
				int outerRight = x;
				int outerBottom = y + 20 + app.fontRenderer.lineHeight - 1;

				GlState.setup();

				IdRegistry registry = IdRegistry.getInstance();
				VertexBufferWriter writer = registry.getBuffer();
				// The backdrop alpha is half the icon alpha: 0.5 at progress 1 and 0.325 at
				// progress 0.
				float alpha = (0.65F + 0.35000002F * progress) / 2F;
				GlState.color(0, 0, 0, alpha);
				writer.initDefaults();
				writer.addVertex(outerLeft, outerBottom, 0);
				writer.addVertex(outerRight, outerBottom, 0);
				writer.addVertex(outerRight, outerTop, 0);
				writer.addVertex(outerLeft, outerTop, 0);
				registry.draw();

				GlState.popState();

				app.fontRenderer.drawString(str, x - width, y + 20, 0xFFFFFF);
			}

			drawBorder(x, y, getOffsetX(), 0);
			// An inset of 17 puts this icon left of the first one, with a one-pixel gap between
			// them.
			drawBorder(x, y, getOffsetY(), 0x11);
		}
	}

	private void drawBorder(int x, int y, int texV, int inset) {
		GlState.color(1, 1, 1, 0.65F + 0.35000002F * progress);

		app.getTextureManager().bindTexture(decoder);
		int size = 0x10;
		float depth = 150;
		float u0 = 0;
		// The texture is addressed as 64 units tall, so texV 16 gives v0 0.25 and v1 0.5.
		float v0 = (texV + 0) * 0.015625F;/* 0.015625F is 1/64 */
		float u1 = 1;
		float v1 = (texV + size) * 0.015625F;

		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter writer = registry.getBuffer();
		writer.initDefaults();
		writer.addVertexUV(x - size - inset, y + size, depth, u0, v1);
		writer.addVertexUV(x - inset, y + size, depth, u1, v1);
		writer.addVertexUV(x - inset, y + 0, depth, u1, v0);
		writer.addVertexUV(x - size - inset, y + 0, depth, u0, v0);
		registry.draw();

		GlState.color(1, 1, 1, 1);
	}

	private int getOffsetX() {
		return app.getStream().isPaused() ? 16 : 0;
	}

	private int getOffsetY() {
		return app.getStream().isEnabled() ? 48 : 32;
	}

	public void update() {
		if (app.getStream().isVisible()) {
			// At 0.025 per call, a sweep from 1 to 0 takes 40 calls, and overshoot is clamped and
			// reversed.
			progress += 0.025F * direction;

			if (progress < 0) {
				direction *= -1;
				progress = 0;
			} else if (progress > 1) {
				direction *= -1;
				progress = 1;
			}
		} else {
			progress = 1;
			direction = 1;
		}
	}
}
