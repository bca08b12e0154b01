/*
 * Draws an extra pass of the model held by a GlowOrbRenderer over a CylinderCarver, using a fixed
 * texture, blending and a full-bright lightmap. The render state is changed before the model draw
 * and reverted after it. The ParticleEmitter overload only casts and forwards here.
 */
package unnamed;

public class ShapeRenderer2 implements Painter {

	private static final ResourceKey DEFAULT_RESOURCE = new ResourceKey(StringDecoder.decode("OWFmZjgzMTAyYzdhYTliMDYyNjI1MDU2NzhkMmEwMmRmNWJiNWMyY2U3SOSC"));

	private final GlowOrbRenderer renderer;

	private static final String CLASS_ID = "CL_00002419";

	public ShapeRenderer2(GlowOrbRenderer c) {
		this.renderer = c;
	}

	public void render(CylinderCarver c, float x, float y, float z, float u, float v, float f4,
			float f5) {
		renderer.bindTexture(DEFAULT_RESOURCE);
		RenderState.enableBlend();
		RenderState.disableAlpha();
		RenderState.blendFunc(1, 1);
		RenderState.disableLighting();
		RenderState.depthFunc(514);
		// full-bright lightmap coordinates
		int i = 61680;
		// 61680 % 65536 = 61680 and 61680 / 65536 = 0, so the lightmap coordinates become (61680,
		// 0).
		int j = i % 65536;
		int k = i / 65536;
		TextureUnits.setLightmapTextureCoords(TextureUnits.lightmapTexUnit,
				(j / 1.0F), (k / 1.0F));
		RenderState.enableLighting();
		RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
		renderer.getModel().render(c, x, y, u, v, f4, f5);
		// Only z goes here; the model draw above takes x, y, u, v, f4 and f5.
		renderer.setLightmap(c, z);
		// Reverts the blend, alpha and depth-function changes made before the draw.
		RenderState.disableBlend();
		RenderState.enableAlpha();
		RenderState.depthFunc(515);
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void render(ParticleEmitter entity, float x, float y, float shadowSize,
			float yaw, float pitch, float frameOffset, float particleHandler) {
		// A non-CylinderCarver entity throws ClassCastException, and shadowSize fills the z slot.
		render((CylinderCarver) entity, x, y, shadowSize, yaw, pitch, frameOffset,
				particleHandler);
	}
}
