package unnamed;

public class OverlayRenderer implements Renderable2 {

    /**
     * Blending, lighting, depth and matrix mode are changed here; the closing steps set depth back
     * and rebind the block atlas.
     */
    private void applyDefaultState(ByteDoubleMapQuery defaultState) {
        RenderState.depthMask(false);
        RenderState.depthFunc(514);
        RenderState.enableBlend();
        RenderState.blendFunc(768, 1);
        textureManager.bindTexture(effectTexture);
        RenderState.matrixMode(5890);
        // Each pass sits in its own push/pop so its scale, scroll and rotation don't carry into
        // the next pass.
        RenderState.pushMatrix();
        RenderState.scale(8.0F, 8.0F, 8.0F);
        // the overlay texture scrolls with time, in two passes at different speeds and angles
        RenderState.translate(GameClock.getSystemTime() % 3000L / 3000.0F / 8.0F, 0.0F, 0.0F);
        RenderState.rotate(-50.0F, 0.0F, 0.0F, 1.0F);
        renderModel(defaultState, -8372020);
        RenderState.popMatrix();
        RenderState.pushMatrix();
        RenderState.scale(8.0F, 8.0F, 8.0F);
        // Second pass scrolls backwards with a 4873 ms period; at 2436 ms the offset is about
        // -0.0625, always within (-0.125, 0].
        RenderState.translate(-(GameClock.getSystemTime() % 4873L / 4873.0F / 8.0F), 0.0F, 0.0F);
        RenderState.rotate(10.0F, 0.0F, 0.0F, 1.0F);
        renderModel(defaultState, -8372020);
        RenderState.popMatrix();
        RenderState.matrixMode(5888);
        RenderState.blendFunc(770, 771);
        RenderState.enableLighting();
        RenderState.depthFunc(515);
        RenderState.depthMask(true);
        textureManager.bindTexture(TextureLocations.BLOCK_ATLAS);
    }

    private void applyTransform(VertexBufferWriter writer, IndexedValue textureModel) {

        BlockPos2 blockPos = textureModel.getOwner().getPos();
        writer.setOffset(blockPos.getX(),
                blockPos.getY(),
                blockPos.getZ());
    }

    private void applyIndexedTransform(VertexBufferWriter writer, IndexedValue textureModel, int i) {
        writer.write(textureModel.getValue());
        writer.setIndex(i);
        applyTransform(writer, textureModel);
    }
}
