package unnamed;

public class EntityShadowRenderer extends AbstractNavigation {
	private static final String CLASS_ID = "CL_00000994";

	public EntityShadowRenderer(BoxOutlineRenderer rendermanager) {
		super(rendermanager);
		this.shadowScale = 0.5F;
	}

	public void renderShadow(FlyingMob entity, double x, double y, double z, float radius, float partialTicks) {
		if (entity.getShadowRoot()!=null) {
			this.bindTexture(ShadowTextures.SHADOW_TEXTURE);
			KeyedStore store =  entity.getShadowRoot();
			Box block = store.getBox();
			Vec3 offset = new Vec3(entity);						
			World2 world = entity.getWorld();
			// Drawn only when the shadow root is not the store at the entity's own position and
			// its box index is 3; otherwise nothing is drawn, not even the base shadow.
			if (store != world.getStoreAt(offset) 
					&& block.getIndex() != -1
					&& block.getIndex() == 3) {
				// Each push is matched by the pop below, so the translate and blend stay scoped to
				// this draw.
				GlState.push();
				GlState.translate((float) x, (float) y, (float) z);
				GlState.enableBlend();
				IdRegistry registry = IdRegistry.getInstance();
				VertexBufferWriter buffer = registry.getBuffer();
				buffer.resetState();
				buffer.setBuffer(BufferModes.QUADS);					
				// An entity at (10, 64, 3) starts at (-10.5, -64, -3.5).
				buffer.addVertex(-offset.getX() - 0.5f, -offset.getY(),-offset.getZ() - 0.5f);						
				InteractionHandler handler = Dispatcher.getInstance().getShadowHandler();
				ByteDoubleMapQuery query = handler.query(store,world, (Vec3) null);
				handler.getPipeline().apply(world, query, store,offset, buffer, false);						
				buffer.addVertex(0, 0, 0);
				registry.draw();
				GlState.disableBlend();
				GlState.pop();
				super.renderShadow(entity, x, y, z, radius, partialTicks);
			}
		}
	}     

	protected ResourceKey getEntityTexture(FlyingMob entity) {
		return ShadowTextures.SHADOW_TEXTURE; 
	}

	@Override
	protected ResourceKey getEntityTexture(AbstractAnimatedWidget entity) {
		return getEntityTexture((FlyingMob) entity);
	}

	@Override
	public void renderShadow(AbstractAnimatedWidget entity, double x, double y, double z, float radius, float partialTicks) {
		// Throws ClassCastException for any entity that is not a FlyingMob.
		renderShadow((FlyingMob) entity,x, y, z, radius, partialTicks);
	}
	
}
