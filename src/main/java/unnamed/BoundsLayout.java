package unnamed;

public class BoundsLayout {

    private static final ResourceKey baseTexture = new ResourceKey(StringDecoder.decode("ZTRjYzU1NzljMDgwZTU3Yjk0ODcyNTBiMWQ0YzljZGM3YzFhSOSC"));
    private static final ResourceKey glowTexture = new ResourceKey(StringDecoder.decode("OWJkOGZhMjU4MmRmNTU2ZTcyZWQwMTMxYjg2NTNjYjNhMmI0NzdiZmJjNDFlSOSC"));

    private final AppBootstrap bootstrap;
    private ItemStack stack;

    private float scale;
    private float fade;

    private final BoxOutlineRenderer outlines;
    private final OverlayRenderer overlay;

    private int currentIndex;

    private static final String CLASS_ID = "CL_00000953";

    public BoundsLayout(AppBootstrap bootstrap) {
        this.currentIndex = -1;
        this.bootstrap = bootstrap;
        this.outlines = bootstrap.getOutlineRenderer();
        this.overlay = bootstrap.getOverlayRenderer();
    }

    /**
     * A null stack draws nothing and leaves the matrix and depth state untouched.
     */
    public void render(ParticleEmitter emitter, ItemStack stack, ArmPose pose) {
        if (stack != null) {
            Box box = Box.from(stack.getBounds());
            // Pairs with popMatrix below so the 2x scale applies only to this overlay draw and
            // never reaches later rendering.
            GlState.pushMatrix();
            if (this.overlay.canRender(stack)) {
                GlState.scale(2.0F, 2.0F, 2.0F);
                if (this.hasValidPart(box)) {
                    GlState.depthMask(false);
                }
            }
            this.overlay.render(stack, emitter, pose);
            if (this.hasValidPart(box)) {
                GlState.depthMask(true);
            }
            GlState.popMatrix();
        }
    }

    /**
     * A null box counts as no target part, so the depth mask is left unchanged.
     */
    private boolean hasValidPart(Box b) {
        return b != null && b.getType() == PartType.TARGET;
    }

}
