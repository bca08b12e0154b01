/*
 * Renders a WingedMob with one fixed texture, supplying LineRenderer's hooks by casting their
 * generic argument to WingedMob and delegating to typed helpers that interpolate the mob's angles
 * and flap value by partialTicks.
 */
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
        // Linear interpolation from the earlier value to the current one; for example 10 and 30 at
        // partialTicks 0.25 give 15.
        float pitch = c.random3
                + (c.bodyPitch - c.random3)
                * partialTicks;
        float heading = c.blueFactor
                + (c.classId - c.blueFactor)
                * partialTicks;
        // Raising by 0.5 before the rotations and lowering by 1.2 after makes them pivot about a
        // point 0.5 above the origin.
        GlState.translate(0, 0.5F, 0);
        GlState.rotate(180 - yaw, 0, 1, 0);
        GlState.rotate(pitch, 1, 0, 0);
        GlState.rotate(heading, 0, 1, 0);
        GlState.translate(0, -1.2F, 0);
    }

    protected float interpolateMob(WingedMob c, float f) {
        return c.flapSpeed
                + (c.flapSpeedAngle - c.flapSpeed)
                * f;
    }

    @Override
    protected float getAnimationOffset(ParticleEmitter c, float f) {
        return interpolateMob((WingedMob) c, f);
    }

    @Override
    protected void renderOffset(ParticleEmitter c, float speed, float yaw, float partialTicks) {
        setupMobTransform((WingedMob) c, speed, yaw, partialTicks);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget c) {
        return getMobTexture((WingedMob) c);
    }

}
