package unnamed;

public class BoundsLayout {

    private void renderOverlay(float partialTicks)
    {
    	Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        
        GlStateManager.color(1.0F, 1.0F, 1.0F, 0.9F);
        // 519 is GL_ALWAYS: with depth writes off, the overlay draws over all scene geometry and
        // leaves the depth buffer untouched for later passes.
        GlStateManager.depthFunc(519);
        GlStateManager.setDepthMask(false);
        GlStateManager.enableAlpha();
        // Colour uses GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA, so the 0.9 alpha blends; alpha uses
        // GL_ONE / GL_ZERO.
        GlStateManager.tryBlendFuncSeparate(770, 771, 1, 0);
        float size = 1F;
        
        // The sprite is drawn twice, shifted and turned to either side
        for (int side = 0; side < 2; ++side)
        {
            GlStateManager.pushMatrix();
            
            AtlasSprite sprite = client.getTextureMap().getSprite(ResourceLocation.of("MDQ5YmE1MjY5MGY4NGVlNzU0YWUxMWZmOTAzNTY2ZDFhY2FkOTAyOTliSOSC"));
            client.getTextureManager().bindTexture(TextureAtlas.LOCATION);
            
            float maxU = sprite.getMaxU();
            float minU = sprite.getMinU();
            float minV = sprite.getMinV();
            float maxV = sprite.getMaxV();
            
            // Centres the quad on the origin: size 1 gives x and y from -0.5 to 0.5.
            float left = (0.0F - size) / 2.0F;
            float right = left + size;
            float bottom = 0.0F - size / 2.0F;
            float top = bottom + size;
            float depth = -0.5F;
            
            // side*2-1 is -1 then +1, so x is +0.24 and the yaw -10°, then x is -0.24 and the yaw
            // +10°.
            GlStateManager.translate((-(side * 2 - 1)) * 0.24F, -0.3F, 0.0F);
            GlStateManager.rotate(((side * 2 - 1)) * 10.0F, 0.0F, 1.0F, 0.0F);
            buffer.begin();
            
            // V runs top-down in the atlas, so bottom vertices take maxV.
            buffer.addVertexWithUV(left, bottom, depth,
            		minU, maxV);
            
            buffer.addVertexWithUV(right, bottom, depth,
            		maxU, maxV);
            
            buffer.addVertexWithUV(right, top, depth,
            		maxU, minV);
            
            buffer.addVertexWithUV(left, top, depth,
            		minU, minV);
            
            tessellator.draw();
            GlStateManager.popMatrix();
        }
        
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.resetColor();
        GlStateManager.setDepthMask(true);
        // 515 is GL_LEQUAL; this and the depth mask undo the settings above.
        GlStateManager.depthFunc(515);
    }
    
}
