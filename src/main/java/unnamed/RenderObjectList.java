/*
 * Draws the display list of each queued vertex batch for one render type, but only while the list
 * is marked dirty, and then empties the queue.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderObjectList extends AbstractBoundsTracker {

    private static final String registryName = "CL_00000957";

    @Override
    public void render(final EnumBlockRenderType renderType) {
        if (this.dirty) {
            for (final VertexBatch batch : (List<VertexBatch>)this.batches) {
                final EnumSlotContainer container = (EnumSlotContainer)batch;
                GlState.pushMatrix();
                this.computeBounds(batch); batch.applyTransform();
                // Each batch must also be an EnumSlotContainer, because the list to call is chosen
                // by render type and the container's current state.
                GL11.glCallList(container.indexOf(renderType, container.getState()));
                GlState.popMatrix();
            }
            GlState.resetColor();
            this.batches.clear();
        }
    }
}
