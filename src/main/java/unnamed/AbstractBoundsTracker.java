/*
 * Gathers vertex batches for subclasses to draw in render; reset clears them, sets the dirty flag
 * and stores the origin that computeBounds subtracts from a batch's cursor.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class AbstractBoundsTracker {
    private double width;
    private double height;
    private double depth;
    protected List batches = Lists.newArrayListWithCapacity(17424);
    protected boolean dirty;
    private static final String __OBFID = "CL_00002563";

    public void reset(double x, double y, double z) {
        this.dirty = true;
        this.batches.clear();
        width = x;
        height = y;
        depth = z;
    }

    public void computeBounds(VertexBatch batch) {
        Vec3 cursor = batch.getCursor();
        // Offset is cursor minus origin, e.g. cursor x 18 with origin x 16 translates by 2; values
        // narrow to float.
        GlState.translate((float) (cursor.getX() - width), (float) (cursor.getY() - height), (float) (cursor.getZ() - depth));
    }

    public void addBatch(VertexBatch batch, EnumBlockRenderType renderType) {
        batches.add(batch);
    }

    public abstract void render(EnumBlockRenderType renderType);
}
