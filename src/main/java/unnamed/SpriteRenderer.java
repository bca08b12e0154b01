/*
 * Draws an extra, additively blended pass of a mob's model under a fixed lightmap value, then
 * restores the mob's own light and hands back to the renderer. render casts the emitter and calls
 * renderPart, which pushes render state first and pops it last so the blend, depth-mask and colour
 * changes stay local. isVisible always returns false.
 */
package unnamed;

public class SpriteRenderer implements Painter
{
    private final ShadowRenderer4 renderer;
    private static final String ID = "CL_00002410";

    public SpriteRenderer(ShadowRenderer4 renderer)
    {
        this.renderer = renderer;
    }

    public void renderPart(WanderingMobEntity mob, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.renderer.navigate(KEY);
        RenderState.pushState();
        RenderState.enableBlend();
        // blendFunc(1, 1) adds the source colour onto the destination, so the part brightens what
        // lies behind it instead of covering it.
        RenderState.blendFunc(1, 1);

        // Depth writes are turned off only for invisible mobs.
        if(mob.isInvisible()) {
            RenderState.setDepthMask(false);
        } else {
            RenderState.setDepthMask(true);
        }

        // full brightness while drawing the glowing part
        int i = 61680;
        // 61680 splits into 61680 % 65536 = 61680 and 61680 / 65536 = 0, which become the two
        // lightmap coordinates.
        int i1 = i % 65536;
        int i2 = i / 65536;
        LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, (float) i1 / 1.0F, (float) i2 / 1.0F);


        RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderer.getModel().render(mob, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // restore the mob's own light level
        int i3 =  mob.getPackedLight(partialTicks);
        // The packed light is split the same way into its low and high 16-bit halves.
        int i4 = i3 % 65536;
        int i5 = i3 / 65536;
        LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, (float) i4 / 1.0F, (float) i5 / 1.0F);


        this.renderer.renderAt(mob, partialTicks);
        RenderState.resetColor();
        RenderState.popState();
    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public void render(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The cast throws ClassCastException if the emitter is not a WanderingMobEntity.
        renderPart((WanderingMobEntity)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
    
    private static final ResourceKey KEY = new ResourceKey(StringDecoder.decode("MDZkZGQwY2ViMzQ2ZTUxYmNmMjZlYThmZDdmN2M1MTZjZmRjN2EwSOSC"));
}
