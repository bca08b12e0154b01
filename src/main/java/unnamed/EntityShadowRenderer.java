/*
 * Draws an entity that carries a block state as that block, untextured, at the entity's position,
 * then passes the entity to the parent renderer; the generic entry point casts and delegates here.
 */
package unnamed;

public class EntityShadowRenderer extends AbstractNavigation {
	private static final String CLASS_ID = "CL_00000994";

	public EntityShadowRenderer(BoxOutlineRenderer rendermanager) {
		super(rendermanager);
		this.lineWidth = 0.5F;
	}

	public void renderShadow(FlyingMob entity, double x, double y, double z, float radius, float partialTicks) {
		if (entity.getState()!=null) {
			// The world's blocks are drawn in their map colours, without texture: so is this one.
			GlState.disableTexture2D();
			KeyedStore store =  entity.getState();
			Box block = store.getBlock();
			Vec3 offset = new Vec3(entity);						
			World2 world = entity.getWorld();
			// Draws only when the carried state is not the same object as the world's block at the
			// entity's cell and the block's layer is 3.
			if (store != world.getBlockState(offset) 
					&& block.getLayer() != -1
					&& block.getLayer() == 3) {
				GlState.pushMatrix();
				GlState.translate((float) x, (float) y, (float) z);
				GlState.enableBlend();
				IdRegistry registry = IdRegistry.getInstance();
				VertexBufferWriter buffer = registry.getBuffer();
				buffer.resetState();
				
				// Offsets vertices by the negated block position, minus half a block on x and z,
				// centring the block on the translated origin; zeroing afterwards keeps later
				// buffer users unshifted.
				buffer.setTranslation(-offset.getX() - 0.5f, -offset.getY(),-offset.getZ() - 0.5f);						
				new SectionBlockRenderer().renderBlock(store, offset, world, buffer);						
				buffer.setTranslation(0, 0, 0);
				registry.draw();
				GlState.disableBlend();
				GlState.popMatrix();
				super.renderEntity(entity, x, y, z, radius, partialTicks);
			}
			// Restores texturing whether or not the block was drawn.
			GlState.enableTexture2D();
		}
	}     

	protected ResourceKey getEntityTexture(FlyingMob entity) {
		return TextureAtlas.location; 
	}

	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget entity) {
		return getEntityTexture((FlyingMob) entity);
	}

	@Override
	public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float radius, float partialTicks) {
		renderShadow((FlyingMob) entity,x, y, z, radius, partialTicks);
	}
	
}
