/*
 * Draws an entity as a small textured box: two end quads and four side quads, each sent to the
 * buffer from IdRegistry and drawn at once. renderEntity casts its argument and hands it to
 * renderPost. renderPost places and orients the box inside a pushed render state, then calls the
 * superclass renderEntity. Overriding getKey makes the superclass use the TEXTURE key.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class PostTileRenderer extends AbstractNavigation {
	
	/** Texture resource used by this renderer. */
	private static final ResourceKey TEXTURE =
		new ResourceKey(StringDecoder.decode("MDY4MWQ1ZDdkMmE3Y2MzYTVlNmI4ZDJhYmYzZTI3ZDczYjMzSOSC"));
	
	/** Class source code identifier. */
	private static final String SOURCE_ID = "CL_00000978";
	
	/**
	 * Constructs a new renderer.
	 * @param shapes passed on to the superclass
	 */
	public PostTileRenderer(BoxOutlineRenderer shapes) { super(shapes); }
	
	public void renderPost(ClientSettingsWriter fishhook, double x, double y,
							double z, float u, float v) {
		this.tryNavigate(fishhook);
		RenderState.color(1F, 1F, 1F, 1F);
		RenderState.pushState();
		RenderState.translate((float) x, (float) y, (float) z);
		// Yaw and pitch are blended between previous and current values by v, so v = 0.5 lands
		// halfway; yaw is offset by -90 degrees.
		RenderState.rotate(fishhook.prevYaw + (fishhook.yaw - fishhook.prevYaw) *
				v - 90F, 0F, 1F, 0F);
		RenderState.rotate(fishhook.prevPitch + (fishhook.pitch - fishhook.prevPitch) * v,
				0F, 0F, 1F);
		IdRegistry renderTask = IdRegistry.getInstance();
		VertexBufferWriter tessellator = renderTask.getBuffer();
		// With state fixed at 0, sides use V 0 to 5/32 and ends use V 5/32 to 10/32.
		final int state = 0;
		final float sideMinU = 0;
		final float sideMaxU = 0.5F;
		final float sideMinV = (0 + state * 10) / 32F;
		final float sideMaxV = (5 + state * 10) / 32F;
		final float frontMinU = 0;
		final float frontMaxU = 0.15625F;
		final float frontMinV = (5 + state * 10) / 32F;
		final float frontMaxV = (10 + state * 10) / 32F;
		final float width = 0.05625F;
		RenderState.enableRescaleNormal();
		// wobble while the remaining time is positive
		float timeout = fishhook.shake - v;
		// The tilt's size scales with timeout, so it fades to nothing as shake reaches v.
		if(timeout > 0F)
			RenderState.rotate(-MathUtil.sin(timeout * 3F) * timeout, 0F, 0F, 1F);
		RenderState.rotate(45F, 1F, 0F, 0F);
		// After this scale the -8 to 8 side quads span 16 × 0.05625 = 0.9 units, and the following
		// -4 shift is in scaled units.
		RenderState.scale(width, width, width);
		RenderState.translate(-4F, 0F, 0F);
		GL11.glNormal3f(width, 0F, 0F);
		tessellator.initDefaults();
		tessellator.addVertexWithUV(-7D, -2D, -2D, frontMinU, frontMinV);
		tessellator.addVertexWithUV(-7D, -2D, 2D, frontMaxU, frontMinV);
		tessellator.addVertexWithUV(-7D, 2D, 2D, frontMaxU, frontMaxV);
		tessellator.addVertexWithUV(-7D, 2D, -2D, frontMinU, frontMaxV);
		renderTask.draw();

		// Same end quad with vertex order and normal reversed, so the opposite face is drawn too.
		GL11.glNormal3f(-width, 0F, 0F);
		tessellator.initDefaults();
		tessellator.addVertexWithUV(-7D, 2D, -2D, frontMinU, frontMinV);
		tessellator.addVertexWithUV(-7D, 2D, 2D, frontMaxU, frontMinV);
		tessellator.addVertexWithUV(-7D, -2D, 2D, frontMaxU, frontMaxV);
		tessellator.addVertexWithUV(-7D, -2D, -2D, frontMinU, frontMaxV);
		renderTask.draw();
		// four sides, each rotated a quarter turn around the x axis
		for(int i = 0; i < 4; i++) {
			// Rotations add up, so the four passes cover 90, 180, 270 and 360 degrees.
			RenderState.rotate(90F, 1F, 0F, 0F);
			GL11.glNormal3f(0F, 0F, width);
			tessellator.initDefaults();
			tessellator.addVertexWithUV(-8D, -2D, 0D, sideMinU, sideMinV);
			tessellator.addVertexWithUV(8D, -2D, 0D, sideMaxU, sideMinV);
			tessellator.addVertexWithUV(8D, 2D, 0D, sideMaxU, sideMaxV);
			tessellator.addVertexWithUV(-8D, 2D, 0D, sideMinU, sideMaxV);
			renderTask.draw();
		}

		RenderState.popState();
		RenderState.disableRescaleNormal();
		// Calls the superclass version, not this class's override, so renderPost is not
		// re-entered.
		super.renderEntity(fishhook, x, y, z, u, v);
	}
	
	protected ResourceKey getTexture(ClientSettingsWriter entity) {
		return TEXTURE;
	}
	
	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget entity) {
		// Throws ClassCastException for entities that are not ClassSettingsWriter.
		return this.getTexture((ClientSettingsWriter) entity);
	}
	
	@Override
	public void renderEntity(AbstractAnimatedWidget entity,
			double x, double y, double z, float u, float v) {
		this.renderPost((ClientSettingsWriter) entity, x, y, z, u, v);
	}
	
}
