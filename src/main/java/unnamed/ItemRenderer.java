/*
 * Draws the store held by a ConfidenceCheck entity as a half-scale, tilted item, and skips drawing
 * when the store's block is air. The Painter render call casts its argument and forwards to the
 * typed render. The matrix and rescale-normal state are pushed and restored around the draw.
 */
package unnamed;

/**
 * Renders the item held by an entity.
 */
public class ItemRenderer implements Painter {

    private final JitterRenderer model;
    private static final String CLASS_ID = "CL_00002424";

    public ItemRenderer(JitterRenderer renderer) {
        model = renderer;
    }

    /**
     * The push/pop and enable/disable pairs sit inside the air check, so nothing in the render
     * state changes when nothing is drawn.
     */
    public void render(ConfidenceCheck entity, float entityYaw, float prevAngle, float partialTicks, float xOffset, float yOffset, float angle, float scaleFactor) {
        KeyedStore item = entity.getStore();
        if (item.getBlock() != Blocks.AIR) {
            SectionBlockRenderer api = AppBootstrap.getInstance().getBlockRenderer();

            RenderState.pushMatrix();
            RenderState.enableRescaleNormal();
            RenderState.translate(0.0F, 0.6875F, -0.75F);
            RenderState.rotate(20.0F, 1.0F, 0.0F, 0.0F);
            RenderState.rotate(45.0F, 0.0F, 1.0F, 0.0F);
            RenderState.translate(0.25F, 0.1875F, 0.25F);
            float f5 = 0.5F;
            RenderState.scale(-f5, -f5, f5);

            // packed light value: low 16 bits and high 16 bits
            int i = entity.getLight(partialTicks);
            // Splits the packed light into two 16-bit coordinates; for example, 15728880 gives j =
            // 240 and k = 240.
            int j = i % 65536;
            int k = i / 65536;
            Lightmap.setCoords(Lightmap.LIGHT_MAP, (float) j / 1.0F, (float) k / 1.0F);
            RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);

            model.bindTexture(Textures.ITEMS);
            api.renderAlone(item, 1.0f, true);

            RenderState.disableRescaleNormal();
            RenderState.popMatrix();
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void render(ParticleEmitter entity, float entityYaw, float prevAngle, float partialTicks, float xOffset, float yOffset, float angle, float scaleFactor) {
        // The cast throws ClassCastException if the emitter is not a ConfidenceCheck.
        render((ConfidenceCheck) entity, entityYaw, prevAngle, partialTicks, xOffset, yOffset, angle, scaleFactor);
    }

}
