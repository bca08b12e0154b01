/*
 * Draws a stationary, flat, horizontal textured square that fades out and removes itself after 200
 * ticks. The tick method advances the age, and the render method combines that age with
 * partialTicks to get a smoothly interpolated opacity.
 */
package unnamed;

public class GlowParticle extends JitteredBoxModel {
    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NWRiNWExMmVkNGVmN2FlODliMmQxOTlmY2Y1OGM0MDZjMjdjNjlhMjljSOSC"));
    private int age;
    private int maxAge;
    private TextureManager textureManager;
    private static final String CLASS_ID = "CL_00000908";

    /**
     * Motion is zeroed after the superclass constructor runs, so any velocity that constructor
     * assigned is discarded.
     */
    protected GlowParticle(TextureManager textureManager, World2 world, double x, double y, double z) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.textureManager = textureManager;
        motionX = 0.0;
        motionY = 0.0;
        motionZ = 0.0;
        maxAge = 200;
    }

    @Override
    public void renderParticle(VertexBufferWriter buffer, AbstractAnimatedWidget entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // calculate age
        float progress = (age + partialTicks) / maxAge;
        // Progress 0.5 gives 2 - 0.5 = 1.5, which is clamped to 1 (alpha 0.2). Progress 0.9 gives
        // 0.38 (alpha 0.076). The fade only starts dropping below 1 once progress passes about
        // 0.707.
        float fade = 2.0F - progress * progress * 2.0F;

        // don't fade up at beginning
        if (fade > 1.0F) {
            fade = 1.0F;
        }

        // set opacity
        float alpha = fade * 0.2F;

        // set up render state
        RenderState.enableBlend();

        // texture size
        float halfSize = 0.125F;

        // calculate rendering position
        float centerX = (float) (posX - originOffsetX);
        float centerY = (float) (posY - originOffsetY);
        float centerZ = (float) (posZ - originOffsetZ);

        // get brightness
        float brightness = getBrightness(partialTicks);

        // bind texture
        textureManager.bindTexture(TEXTURE);

        RenderState.disableAlphaTest();
        RenderState.blendFunc(770, 771);

        // start rendering
        buffer.begin();

        // set color
        buffer.setColor(brightness, brightness, brightness, alpha);

        // render quad
        buffer.addVertex(centerX - halfSize, centerY, centerZ + halfSize, 0.0, 1.0);
        // All four vertices share centerY, so the quad lies flat and spans 0.25 units on X and Z.
        // Its UV corners cover the whole texture.
        buffer.addVertex(centerX + halfSize, centerY, centerZ + halfSize, 1.0, 1.0);
        buffer.addVertex(centerX + halfSize, centerY, centerZ - halfSize, 1.0, 0.0);
        buffer.addVertex(centerX - halfSize, centerY, centerZ - halfSize, 0.0, 0.0);

        // finish rendering
        Tessellator.getInstance().draw();

        // restore render state
        RenderState.disableBlend();
        // This re-enables the alpha test that was disabled before drawing.
        RenderState.enableAlpha();
    }

    @Override
    public void tick() {
        // Removal happens on the tick where age equals maxAge, which is when render progress would
        // reach 1 and the fade reaches 0.
        age++;
        if (age == maxAge) {
            remove();
        }
    }

    @Override
    public int getLayer() {
        return 3;
    }
}
