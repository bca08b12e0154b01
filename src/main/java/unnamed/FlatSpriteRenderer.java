package unnamed;

/**
 * Base of the small fireball renderer (ColoredTileRenderer) under the names it uses: it draws in
 * renderTileEntityAt, names its texture in getEntityTexture and binds it with bindEntity.
 */
public abstract class FlatSpriteRenderer extends AbstractNavigation {

    protected FlatSpriteRenderer(BoxOutlineRenderer renderer) {
        super(renderer);
    }

    protected abstract ResourceKey getEntityTexture(AbstractAnimatedWidget entity);

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity) {
        return this.getEntityTexture(entity);
    }

    protected boolean bindEntity(AbstractAnimatedWidget entity) {
        return this.tryNavigate(entity);
    }

    /** What is drawn after the sprite (the base draws the name marker). */
    public void renderTileEntityAt(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
        super.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderTileEntityAt(entity, x, y, z, yaw, partialTicks);
    }
}
