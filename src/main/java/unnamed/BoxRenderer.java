/*
 * Draws an experience orb as one tinted, textured quad, then hands the orb on to the base
 * renderer. The public bridge overloads cast the generic entity and forward it to the orb-specific
 * methods. The draw picks a 16-pixel cell from a 64-pixel sheet, applies the orb's packed light,
 * and pulses the colour with the orb's age.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BoxRenderer extends AbstractNavigation {
    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("MmNjYTkyNjAxM2UwM2RiYmNjNGMwMGMyODVkZjRjNGJhSOSC"));
    private static final String ID = "CL_00000993";

    public BoxRenderer(BoxOutlineRenderer outlineRenderer) {
        super(outlineRenderer);
        this.lineWidth = 0.15F;
        this.speedModifier = 0.75F;
    }

    public void renderEntity(ExperienceOrb2 orb, double x, double y, double z, float yaw, float partialTicks) {
        GlState.pushMatrix();
        GlState.translate((float) x, (float) y, (float) z);
        this.tryNavigate(orb);
        int textureIndex = orb.getTextureIndex();
        // Index modulo 4 picks the column and index divided by 4 picks the row; index 6 gives U
        // 0.5 to 0.75 and V 0.25 to 0.5.
        float minU = (float) (textureIndex % 4 * 16 + 0) / 64.0F;
        float maxU = (float) (textureIndex % 4 * 16 + 16) / 64.0F;
        float minV = (float) (textureIndex / 4 * 16 + 0) / 64.0F;
        float maxV = (float) (textureIndex / 4 * 16 + 16) / 64.0F;
        float quadSize = 1.0F;
        float centerX = 0.5F;
        float centerY = 0.25F;
        int brightness = orb.getPackedLight(partialTicks);
        // split the packed brightness into lightmap coordinates
        int lightU = brightness % 65536;
        int lightV = brightness / 65536;
        LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, (float) lightU / 1.0F, (float) lightV / 1.0F);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        float colorScale = 255.0F;
        float phase = ((float) orb.age + partialTicks) / 2.0F;
        // pulsing tint derived from the orb's age
        lightU = (int) ((MathUtil.sin(phase + 0.0F) + 1.0F) * 0.5F * colorScale);
        int green = (int) colorScale;
        lightV = (int) ((MathUtil.sin(phase + 4.1887903F) + 1.0F) * 0.1F * colorScale);
        int color = lightU << 16 | green << 8 | lightV;
        // Turned by the context's angle and pitch, then shrunk to 0.3 of its size.
        GlState.rotate(180.0F - this.renderContext.angle, 0.0F, 1.0F, 0.0F);
        GlState.rotate(-this.renderContext.pitch, 1.0F, 0.0F, 0.0F);
        float scale = 0.3F;
        GlState.scale(scale, scale, scale);
        IdRegistry tessellator = IdRegistry.getInstance();
        VertexBufferWriter buffer = tessellator.getBuffer();
        buffer.initDefaults();
        buffer.setColorWithAlpha(color, 128);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        // The quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75, at half alpha.
        buffer.addVertexWithUV(0.0F - centerX, 0.0F - centerY, 0.0D, minU, maxV);
        buffer.addVertexWithUV(quadSize - centerX, 0.0F - centerY, 0.0D, maxU, maxV);
        buffer.addVertexWithUV(quadSize - centerX, 1.0F - centerY, 0.0D, maxU, minV);
        buffer.addVertexWithUV(0.0F - centerX, 1.0F - centerY, 0.0D, minU, minV);
        tessellator.draw();
        GlState.disableBlend();
        GlState.enableBlend();
        GlState.popMatrix();
        // Runs after popMatrix, so the base renderer gets the untransformed matrix.
        super.renderEntity(orb, x, y, z, yaw, partialTicks);

    }

    protected ResourceKey getKey(ExperienceOrb2 orb) {
        return TEXTURE;
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity) {
        // Throws ClassCastException for any entity that is not an ExperienceOrb2.
        return this.getKey((ExperienceOrb2) entity);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderEntity((ExperienceOrb2) entity, x, y, z, yaw, partialTicks);
    }

}
