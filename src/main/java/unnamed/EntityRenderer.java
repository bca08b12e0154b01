package unnamed;

public class EntityRenderer extends LineRenderer {

    private static final ResourceKey TEXTURE = new ResourceKey(
            StringDecoder.decode("YzlhNGM0NzUwYzU3MmFmNjFjOGUxNjU2ZTlhODgwZDIyNzBkZDQ1SOSC"));
    private static final String typeId = "CL_00001028";

    public EntityRenderer(BoxOutlineRenderer renderer, ModelBase model, float scale) {
        super(renderer, model, scale);
    }

    protected ResourceKey getMobTexture(WingedMob c) {
        return TEXTURE;
    }

    protected void setupMobTransform(WingedMob c, float speed, float yaw, float partialTicks) {
        // Blends the previous and current pitch, e.g. 10 and 30 at partialTicks 0.25 give 15.
        float pitch = c.prevPitch
                + (c.pitch - c.prevPitch)
                * partialTicks;
        float heading = c.prevHeading
                + (c.heading - c.prevHeading)
                * partialTicks;
        // Keep this order: rotations do not commute, so reordering these calls changes the pose.
        GlTransforms.translate(0, 0.5F, 0);
        GlTransforms.rotate(180 - yaw, 0, 1, 0);
        GlTransforms.rotate(pitch, 1, 0, 0);
        GlTransforms.rotate(heading, 0, 1, 0);
        GlTransforms.translate(0, -1.2F, 0);
    }

    protected float interpolateMob(WingedMob c, float f) {
        return c.prevProgress
                + (c.progress - c.prevProgress)
                * f;
    }

    @Override
    protected float interpolate(LivingMob c, float f) {
        // These casts assume only WingedMob instances reach this renderer; any other type throws
        // ClassCastException.
        return interpolateMob((WingedMob) c, f);
    }

    @Override
    protected void setupTransform(LivingMob c, float speed, float yaw, float partialTicks) {
        setupMobTransform((WingedMob) c, speed, yaw, partialTicks);
    }

    @Override
    protected ResourceKey getTexture(GameEntity c) {
        return getMobTexture((WingedMob) c);
    }

}
