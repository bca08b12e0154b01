/*
 * Renders a quadruped-model mob that swells and flashes white as its progress rises. beforeRender
 * and getKey cast their argument to WanderingMob2 and forward to preRender and getEntityTexture.
 */
package unnamed;

public class ChickenLikeRenderer extends LineRenderer {

	private static final ResourceKey texture = new ResourceKey(StringDecoder.decode(
			"Y2U2YWE4NTFmMDk1ZmIyNTc5OTQ1YmE4ZjVhMjZmMjdkSOSC"));

	private static final String classId = "CL_00000985";

	public ChickenLikeRenderer(BoxOutlineRenderer boxOutlineRenderer) {
		super(boxOutlineRenderer, new QuadrupedModel(), 0.5f);
		// (excluded yet: HudOverlayRenderer's texture-matrix reset is not a load-identity) addLayer(new HudOverlayRenderer(this));
	}

	protected void preRender(WanderingMob2 entity, float partialTicks) {
		float f1 = entity.getProgress(partialTicks);
		// At progress 0 the scaleOf term vanishes, so f2 is exactly 1.
		float f2 = 1.0F + MathUtil.scaleOf(f1 * 100.0F) * f1 * 0.01F;
		f1 = MathUtil.clamp(f1, 0.0f, 1.0f);
		// Squaring twice gives progress to the fourth power, so growth stays small early: 0.5
		// becomes 0.0625.
		f1 = f1 * f1;
		f1 = f1 * f1;
		// At full progress width and depth grow 40% and height 10%, while f2 widens horizontally
		// and flattens vertically.
		float f3 = (1.0F + f1 * 0.4F) * f2;
		float f4 = (1.0F + f1 * 0.1F) / f2;
		GlState.scale(f3, f4, f3);
	}

	/**
	 * Alpha is progress times 0.2 times 255, clamped to 0..255, over white RGB; at progress 0.15
	 * the tenth is 1 (odd), giving alpha 7.
	 */
	protected int getOverlayColor(WanderingMob2 entity, float brightness, float partialTicks) {
		float f2 = entity.getProgress(partialTicks);
		// flashes white on every other tenth of progress
		return (int) (f2 * 10.0F) % 2 == 0 ? 0
				: MathUtil.clamp((int) (f2 * 0.2F * 255.0F), 0, 255) << 24 | 16777215;
	}

	protected ResourceKey getEntityTexture(WanderingMob2 entity) {
		return texture;
	}

	@Override
	protected void beforeRender(ParticleEmitter entity, float partialTicks) {
		this.preRender((WanderingMob2) entity, partialTicks);
	}

	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget entity) {
		return this.getEntityTexture((WanderingMob2) entity);
	}
}
