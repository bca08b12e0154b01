package unnamed;

import org.lwjgl.opengl.GL11;

public class PulsingBlockRenderer extends AbstractNavigation {

	public PulsingBlockRenderer(BoxOutlineRenderer c) {
		super(c);
		lineWidth = 0.5F;
	}

	public void renderTileAt(DriftEntity c, double d, double d1, double d2, float f, float f1) {
		SectionBlockRenderer c1 = AppBootstrap.getInstance().getBlockRenderer();
		GlState.pushMatrix();
		GlState.translate((float) d, (float) d1 + 0.5F, (float) d2);
		// Scale grows only in the last ten ticks; with timer - f1 + 1 at 5, f2 is 0.5, raised to
		// the fourth power is 0.0625, and the scale is about 1.019, reaching 1.3 at zero.
		if (c.timer - f1 + 1.0F < 10.0F) {
			float f2 = 1.0F - (c.timer - f1 + 1.0F) / 10.0F;
			f2 = MathUtil.clamp(f2, 0.0F, 1.0F);
			f2 *= f2;
			f2 *= f2;
			float f4 = 1.0F + f2 * 0.3F;
			GlState.scale(f4, f4, f4);
		}
		// Overlay alpha; with timer - f1 + 1 at 1 this is 0.99 × 0.8 = 0.792.
		float f2 = (1.0F - (c.timer - f1 + 1.0F) / 100.0F) * 0.8F;
		tryNavigate(c);
		// the block, drawn from its corner, centred on the entity; the flash below covers it
		GlState.translate(-0.5F, -0.5F, -0.5F);
		c1.renderAlone(Blocks.TNT.defaultState(), c.getBrightness(f1), true);
		// overlay drawn on every other group of five fuse ticks
		if (c.timer / 5 % 2 == 0) {
			GlState.disableTexture2D();
			GlState.disableLighting();
			GlState.enableBlend();
			GlState.blendFunc(770, 772);
			GlState.color(1.0F, 1.0F, 1.0F, f2);
			// The negative offset draws the overlay slightly in front of the same geometry so it
			// does not flicker against the textured block.
			GL11.glPolygonOffset(-3.0F, -3.0F);
			GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
			c1.renderAlone(Blocks.TNT.defaultState(), 1.0F, false);
			// Reset so later draws are not offset.
			GL11.glPolygonOffset(0.0F, 0.0F);
			GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlState.disableBlend();
			GlState.enableLighting();
			GlState.enableTexture2D();
		}
		// Popped before the superclass call so it renders without this translation and scale.
		GlState.popMatrix();
		super.renderEntity(c, d, d1, d2, f, f1);
	}
	
	protected ResourceKey getDefaultModel(DriftEntity c) {
		return TextureAtlas.location;
	}

	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget c) {
		return getDefaultModel((DriftEntity) c);
	}

	@Override
	public void renderEntity(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
		// Any widget that is not a DriftEntity throws ClassCastException here.
		renderTileAt((DriftEntity) c, d, d1, d2, f, f1);
	}

	private static final String TYPE_ID = "CL_00001030";

}
