/*
 * Draws the queued vertex batches for one render layer from vertex buffers, then unbinds the array
 * buffer, resets GL state and empties the batch list.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexArrayRenderer2 extends AbstractBoundsTracker {
    private static final String CLASS_ID = "CL_00002533";

    @Override
    public void renderLayer(EnumBlockRenderType renderType) {
        // Before initialization nothing is drawn and queued batches are kept.
        if (initialized) {
            for (VertexBatch batch : (List<VertexBatch>) batches) {
                // The layer's enum ordinal picks the buffer, so reordering the enum changes which
                // buffer each layer reads.
                VertexBuffer2 buffer = batch.getVertexBuffer(renderType.ordinal());
                GlState.pushMatrix();
                preRenderBatch(batch);
                batch.applyTransform();
                buffer.bind();
                // Pointers are set after binding because their last argument is an offset into the
                // bound buffer.
                setupArrayPointers();
                // 7 = GL_QUADS
                buffer.draw(7);
                GlState.popMatrix();
            }
            GlHelper.bindBuffer(GlHelper.arrayBufferTarget,
                    0);
            GlState.resetState();
            batches.clear();
        }
    }

    // Interleaved 28-byte vertex: position floats, color bytes, texture floats, lightmap shorts
    private void setupArrayPointers() {
        // Offsets follow sizes: 3 floats take 12 bytes, 4 color bytes end at 16, 2 floats end at
        // 24, and 2 shorts fill the 28-byte stride.
        GL11.glVertexPointer(3, 5126, 28, 0L);
        GL11.glColorPointer(4, 5121, 28, 12L);
        GL11.glTexCoordPointer(2, 5126, 28, 16L);
        GlHelper.setClientActiveTexture(GlHelper.lightmapTextureUnit);
        GL11.glTexCoordPointer(2, 5122, 28, 24L);
        GlHelper.setClientActiveTexture(GlHelper.defaultTextureUnit);
    }
}
