/*
 * Draws a mob at 0.7 size with one fixed texture; every texture lookup funnels into the Sprite2
 * overload, so targets must be Sprite2 instances or the casts throw.
 */
package unnamed;

public class ScaledMobRenderer extends ShadowRenderer4
{
	private static final ResourceKey TEXTURE = new ResourceKey( StringDecoder.decode( ( "MThmZGJhNTg4NmUyZjkzNDI2NmVhNjk4ZWY0OTc4N2UxSOSC" ) ) );
	private static final String LEGACY_ID = "CL_00000982";

	public ScaledMobRenderer( BoxOutlineRenderer context )
	{
		super( context );
		// Relative to the inherited width: 2.0 becomes 1.4.
		lineWidth *= 0.7F;
	}

	protected void applyScale( Sprite2 sprite, float scale )
	{
		GlState.scale( 0.7F, 0.7F, 0.7F );
	}

	protected ResourceKey getTexture( Sprite2 sprite )
	{
		return TEXTURE;
	}

	@Override
	protected ResourceKey getTexture( WanderingMobEntity sprite )
	{
		return getTexture( ( Sprite2 ) sprite );
	}

	@Override
	protected void beforeRender( ParticleEmitter target, float partialTicks )
	{
		// applyScale ignores partialTicks and always scales by 0.7.
		applyScale( ( Sprite2 ) target, partialTicks );
	}

	@Override
	protected ResourceKey getKey( AbstractAnimatedWidget target )
	{
		return getTexture( ( Sprite2 ) target );
	}
}
