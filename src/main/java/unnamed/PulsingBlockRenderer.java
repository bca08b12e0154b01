package unnamed;

public class PulsingBlockRenderer extends AbstractNavigation {

	public PulsingBlockRenderer(BoxOutlineRenderer c) {
		super(c);
		heightOffset = 0.5F;
	}

	public void renderTileAt(DriftEntity c, double d, double d1, double d2, float f, float f1) {
		InteractionHandler c1 = RenderHelper.getInstance().getInteraction();
		GL.pushMatrix();
		GL.translate((float) d, (float) d1 + 0.5F, (float) d2);
		// Scale grows only in the last ten ticks; the fourth power keeps it slow at first. With
		// five ticks left, f2 is 0.0625 and the scale is 1.01875.
		if (c.fuseTime - f1 + 1.0F < 10.0F) {
			float f2 = 1.0F - (c.fuseTime - f1 + 1.0F) / 10.0F;
			f2 = MathUtil.clamp(f2, 0.0F, 1.0F);
			f2 *= f2;
			f2 *= f2;
			float f4 = 1.0F + f2 * 0.3F;
			GL.scale(f4, f4, f4);
		}
		// Overlay alpha rises as the fuse runs down. With 50 ticks left it is 0.4.
		float f2 = (1.0F - (c.fuseTime - f1 + 1.0F) / 100.0F) * 0.8F;
		applyEntity(c);
		GL.translate(-0.5F, -0.5F, 0.5F);
		c1.setRenderLayer(RenderLayer.SOLID.getColor(), c.getRotation(f1));
		GL.translate(0.0F, 0.0F, 1.0F);
		// overlay drawn on every other group of five fuse ticks
		if (c.fuseTime / 5 % 2 == 0) {
			GL.enableBlend();
			GL.disableBlend();
			GL.enableAlpha();
			GL.blendFunc(770, 772);
			GL.color(1.0F, 1.0F, 1.0F, f2);
			GL.setTexOffset(-3.0F, -3.0F);
			GL.enableTexOffset();
			c1.setRenderLayer(RenderLayer.SOLID.getColor(), 1.0F);
			GL.setTexOffset(0.0F, 0.0F);
			GL.resetState();
			GL.color(1.0F, 1.0F, 1.0F, 1.0F);
			GL.disableAlpha();
			GL.resetTransform();
			GL.resetColor();
		}
		GL.popMatrix();
		// Runs after popMatrix, so the parent draws without this scale.
		super.renderTileAt(c, d, d1, d2, f, f1);
	}
	
	protected ResourceKey getDefaultModel(DriftEntity c) {
		return Textures.TEXTURE;
	}

	@Override
	protected ResourceKey getEntityModel(AbstractAnimatedWidget c) {
		return getDefaultModel((DriftEntity) c);
	}

	@Override
	public void renderTileAt(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
		// Throws ClassCastException for anything but a DriftEntity.
		renderTileAt((DriftEntity) c, d, d1, d2, f, f1);
	}

	private static final String TYPE_ID = "CL_00001030";

}
