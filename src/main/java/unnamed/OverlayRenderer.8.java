package unnamed;

public class OverlayRenderer implements Renderable2 {

    protected void applyTransition(ItemStack stack, ByteDoubleMapQuery query, ArmPose pose) {
        textureManager.bindTexture(Textures.ResourceLocation3);
        // Filtering is disabled only for this draw and restored at the end.
        textureManager.getTexture(Textures.ResourceLocation3).setFiltering(false, false);

        this.drawSelection(stack);
        RenderState.enableRescaleNormal();

        // 516 is GL_GREATER, so fragments with alpha at or below 0.1 are discarded.
        RenderState.alphaFunc(516, 0.1F);
        RenderState.enableBlend();

        // Color uses source alpha over one minus source alpha; written alpha is the source alpha
        // unchanged.
        RenderState.blendFuncSeparate(770, 771, 1, 0);

        RenderState.pushMatrix();

        // apply the transform that belongs to the requested view
        switch (pose) {
            case BLOCK:
                this.applyViewTransform(query.getResult().blockTransform);
                break;
            case BLUFF:
                this.applyViewTransform(query.getResult().blueFactor);
                break;
            case PAIRED:
                this.applyViewTransform(query.getResult().pairedTransform);
                break;
            case FLIPPED:
                this.applyViewTransform(query.getResult().flippedTransform);
                break;
            // Other poses render without a view transform.
            default:
                break;
        }

        this.renderWithTransform(stack, query);

        // Pairs with the push above so the view transform does not leak into later draws.
        RenderState.popMatrix();

        RenderState.disableRescaleNormal();

        RenderState.disableBlend();

        textureManager.bindTexture(Textures.ResourceLocation3);
        textureManager.getTexture(Textures.ResourceLocation3).restoreFiltering();
    }

}
