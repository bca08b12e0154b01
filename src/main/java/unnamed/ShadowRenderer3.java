/*
 * Draws an entity with a LegModel and a base size of 0.5. Its texture is one of two fixed keys,
 * chosen by whether the entity uses its alternate texture. The entity is scaled and the colour is
 * set before drawing. Both overridden hooks cast their argument to Entity3, so they expect only
 * that type.
 */
package unnamed;

public class ShadowRenderer3 extends LineRenderer {

    private static final ResourceKey shadowTexture = new ResourceKey(StringDecoder.decode("ZjRlOTI1NTg2NjFlOTAxZDFhMWI5ZGFlMGNhZDY2NGUwYWZkYTM1ZDFiSOSC"));
    private static final ResourceKey shadowTextureLarge = new ResourceKey(StringDecoder.decode("ZDliZTI4Nzc0ZTM0NzFhMzc3NjRjMjYzOWQ4N2E4Y2VmSOSC"));

    private static final String SERIAL_ID = "CL_00000997";

    public ShadowRenderer3(final RenderDispatcher renderer) {
        super(renderer, new LegModel(), 0.5f);
    }

    /**
     * Returns the shadow texture
     */
    @Override
    protected ResourceKey getShadowTexture(final AbstractAnimatedWidget widget) {
        return getEntityTexture((Entity3) widget);
    }

    protected ResourceKey getEntityTexture(final Entity3 entity) {
        // The choice is made on every call, so an entity that changes its flag gets the other
        // texture the next time it is drawn.
        return entity.usesAlternateTexture()
                ? shadowTextureLarge
                : shadowTexture;
    }

    @Override
    protected void setupShadow(final ParticleEmitter c, final float shadowSize) {
        scaleEntity((Entity3) c, shadowSize);
    }

    protected void scaleEntity(final Entity3 entity, final float shadowSize) {
        final float ratio = 1.0F;
        // With ratio fixed at 1, xScale and yScale are both (8 + 1) / 2 = 4.5, so the scale is
        // uniform on all three axes.
        final float xScale = (8.0f + ratio) / 2.0f;
        final float yScale = (8.0f + 1.0f / ratio) / 2.0f;

        RenderState.scale(yScale, xScale, yScale);
        // Opaque white with alpha 1 leaves the texture's colours and opacity unchanged.
        RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

}
