/*
 * Draws a model layer with a texture blended additively at full lightmap brightness. renderLayer
 * sets the blend, depth and lightmap state, draws through the wrapped renderer's model, passes the
 * z argument to setLightmap, then turns blending off and alpha back on. render is the Painter
 * entry point that casts the emitter and forwards to renderLayer.
 */
package unnamed;

public class CanvasRenderer implements Painter
{
	private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NmQ1ZTczNWU3YmRkNGYyZjg3NTQwMmJmZTVjZjZkNjRlODExNGQ5NThjSOSC"));

	private final JitterRenderer renderer;

	private static final String CLASS_ID = "CL_00002418";

	public CanvasRenderer(final JitterRenderer renderer)
	{
		this.renderer = renderer;
	}

	public void renderLayer(final ConfidenceCheck check, final float x, final float y, final float z, final float rotX, final float rotY, final float rotZ, final float scale)
	{
		renderer.bindTexture(TEXTURE);

		GlStateHelper.enableBlend();
		GlStateHelper.disableAlpha();
		// Factors (1, 1) add the layer's colour to whatever is already drawn.
		GlStateHelper.blendFunc(1, 1);
		GlStateHelper.disableLighting();

		// For invisible checks the depth buffer is left unwritten, so the layer does not hide what
		// is drawn after it.
		if (check.isInvisible())
			GlStateHelper.depthMask(false);
		else
			GlStateHelper.depthMask(true);

		// full-bright lightmap coordinates
		int value = 61680;
		// 61680 % 65536 is 61680 and 61680 / 65536 is 0, so the first lightmap coordinate gets
		// 61680 and the second gets 0.
		int low = value % 65536;
		int high = value / 65536;
		LightmapHelper.setLightmapCoords(LightmapHelper.lightmapTextureUnit, low / 1.0F, high / 1.0F);

		GlStateHelper.enableLighting();
		GlStateHelper.color(1.0F, 1.0F, 1.0F, 1.0F);

		renderer.getModel().render(check, x, y, rotX, rotY, rotZ, scale);
		renderer.setLightmap(check, z);

		GlStateHelper.disableBlend();

		GlStateHelper.enableAlpha();
	}

	public boolean combinesTextures()
	{
		return false;
	}

	@Override
	public void render(ParticleEmitter emitter, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The emitter must be a ConfidenceCheck or the cast throws ClassCastException; the
		// arguments shift, so partialTicks becomes z and ageInTicks becomes rotX.
		this.renderLayer((ConfidenceCheck) emitter, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}

	@Override
	public boolean isVisible()
	{
		// Returns false, the value of combinesTextures.
		return this.combinesTextures();
	}
}
