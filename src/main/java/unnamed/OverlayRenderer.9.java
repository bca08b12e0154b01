package unnamed;

public class OverlayRenderer implements Renderable2 {

    public void drawOverlay(ItemStack stack, int x, int y) {
        ItemModel result = delegate.getResult(stack);
        // Paired with popMatrix below, so the GUI transform set up here does not carry over into
        // later drawing.
        GlState.pushMatrix();
        textureManager.bindTexture(TextureAtlas.ATLAS_LOCATION);
        // Blur and mipmapping are switched off while drawing; restoreLastBlurMipmap at the end
        // puts back the previous setting.
        textureManager.getTexture(TextureAtlas.ATLAS_LOCATION).setBlurMipmap(false, false);
        GlState.enableRescaleNormal();
        GlState.enableAlpha();
        // 516 = GL_GREATER
        GlState.alphaFunc(516, 0.1F);
        GlState.enableBlend();
        // 770, 771 = GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        GlState.blendFunc(770, 771);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        setupGuiTransform(x, y, result.isGui3d());
        drawSelection(result.getResult().gui);
        renderModel(stack, result);
        GlState.disableAlpha();
        GlState.disableRescaleNormal();
        GlState.disableLighting();
        GlState.popMatrix();
        textureManager.bindTexture(TextureAtlas.ATLAS_LOCATION);
        textureManager.getTexture(TextureAtlas.ATLAS_LOCATION).restoreLastBlurMipmap();
    }
}
