/*
 * Renders a part whose texture is chosen from three fixed resource keys by the state's alternate
 * and hovered flags, and can scale it uniformly before the superclass draws it. Each override that
 * takes a general type casts its argument to AnimationState and forwards to the typed method, so a
 * non-AnimationState argument fails with ClassCastException.
 */
package unnamed;

public class ScaledPartRenderer extends LineRenderer {

    private static final ResourceKey defaultTexture = new ResourceKey(StringDecoder.decode("NjEwMDUzZTViYmY4OTAwM2VhZDYwMDUxYmJlOGM2NzgwSOSC"));
    private static final ResourceKey altTexture = new ResourceKey(StringDecoder.decode("ODZmNmYxMmYyNzIwYjNhMmMxNGZhMWYxZTgzMmIzY2NlYTUzZjg3SOSC"));
    private static final ResourceKey hoverTexture = new ResourceKey(StringDecoder.decode("NmQyZWU3MTY0MmQ1MWViYjIzYzZjY2FmYWUwYjk0YzM1MjE4NDFiYzRkZTkzSOSC"));
    private static final String typeId = "CL_00001036";

    public ScaledPartRenderer(BoxOutlineRenderer renderer, ModelBase model, float scale) {
        super(renderer, model, scale);
        // The render state is built around this renderer and installed during construction.
        this.setRenderState(new BlockRenderer2(this));
    }

    /**
     * partialTicks is ignored; the state's size is returned directly.
     */
    protected float getRange(AnimationState state, float partialTicks) {
        return state.getSize();
    }

    public void renderLine(AnimationState state, double x, double y, double z, float rotation, float partialTicks) {
        // The scale is applied before the superclass draws, so its output is scaled; for example,
        // width 2 and height 0.5 give a uniform factor of 1.
        if (state.shouldScale()) {
            float scale = state.getWidth(partialTicks) * state.getHeight(partialTicks);
            GlState.scale(scale, scale, scale);
        }
        super.renderLine(state, x, y, z, rotation, partialTicks);
    }

    protected ResourceKey getTexture(AnimationState state) {
        // Alternate wins over hovered: if both flags are set, altTexture is returned.
        return state.isAlternate() ? altTexture : (state.isHovered() ? hoverTexture : defaultTexture);
    }

    @Override
    public void renderLine(AbstractGenome abstractGenome, double d, double d2, double d3, float f, float f2) {
        this.renderLine((AnimationState) abstractGenome, d, d2, d3, f, f2);
    }

    @Override
    protected float getAnimationOffset(ParticleEmitter particleEmitter, float f) {
        return this.getRange((AnimationState) particleEmitter, f);
    }

    @Override
    public void renderLine(ParticleEmitter particleEmitter, double d, double d2, double d3, float f, float f2) {
        this.renderLine((AnimationState) particleEmitter, d, d2, d3, f, f2);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget abstractAnimatedWidget) {
        return this.getTexture((AnimationState) abstractAnimatedWidget);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget abstractAnimatedWidget, double d, double d2, double d3, float f, float f2) {
        this.renderLine((AnimationState) abstractAnimatedWidget, d, d2, d3, f, f2);
    }

}
