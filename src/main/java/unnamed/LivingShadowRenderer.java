/*
 * Renders a HangingFlyingCreature through the LineRenderer hooks: it is scaled to 0.35 on every
 * axis, moved vertically before the inherited offset rendering, and always given the same texture
 * key.
 */
package unnamed;

public class LivingShadowRenderer extends LineRenderer {

	private static final ResourceKey shadowTexture = new ResourceKey(StringDecoder.decode("MjJkMzczN2Q3YTMzM2IzMzZiZDU2MGYzODFhYWMwNDZhMjU1NWRlSOSC"));

	private static final String classId = "CL_00000979";

	public LivingShadowRenderer(final BoxOutlineRenderer renderer) {
		super(renderer, new HumanoidModel3(), 0.25F);
	}

	protected ResourceKey getEntityTexture(final HangingFlyingCreature c) {
		return LivingShadowRenderer.shadowTexture;
	}

	protected void scaleShadow(final HangingFlyingCreature c, final float f) {
		GlState.scale(0.35F, 0.35F, 0.35F);
	}

	protected void renderShadow(final HangingFlyingCreature c, final float f, final float f1, final float f2) {
		// When not hanging, the y offset follows MathUtil.sin(f * 0.3) times 0.1 and so changes
		// with f; when hanging, it is a constant -0.1.
		if (!c.isHanging()) {
			GlState.translate(0.0F, MathUtil.sin(f * 0.3F) * 0.1F, 0.0F);
		} else {
			GlState.translate(0.0F, -0.1F, 0.0F);
		}

		// This calls the LineRenderer version directly, so the renderOffset override below is not
		// entered again.
		super.renderOffset(c, f, f1, f2);
	}

	/**
	 * Each override casts to HangingFlyingCreature, so any other argument throws
	 * ClassCastException.
	 */
	@Override
	protected void beforeRender(final ParticleEmitter c, final float f) {
		scaleShadow((HangingFlyingCreature) c, f);
	}

	@Override
	protected void renderOffset(final ParticleEmitter c, final float f, final float f1, final float f2) {
		renderShadow((HangingFlyingCreature) c, f, f1, f2);
	}

	@Override
	protected ResourceKey getKey(final AbstractAnimatedWidget c) {
		return getEntityTexture((HangingFlyingCreature) c);
	}

}
