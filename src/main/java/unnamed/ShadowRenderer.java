/*
 * Renders a WanderingMob4 using a TentacleModel and 0.25 handed to the parent, always returning
 * one fixed resource key and scaling by the mob's segment count and its progress interpolated
 * between prevValue and currentValue.
 */
package unnamed;

@SuppressWarnings("unused")
public class ShadowRenderer extends LineRenderer {
	private static final ResourceKey defaultModel = new ResourceKey(StringDecoder.decode("YjZmZWMxNzg3NTg5N2VmNzM3ZWQ5MGZhOTFkMzVmNDE4NmEwSOSC"));
	private static final String CLASS_ID = "CL_00001009";

	public ShadowRenderer(BoxOutlineRenderer renderer) {
		super(renderer, new TentacleModel(), 0.25f);
	}

	protected ResourceKey createModel(WanderingMob4 mob) {
		return defaultModel;
	}

	protected void applyTransforms(WanderingMob4 mob, float partialTicks) {
		int segments = mob.getSegmentCount();
		float progress = mob.prevValue + (mob.currentValue - mob.prevValue) * partialTicks;
		// Scale shrinks as progress grows: with segments 2 and progress 2, this gives
		// 1/(2/2+1)=0.5, so x and z become 1 and y becomes 4.
		float scale = 1.0F / (progress / ((float) segments * 0.5F + 1.0F) + 1.0F);
		float size = segments;
		Matrices.scale(scale * size, 1.0F / scale * size, scale * size);
	}

	@Override
	protected void renderEntity(ParticleEmitter emitter, float partialTicks) {
		// Only the scaling step runs here, and the emitter must be a WanderingMob4.
		this.applyTransforms((WanderingMob4) emitter, partialTicks);
	}

	@Override
	protected ResourceKey createModel(AbstractAnimatedWidget widget) {
		return this.createModel((WanderingMob4) widget);
	}
}
