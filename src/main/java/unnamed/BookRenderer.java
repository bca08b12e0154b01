/*
 * Renders a model bobbing and turning over a tile position. It lifts it by a sine of the
 * particle's age, turns it by an interpolated yaw, derives two clamped values from one phase, then
 * draws inside a pushed matrix popped at the end.
 */
package unnamed;

public class BookRenderer extends AbstractParticleEmitter
{
    private static final ResourceKey bookTexture = new ResourceKey(StringDecoder.decode("ZTVhYzI1ZDUzZTdmNzNjN2YwMWM4MGY1M2Q2M2NhZDIwMTUxYzc3MDU4NmJkSOSC"));
    private WingModel body = new WingModel();
    private static final String CLASS_ID = "CL_00002470";

    public void renderTileEntityAt(Particle2 particle, double x, double y, double z, float partialTicks, int index)
    {
        RenderState.pushMatrix();
        RenderState.translate((float) x + 0.5f, (float) y + 0.75f, (float) z + 0.5f);

        final float offset = particle.age + partialTicks;
        // Bob stays within 0.09 to 0.11 units above the offset.
        RenderState.translate(0 , 0.1f + MathUtil.sin(offset * 0.1f) * 0.01f, 0);

        float rotation = particle.yaw - particle.deltaX;
        // wrap the rotation delta into [-PI, PI)
        while (rotation >= (float) Math.PI)
        {
            rotation -= (float) Math.PI * 2F;
        }
        while (rotation < -(float) Math.PI)
        {
            rotation += (float) Math.PI * 2F;
        }

        // Steps from deltaX by the wrapped delta times partialTicks, converted from radians to
        // degrees.
        RenderState.rotate(-(particle.deltaX + rotation * partialTicks) * 180 / (float) Math.PI, 0f, 1f, 0f);
        RenderState.rotate(80f, 0f, 0f, 1f);

        bindTexture(bookTexture);
        float u = particle.angle + (particle.wobble - particle.angle) * partialTicks + 0.25f;
        float v = particle.angle + (particle.wobble - particle.angle) * partialTicks + 0.75f;
        // The fraction in [0, 1) maps to [-0.3, 1.3), e.g. u=1.45 gives 0.45*1.6-0.3=0.42; the
        // clamps below cut the ends.
        float u1 = (u - MathUtil.floor(u)) * 1.6f - 0.3f;
        float v1 = (v - MathUtil.floor(v)) * 1.6f - 0.3f;

        if (u1 < 0.0f) u1 = 0f;
        if (v1 < 0f)   v1 = 0f;
        if (u1 > 1f) u1 = 1f;
        if (v1 > 1f)   v1 = 1f;

        // Linear blend from radius toward scale by partialTicks.
        float width = particle.radius + (particle.scale - particle.radius) * partialTicks;
        RenderState.enableCull();

        body.render((AbstractAnimatedWidget) null, offset, u1, v1, width, 0.0F, 0.0625F);

        RenderState.popMatrix();
    }

    @Override
    public void emitParticle(TileEntity tileEntity, double x, double y, double z, float partialTicks, int index)
    {
        // Throws ClassCastException unless the tile entity is a Particle2.
        renderTileEntityAt((Particle2) tileEntity, x, y, z, partialTicks, index);
    }
}
