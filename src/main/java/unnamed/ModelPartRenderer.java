package unnamed;

public class ModelPartRenderer extends AbstractNavigation {

	protected final EntryRegistry5 entry;
	private final OverlayRenderer overlay;
	private static final String TYPE_ID = "CL_00001008";

	public ModelPartRenderer(final BoxOutlineRenderer box, final EntryRegistry5 entry, final OverlayRenderer overlay) {
		super(box);
		this.entry = entry;
		this.overlay = overlay;
	}

	@Override
	public void renderModel(final Entity6 entity, final double d, final double e, final double f, final float f1, final float f2) {
        RenderUtil.pushState();
        RenderUtil.translate((float)d, (float)e, (float)f);
        RenderUtil.popState();
        // Draws the stack at half size on every axis.
        RenderUtil.scale(0.5F, 0.5F, 0.5F);
        // face the viewer
        RenderUtil.rotate(-BoxOutlineRenderer.viewYaw, 0.0F, 1.0F, 0.0F);
        // Pitch comes after yaw, so the tilt happens about the already turned axis.
        RenderUtil.rotate(BoxOutlineRenderer.viewPitch, 1.0F, 0.0F, 0.0F);
        this.bindTexture(Textures.ENTITY_TEXTURE);
        this.overlay.renderBox(this.createStack(entity));
        RenderUtil.beginDraw();
        RenderUtil.endDraw();

		super.renderModel(entity, d, e, f, f1, f2);
	}
	
	/**
	 * The entity is ignored, and each call returns a new stack of one entry with metadata 0.
	 */
	public ItemStack createStack(final Entity6 entity) {
		return new ItemStack(this.entry, 1, 0);
	}


    @Override
    protected ResourceKey getEntityTexture(final Entity6 entity) {
        return Textures.ENTITY_TEXTURE;
    }
}
