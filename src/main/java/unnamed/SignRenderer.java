/*
 * Draws a sign tile entity: it positions and rotates the board by sign type and facing, draws the
 * board model with either the sign texture or a stage texture, then draws each text line centred
 * on the board. Each text line is wrapped to width 90 and only its first wrapped piece is shown.
 * The selected line gets extra text before and after it, and text is drawn only when the render
 * pass is negative.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class SignRenderer extends AbstractParticleEmitter {

	private static final ResourceKey SIGN_TEXTURE = new ResourceKey(StringDecoder.decode("OGJkYjMyODYyNjUzMTFlZjBmMDdhMmRmZDNjMDAxYTc5ZWVjZDRkSOSC"));

	private final PartModel model = new PartModel();

	private static final String CLASS_TAG = "CL_00000970";

	/**
	 * Renders a sign.
	 *
	 * @param panel          The sign's tileentity.
	 * @param x              x position.
	 * @param y              y position.
	 * @param z              z position.
	 * @param frameTimer     Frame timer.
	 * @param _renderRequest Render pass; a negative value renders the sign with its text, otherwise the stage texture at this index is used.
	 */
	public void renderSign(TextPanel panel, double x, double y, double z, float frameTimer, int _renderRequest) {
		final Box box = panel.getBox();

		final float sizeMod = 0.6666667F;

		GlState.pushMatrix();

		if (box == Blocks.STANDING_SIGN) {
			// Direction counts sixteenths of a turn, so direction 4 gives 4*360/16 = 90 degrees.
			float rotation = (float) (panel.getDirection() * 360) / 16.0F;
			GlState.transform((float) x + 0.5F, (float) y + 0.75F * sizeMod, (float) z + 0.5F);
			GlState.rotate(-rotation, 0.0f, 1.0f, 0.0f);
			model.detail.visible = true;
		} else {
			int dir = panel.getDirection();
			// Wall signs map direction 2 to 180, 4 to 90, 5 to -90, and any other value, such as
			// 3, to 0 degrees.
			float rotation = 0.0F;

			if (dir == 2) {
				rotation = 180.0F;
			}

			if (dir == 4) {
				rotation = 90.0F;
			}

			if (dir == 5) {
				rotation = -90.0F;
			}

			GlState.transform((float) x + 0.5F, (float) y + 0.75F * sizeMod, (float) z + 0.5F);
			GlState.rotate(-rotation, 0.0f, 1.0f, 0.0f);
			GlState.transform(0.0F, -0.3125F, -0.4375F);
			model.detail.visible = false;
		}

		// A non-negative pass is used directly as an index into STAGE_KEYS, so it must be below
		// that array's length.
		if (_renderRequest >= 0) {
			registerEntry(STAGE_KEYS[_renderRequest]);
			// 5890 = GL_TEXTURE, 5888 = GL_MODELVIEW
			GlState.setState(5890);
			GlState.pushMatrix();
			GlState.configure(4.0F, 2.0F, 1.0F);
			GlState.transform(0.0625F, 0.0625F, 0.0625F);
			GlState.setState(5888);
		} else {
			registerEntry(SIGN_TEXTURE);
		}

		// (the matrix pushed above stays for the text: it is popped at the end)
		GlState.pushMatrix();

		GlState.configure(sizeMod, -sizeMod, -sizeMod);

		model.buildModel();
		GlState.popMatrix();

		GlState.resetColor();
		final Canvas canvas = createCanvas();

		// Gives about 0.0104 per text unit.
		final float scale = 0.015625F * sizeMod;

		GlState.transform(0F, 0.5F * sizeMod, 0.07F * sizeMod);
		GlState.configure(scale, -scale, scale);
		GL11.glNormal3f(0.0F, 0.0F, -1.0F * scale);
		GlState.setDepthMask(false);

		final int c = 0;

		if (_renderRequest < 0) {
			// Null keys are skipped but still take a row, so the spacing stays fixed.
			for (int i = 0; i < panel.keys.length; ++i) {
				if (panel.keys[i] != null) {
					final List<?> list = TextWrapper.wrapText(panel.keys[i], 90, canvas, false, true);
					// If wrapping yields nothing, a fixed decoded string is drawn instead.
					final String entry = (list != null && list.size() > 0) ? ((ElementCollection) list.get(0)).getTitle() : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
					if (i == panel.selectedIndex) {
						final String out = StringDecoder.decode("YTBlYmQ2ZDdlM2M0MzQ4MDc1YmY3MjBjOWNmYWEwMTVjNzZiNzJiOTI4SOSC") + entry + StringDecoder.decode("ODdiNmFjYWI3Zjc3M2RmYTE2OGI1NmZjZWE2Njg5Njk4N2UySOSC");
						// Rows are 10 units apart and centred vertically: with 4 keys they sit at
						// -20, -10, 0 and 10, and half the string width is subtracted to centre
						// each row horizontally.
						canvas.drawString(out, -canvas.getStringWidth(out) / 2, i * 10 - panel.keys.length * 5, c);
					} else {
						canvas.drawString(entry, -canvas.getStringWidth(entry) / 2, i * 10 - panel.keys.length * 5, c);
					}
				}
			}
		}

		GlState.setDepthMask(true);
		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
		GlState.resetColor();
		// This mode switch happens only on stage-texture passes, matching the texture-mode work
		// done at the start.
		if (_renderRequest >= 0) {
			GlState.setState(5890);
			GlState.resetColor();
			GlState.setState(5888);
		}
		GlState.popMatrix();
	}

	@Override
	public void emitParticle(TileEntity tileEntity, double x, double y, double z, float frameTimer, int _renderRequest) {
		// The tile entity must be a TextPanel, or the cast throws ClassCastException.
		this.renderSign((TextPanel) tileEntity, x, y, z, frameTimer, _renderRequest);
	}
}
