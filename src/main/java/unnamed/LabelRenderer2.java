/*
 * Draws a boat's label with a countdown effect: when the countdown is non-negative, the label is
 * scaled up near its end before the parent draws it, and on alternating five-tick windows a
 * translucent white Blocks.TNT state is drawn over it.
 */
package unnamed;

public class LabelRenderer2 extends WingedMobRenderer {
    private static final String CLASS_ID = "CL_00001029";

    public LabelRenderer2(BoxOutlineRenderer renderer) {
        super(renderer);
    }

    protected void renderLabel(Boat boat, float partialTicks, KeyedStore store) {
        int tick = boat.getCountdown();

        // grow slightly during the last ten ticks
        if (tick > -1 && tick - partialTicks + 1 < 10)
        {
            // For tick 5 and partialTicks 0, progress is 0.4 and scale is 1 + 0.4^4 * 0.3 =
            // 1.00768.
            float progress = MathUtil.clamp(1.0F - (tick - partialTicks + 1) / 10.0F, 0.0F, 1.0F);
            float squared = progress * progress;
            float g = 1.0F + squared * squared * 0.3F;
            GlState.scale(g, g, g);
        }

        super.renderLabel(boat, partialTicks, store);

        // additive white overlay on every other five-tick interval
        if (tick > -1 && tick / 5 % 2 == 0)
        {
            SectionBlockRenderer handler = AppBootstrap.getInstance().getBlockRenderer();

            GlState.disableTexture();
            GlState.disableLighting();
            GlState.enableBlend();
            GlState.blendFunc(770, 772);
            // For tick 3 and partialTicks 0, alpha is (1 - 4/100) * 0.8 = 0.768.
            GlState.color(1.0F, 1.0F, 1.0F, (1.0F - (tick - partialTicks + 1.0F) / 100.0F) * 0.8F);

            GlState.enablePolygonOffset();
            handler.renderAlone(Blocks.TNT.getDefaultState(), 1.0F, false);

            GlState.disablePolygonOffset();

            // Resets the tint and restores the changed state so later draws are unaffected.
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

            GlState.disableBlend();
            GlState.enableLighting();
            GlState.enableTexture();
        }
    }

    @Override
    protected void renderLabel(AbstractContactSolver solver, float partialTicks, KeyedStore store) {
        // A solver that is not a Boat fails this cast with ClassCastException.
        this.renderLabel((Boat) solver, partialTicks, store);
    }
}
