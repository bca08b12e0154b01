/*
 * Paints an active, visible animation state in three steps: it binds one fixed resource, tints
 * with the RGB color that Sheep gives for the state's layer, then hands drawing to the renderer's
 * model. The emitter overload funnels into the same path.
 */
package unnamed;

public class BlockRenderer2 implements Painter {

	private static final ResourceKey defaultState = new ResourceKey(
			StringDecoder.decode("NmYyZWIzMzNkNGI0ZTI2ZGNhNTEzMTM5MmYwNzEzNmJhYThmMGIxMjMxSOSC"));
	private final ScaledPartRenderer renderer;

	private static final String classId = "CL_00002405";

	public BlockRenderer2(ScaledPartRenderer renderer) {
		this.renderer = renderer;
	}

	public void render(AnimationState state, float shadeFactor, float sizeX, float sizeY, float sizeZ, float offX, float offY, float offZ) {
		// An inactive or invisible state draws nothing and leaves the bound resource and the color
		// unchanged.
		if (state.isActive() && !state.isInvisible()) {
			renderer.bind(defaultState);
			float[] color = Sheep.getColorRgb(state.getLayer());


			// Only the first three entries of the color array are used, as red, green and blue.
			RenderState.setColor(color[0], color[1], color[2]);

			// sizeY is not passed on to the model
			renderer.getModel()
					.render(state, shadeFactor, sizeX, sizeZ, offX, offY, offZ);
		}
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public void render(ParticleEmitter emitter, float shadeFactor, float sizeX, float sizeY, float sizeZ, float offX, float offY, float offZ) {
		// The cast throws ClassCastException for any emitter that is not an AnimationState.
		render((AnimationState) emitter, shadeFactor, sizeX, sizeY, sizeZ, offX, offY, offZ);
	}
}
