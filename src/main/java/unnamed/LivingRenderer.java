/*
 * Draws bounding shapes, with each override casting its argument to BoundingShape, so any other
 * type fails with a ClassCastException. Every renderLine call marks the shape active in
 * ShapeStatus, then hands off to the superclass. Texture choice and scale both follow the shape's
 * hurt time, and a BoxRenderer2 layer is attached at construction.
 */
package unnamed;

public class LivingRenderer
        extends LineRenderer {

    private static final ResourceKey TEXTURE_MAIN = new ResourceKey(StringDecoder.decode("ZWUyNGY5YWFkOWQ0ZTdmNzA4ZjgyM2JhZmVjZDlkZDE4MDFlSOSC"));
    private static final ResourceKey TEXTURE_ALT = new ResourceKey(StringDecoder.decode("OTIxYmMzZDg4Y2I4NDZmNzY4NTc2ZWQ5NTdkNTJhMTY2NjMzZTgxSOSC"));
    private static final String classId = "CL_00001034";

    public LivingRenderer(BoxOutlineRenderer renderer) {
        super(renderer, new ModelBoxes(0.0F), 1.0F);

        this.addRenderer(new BoxRenderer2(this));
    }

    /**
     * Registers the shape with {@link ShapeStatus} before rendering it.
     */
    public void renderLine(BoundingShape boundingShape, double x, double y, double z, float entityYaw, float partialTicks) {
        // Set before delegating, so the flag is already on while the superclass draws the shape.
        ShapeStatus.setActive(boundingShape, true);
        super.renderLine(boundingShape, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceKey getShapeTexture(BoundingShape boundingShape) {
        final int hurtTime = boundingShape.getHurtTime();
        // Above 80 the main texture is used; from 1 to 80 it alternates in five-tick bands, e.g.
        // 12 gives 12/5=2, even, main, while 7 gives 1, odd, alt; 0 gives alt.
        return hurtTime > 0 && (hurtTime > 80 || hurtTime / 5 % 2 != 1) ? TEXTURE_MAIN : TEXTURE_ALT;
    }

    protected void scaleShape(BoundingShape boundingShape, float partialTicks) {
        float scale = 2.0F;
        final int hurtTime = boundingShape.getHurtTime();
        if (hurtTime > 0) {
            // Shrinks linearly from 2.0, subtracting partialTicks to smooth between ticks;
            // hurtTime 110 at partialTicks 0 gives 2.0 - 0.25 = 1.75.
            scale -= (hurtTime - partialTicks) / 220.0F * 0.5F;
        }
        RenderState.scale(scale, scale, scale);
    }

    @Override
    protected void renderAt(ParticleEmitter particleEmitter, float partialTicks) {
        scaleShape((BoundingShape) particleEmitter, partialTicks);
    }

    @Override
    protected ResourceKey getTexture(AbstractAnimatedWidget entity) {
        return getShapeTexture((BoundingShape) entity);
    }

    @Override
    public void renderLine(AbstractGenome genome, double x, double y, double z, float entityYaw, float partialTicks) {
        renderLine((BoundingShape) genome, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public void renderLine(AbstractAnimatedWidget entity, double x, double y, double z, float entityYaw, float partialTicks) {
        renderLine((BoundingShape) entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public void renderLine(ParticleEmitter particleEmitter, double x, double y, double z, float entityYaw, float partialTicks) {
        renderLine((BoundingShape) particleEmitter, x, y, z, entityYaw, partialTicks);
    }
}
