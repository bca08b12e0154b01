/*
 * Draws one textured square, tinted gray by a fixed brightness, at an entity's position, then lets
 * the parent renderer draw. The square is turned by the render context's angle around Y and its
 * pitch around X. Those transforms sit between pushState and popState, so they do not reach the
 * parent's drawing. The AbstractAnimatedWidget overrides cast to FlockingEntity and forward to the
 * typed methods.
 */
package unnamed;

public class ColoredTileRenderer extends FlatSpriteRenderer {

    /**
     * Set once in the constructor and used for red, green and blue alike, so it only scales a gray
     * tint.
     */
    private float brightness;
    private static final String classId = "CL_00000995";

    public ColoredTileRenderer(BoxOutlineRenderer renderer, float brightness) {
        super(renderer);
        this.brightness = brightness;
    }

    public void renderTileEntityAt(FlockingEntity entity, double x, double y, double z, float offset, float opacity) {

        RenderStates.pushState();
        bindEntity(entity);
        RenderStates.translate((float) x, (float) y, (float) z);

        RenderStates.enableBlend();
        float brightness = this.brightness;
        // Dividing by 1.0F keeps the value, so brightness 0.5 gives color (0.5, 0.5, 0.5).
        RenderStates.setColor(brightness / 1.0F, brightness / 1.0F, brightness / 1.0F);

        CacheEntry cache = AppBootstrap.getInstance().blockAtlas
                .getSprite(String.valueOf(EntryRegistry5.resolver.getKeyFor(Items.FIRE_CHARGE)));
        final IdRegistry videoRegistry = IdRegistry.getInstance();
        final VertexBufferWriter b = videoRegistry.getWriter();

        // These four sprite values become the texture bounds at the square's corners.
        float minU = cache.getWidth();
        float maxU = cache.getHeight();
        float minV = cache.getDepth();
        float maxV = cache.getOffset();
        float size = 1.0F;
        float xPos = 0.5F;
        // yPos is 0.25, so the square spans y from -0.25 to 0.75 and x from -0.5 to 0.5.
        float yPos = 1.0F - 0.75F;
        float rotation = this.renderContext.angle;
        RenderStates.rotate(180.0F - rotation, 0.0F, 1.0F, 0.0F);
        float spin = this.renderContext.pitch;
        RenderStates.rotate(-spin, 1.0F, 0.0F, 0.0F);
        // Textured quad facing the viewer, centred horizontally on the origin
        b.initDefaults();
        b.packColor(0.0F, 1.0F, 0.0F);
        b.addQuadVertex(0.0F - xPos, 0.0F - yPos, 0.0, minU, maxV);
        b.addQuadVertex(size - xPos, 0.0F - yPos, 0.0, maxU, maxV);
        b.addQuadVertex(size - xPos, 1.0F - yPos, 0.0, maxU, minV);
        b.addQuadVertex(0.0F - xPos, 1.0F - yPos, 0.0, minU, minV);
        // Flushing before popState draws the square while the translate and rotations still apply.
        videoRegistry.flush();
        RenderStates.popState();

        RenderStates.restoreState();

        // The parent draws after the state is restored, so it starts from untransformed state.
        super.renderTileEntityAt(entity, x, y, z, offset, opacity);
    }

    protected ResourceKey getTexture(FlockingEntity entity) {
        return TextureAtlas.location;
    }

    @Override
    protected ResourceKey getEntityTexture(AbstractAnimatedWidget entity) {
        return this.getTexture((FlockingEntity) entity);
    }

    @Override
    public void renderTileEntityAt(AbstractAnimatedWidget entity, double x, double y, double z,
                                   float offset, float opacity) {
        // The cast throws ClassCastException for any entity that is not a FlockingEntity.
        renderTileEntityAt((FlockingEntity) entity, x, y, z, offset, opacity);
    }
}
