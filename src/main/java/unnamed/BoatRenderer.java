/*
 * Draws an entity by translating the matrix to the given coordinates, flipping it, and drawing a
 * shared model at 1/16 scale (0.0625) before handing off to the parent's entity rendering. The
 * untyped overrides cast to RedstoneWire, so any other entity type raises ClassCastException.
 */
package unnamed;

public class BoatRenderer extends AbstractNavigation {
    private PartModel2 model = new PartModel2();
    private static final ResourceKey texture = new ResourceKey(StringDecoder.decode("YjdiYTI0Yjk2ZTgwMjdiMmQxMWE4NjUyNWQwODRhMmUyMzEzSOSC"));
    private static final String ID = "CL_00001010";

    public BoatRenderer(BoxOutlineRenderer context) {
        super(context);
    }
    
    public void doRender(RedstoneWire entity, double x, double y, double z, float yaw, float partialTicks) {
        GlState.pushMatrix();
        GlState.enableRescaleNormal();
        GlState.translate((float) x, (float) y, (float) z);
        float scale = 0.0625F;
        GlState.enableBlend();
        // Negating X and Y turns the model upside down and mirrors it, while Z is left unchanged.
        GlState.scale(-1.0F, -1.0F, 1.0F);
        GlState.disableRescaleNormal();
        this.prepare(entity);
        this.model.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale);
        // The matrix is popped before the parent call, so the translate and flip apply only to the
        // model.
        GlState.popMatrix();
        super.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceKey getEntityTexture(RedstoneWire entity) {
        return texture;
    }

    // Untyped entry point; forwards to the typed overload.
    @Override
    protected ResourceKey getTexture(AbstractAnimatedWidget entity) {
        return getEntityTexture((RedstoneWire) entity);
    }

    // Untyped entry point; forwards to the typed overload.
    @Override
    public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((RedstoneWire) entity, x, y, z, yaw, partialTicks);
    }
}
