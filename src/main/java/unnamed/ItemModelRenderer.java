/*
 * Draws a flower block model on a creature only while its hurt time is nonzero, turned by the
 * model head's pitch and lit from the creature's lightmap value; the generic render entry casts
 * its emitter and hands off to the creature version.
 */
package unnamed;

public class ItemModelRenderer implements Painter {
	private final WobbleLayer renderer;
	private static final String CLASS_ID = "CL_00002408";

	public ItemModelRenderer(final WobbleLayer renderer) {
		this.renderer = renderer;
	}

	public void render(final PassiveCreature entity, final float size, final float yawOffset, final float partialTicks, final float headYaw, final float headPitch,
			final float animationProgress, final float headRollRadians) {
		// A hurt time of zero draws nothing.
		if (entity.getHurtTime() == 0) return;
		
		final SectionBlockRenderer handler = AppBootstrap.getInstance().getBlockRenderer();
		
		GlStateManager.pushMatrix();
		GlStateManager.popMatrix();

		// Tilt along with the model's head rotation (radians to degrees)
		GlStateManager.rotate(5.0f + 180f * ((HumanoidPartsModel) this.renderer.getModel()).head.rotateAngleX / 3.1415927F, 1.0F, 0.0F, 0.0F);
		GlStateManager.rotate(90.0f, 1.0F, 0.0F, 0.0F);
		GlStateManager.translate(-(30f / 32f), -(20f / 32f), -(30f / 32f));
		float scale = (16f / 32f);
		// Offsets by -0.9375, -0.625 and -0.9375, then halves the size; the negative Y factor
		// flips the model vertically.
		GlStateManager.scale(scale, -scale, scale);

		// Find the ambient light level
		int i = entity.getLightmap(partialTicks);

		// Adjust light level
		int brightnessU = i % 65536;
		// The low 16 bits give U and the high bits give V, so 0x00F000F0 yields 240 and 240.
		int brightnessV = i / 65536;
		Textures.bindLightmap(Textures.LIGHTMAP, brightnessU / 1.0F, brightnessV / 1.0F);
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);

		this.renderer.setTexture(TextureAtlas.TEXTURE);
		handler.renderAlone(Blocks.FLOWER2.getDefaultState(), 1.0f, true);

		GlStateManager.enableRescaleNormal();
		GlStateManager.disableRescaleNormal();
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void render(ParticleEmitter entity, float size, float yawOffset, float partialTicks, float headYaw, float headPitch, float animationProgress, float headRollRadians) {
		// Throws ClassCastException unless the emitter is a PassiveCreature.
		render((PassiveCreature) entity, size, yawOffset, partialTicks, headYaw, headPitch, animationProgress, headRollRadians);
	}
}
