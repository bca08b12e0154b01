/*
 * Draws the entity with a winged model and an extra sprite layer, passing 1.0f to the base
 * constructor.
 */
package unnamed;

public class ShadowRenderer4 extends LineRenderer {
	
	public ShadowRenderer4(BoxOutlineRenderer context) {
		super(context, new WingedCreatureModel(), 1.0f);
		this.addLayer(new SpriteRenderer(this));
	}
	
	protected float getMaxAngle(WanderingMobEntity entity) {
		return 180.0f;
	}
	
	protected ResourceKey getTexture(WanderingMobEntity entity) {
		return texture;
	}
	
	
	/**
	 * Both overrides cast the base-class argument, so any entity that is not a WanderingMobEntity
	 * throws ClassCastException.
	 */
	@Override
	protected float getDeathMaxRotation(ParticleEmitter entity) {
		return this.getMaxAngle((WanderingMobEntity) entity);
	}
	
	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget entity) {
		return this.getTexture((WanderingMobEntity) entity);
	}

	
	/**
	 * One texture is shared by every instance, because getTexture ignores its argument.
	 */
	private static final ResourceKey texture = new ResourceKey(StringDecoder.decode("NDQ2NDJjZjA4ZDNmNDQwZjIzMWE1NWRmYzMyZGNjYWVlOWU1NDQ4NmU1YmY3SOSC"));

	private static final String registryId = "CL_00001027";
}
