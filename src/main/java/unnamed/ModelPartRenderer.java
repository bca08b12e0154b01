/*
 * Draws an entity as an item: a half-size stack built from the stored entry is drawn by the
 * overlay at the given position, turned by the render context's angle and pitch, before the
 * parent's own entity rendering runs.
 */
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
	public void renderEntity(final AbstractAnimatedWidget entity, final double d, final double e, final double f, final float f1, final float f2) {
        GlState.pushMatrix();
        GlState.translate((float)d, (float)e, (float)f);
        RenderState.enableRescaleNormal();
        GlState.scale(0.5F, 0.5F, 0.5F);
        // face the viewer
        GlState.rotate(-this.renderContext.angle, 0.0F, 1.0F, 0.0F);
        GlState.rotate(this.renderContext.pitch, 1.0F, 0.0F, 0.0F);
        this.navigate(TextureAtlas.location);
        // The overlay draws under the translation, scale and both rotations pushed above.
        this.overlay.renderStack(this.createStack(entity));
        RenderState.disableRescaleNormal();
        GlState.popMatrix();

		// Parent rendering runs after popMatrix, so it does not inherit the scale or rotations.
		super.renderEntity(entity, d, e, f, f1, f2);
	}
	
	public ItemStack createStack(final AbstractAnimatedWidget entity) {
		// The stack depends only on the stored entry, with count 1 and 0 as its third argument,
		// whatever entity is passed.
		return new ItemStack(this.entry, 1, 0);
	}


    @Override
    protected ResourceKey getKey(final AbstractAnimatedWidget entity) {
        return TextureAtlas.location;
    }
}
