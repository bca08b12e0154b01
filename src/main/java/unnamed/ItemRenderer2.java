/*
 * Draws a head model with blending and alpha enabled, sized from the wrapped widget's bounds.
 * render casts its emitter to World and hands every argument to renderFrame. renderFrame sets
 * opaque white colour and the blend function, draws the head twice, then turns blend and alpha off
 * again.
 */
package unnamed;

public class ItemRenderer2
implements Painter {
    private final ScalableWidget model;
    private final ModelBase headModel = new HeadModel2(0);
    private static final String CLASS_ID = "CL_00002412";

    public ItemRenderer2(ScalableWidget scalableWidget) {
        this.model = scalableWidget;
    }

    public void renderFrame(World world, float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        // Nothing is drawn or changed in GL state when the world reports itself as client side.
        if (world.isClientSide()) {
            return;
        }
        GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
        GlState.enableBlend();
        GlState.enableAlpha();
        GlState.blendFunc(770, 771);
        this.headModel.renderHead(this.model.getBounds());
        // f3 is deliberately not passed on
        this.headModel.renderHead(world, f, f2, f4, f5, f6, f7);
        // Blend and alpha are switched off only after both head calls, so both draw with the same
        // state.
        GlState.disableBlend();
        GlState.disableAlpha();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void render(ParticleEmitter particleEmitter, float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        // A ClassCastException is thrown if the emitter is not a World.
        this.renderFrame((World) particleEmitter, f, f2, f3, f4, f5, f6, f7);
    }
}
