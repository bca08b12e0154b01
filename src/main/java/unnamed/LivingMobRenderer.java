/*
 * Draws a mob with a biped armor model plus armor, overlay and skull-head layers, a fixed texture,
 * and a turn about the vertical axis only. Each overload that takes a broader entity type casts it
 * to AnimationStep and forwards to the AnimationStep version, so any entity passed in must be an
 * AnimationStep or the cast throws ClassCastException.
 */
package unnamed;

public class LivingMobRenderer extends Settings3 {
	public static final ResourceLocation2 TEXTURE = new ResourceLocation2(StringDecoder.decode("MGRkYTUzMWU5ZDVlYmIzM2E3YzM1ZWQyZjEwM2EzNjRmNmE0N2VlZjZmSOSC"));
	private static final String ID = "CL_00002447";

	public LivingMobRenderer(RenderContext3 context) {
		super(context, new BipedArmorModel(), 0.0F);
		this.addLayer(new ArmorLayer(this, this));
		this.addLayer(new EntityOverlayLayer(this));
		// This runs after super, so getArmorModel returns the model passed above, and the head
		// layer is anchored to that model's body part.
		this.addLayer(new SkullHeadLayer(this.getArmorModel().body));
	}

	protected ResourceLocation2 getTexture(AnimationStep step) {
		return TEXTURE;
	}

	public BipedArmorModel getArmorModel() {
		return (BipedArmorModel) super.getModel();
	}

	protected void applyRotation(AnimationStep step, float partialTicks, float yaw, float pitch) {
		// Turns about the Y axis by 180 minus yaw, so yaw 0 gives 180 degrees and yaw 90 gives 90;
		// pitch and partialTicks are ignored.
		RenderState.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
	}

	protected boolean isRenderable(AnimationStep step) {
		// Only active steps are drawn.
		return step.isActive();
	}

	@Override
	protected boolean isRenderable(LivingEntity entity) {
		return this.isRenderable((AnimationStep) entity);
	}

	@Override
	protected void applyRotation(LivingEntity entity, float partialTicks, float yaw, float pitch) {
		this.applyRotation((AnimationStep) entity, partialTicks, yaw, pitch);
	}

	@Override
	public ModelBase getModel() {
		return getArmorModel();
	}

	@Override
	protected ResourceLocation2 getTexture(Entity6 entity) {
		return this.getTexture((AnimationStep) entity);
	}

	@Override
	protected boolean isRenderable(Entity6 entity) {
		return this.isRenderable((AnimationStep) entity);
	}

}
