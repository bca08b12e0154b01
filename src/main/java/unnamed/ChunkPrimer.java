/*
 * Keeps a fixed grid of VertexBatch sections, 2·radius+1 cells wide in X and Z and 16 high, and
 * lets it follow a moving view point. populateChunk moves each X/Z column only by whole grid
 * spans, so a cell always sits in the slot given by its cell coordinate modulo the grid size.
 * setRegionDirty and getSection rely on that to find sections directly. setSize must run before
 * initSections, which takes the array length from the sizes.
 */
package unnamed;

public class ChunkPrimer
{
    protected final Config2 config;
    protected final World2 world;
    protected int sizeY;
    protected int sizeX;
    protected int sizeZ;
    /**
     * Flat array indexed (z·sizeY + y)·sizeX + x, so X varies fastest; every method here uses this
     * formula.
     */
    public VertexBatch[] sections;
    private static final String classId = "CL_00002531";

    public ChunkPrimer(final World2 world, final int radius, final Config2 config, final ComponentFactoryApi factory) {
        this.config = config;
        this.world = world;
        this.setSize(radius);
        this.initSections(factory);
    }

    protected void initSections(final ComponentFactoryApi factory) {
        this.sections = new VertexBatch[this.sizeX * this.sizeY * this.sizeZ];
        // The factory id follows loop order (x outer, z inner), not array index order.
        int counter = 0;
        for (int x = 0; x < this.sizeX; ++x) {
            for (int y = 0; y < this.sizeY; ++y) {
                for (int z = 0; z < this.sizeZ; ++z) {
                    final int idx = (z * this.sizeY + y) * this.sizeX + x;
                    final Vec3 pos = new Vec3(x * 16, y * 16, z * 16);
                    this.sections[idx] = factory.create(this.world, this.config, pos, counter++);
                }
            }
        }
    }

    public void flushSections() {
        final VertexBatch[] batches = this.sections;
        for (int count = batches.length, index = 0; index < count; ++index) {
            final VertexBatch batch = batches[index];
            // initSections fills every slot, so no null check is made.
            batch.flush();
        }
    }

    protected void setSize(final int radius) {
        this.sizeX = this.sizeZ = radius * 2 + 1;
        this.sizeY = 16;
    }

    public void populateChunk(final double viewX, final double viewZ) {
        // Grid span along X, also used for Z; this holds because setSize makes sizeX and sizeZ
        // equal.
        final int chunksTotal = this.sizeX * 16;
        final int originX = MathUtil.floor(viewX) - 8;
        final int originZ = MathUtil.floor(viewZ) - 8;
        for (int xIdx = 0; xIdx < this.sizeX; ++xIdx) {
            final int dX = this.snapToGrid(originX, chunksTotal, xIdx);
            for (int zIdx = 0; zIdx < this.sizeZ; ++zIdx) {
                final int dZ = this.snapToGrid(originZ, chunksTotal, zIdx);
                for (int yIdx = 0; yIdx < this.sizeY; ++yIdx) {
                    // Y is never re-homed, so rows stay at their initial heights.
                    final int dY = yIdx * 16;
                    final int idx = (zIdx * this.sizeY + yIdx) * this.sizeX + xIdx;
                    final VertexBatch vertexBatch = this.sections[idx];
                    final Vec3 newPos = new Vec3(dX, dY, dZ);
                    // Unchanged sections are skipped, so only columns that crossed the grid edge
                    // get a new cursor.
                    if (!newPos.equals(vertexBatch.getCursor())) {
                        vertexBatch.setCursor(newPos);
                    }
                }
            }
        }
    }

    // Moves a grid cell by whole multiples of the grid span so it stays centred on the origin
    private int snapToGrid(final int origin, final int span, final int index) {
        final int cellStart = index * 16;
        // The result lies in [origin − span/2, origin + span/2). Example: span 80, origin 92,
        // index 0 gives k = −52, adjusted to −131, divided to −1, so the cell moves to 80.
        int k = cellStart - origin + span / 2;
        if (k < 0) {
            // Integer division truncates toward zero; this pre-shift makes it round down when k is
            // negative.
            k -= span - 1;
        }
        k /= span;
        k *= span;
        return cellStart - k;
    }

    public void setRegionDirty(final int minX, final int minY, final int minZ, final int maxX, final int maxY, final int maxZ) {
        // Floor division maps block −1 to cell −1, not 0.
        final int minCellX = MathUtil.floorDiv(minX, 16);
        final int minCellY = MathUtil.floorDiv(minY, 16);
        final int minCellZ = MathUtil.floorDiv(minZ, 16);
        final int maxCellX = MathUtil.floorDiv(maxX, 16);
        final int maxCellY = MathUtil.floorDiv(maxY, 16);
        final int maxCellZ = MathUtil.floorDiv(maxZ, 16);
        for (int cellX = minCellX; cellX <= maxCellX; ++cellX) {
            // Java's % can be negative; adding the size maps −1 with sizeX 5 to slot 4.
            int wrappedX = cellX % this.sizeX;
            if (wrappedX < 0) {
                wrappedX += this.sizeX;
            }
            for (int cellY = minCellY; cellY <= maxCellY; ++cellY) {
                // Y is wrapped here, whereas getSection rejects out-of-range rows.
                int wrappedY = cellY % this.sizeY;
                if (wrappedY < 0) {
                    wrappedY += this.sizeY;
                }
                for (int cellZ = minCellZ; cellZ <= maxCellZ; ++cellZ) {
                    int wrappedZ = cellZ % this.sizeZ;
                    if (wrappedZ < 0) {
                        wrappedZ += this.sizeZ;
                    }
                    final int idx = (wrappedZ * this.sizeY + wrappedY) * this.sizeX + wrappedX;
                    this.sections[idx].setDirty(true);
                }
            }
        }
    }

    protected VertexBatch getSection(final Vec3 pos) {
        final int x = MathUtil.floorDiv(pos.getX(), 16);
        final int y = MathUtil.floorDiv(pos.getY(), 16);
        final int z = MathUtil.floorDiv(pos.getZ(), 16);
        // Rows below 0 or at sizeY and above give null instead of wrapping.
        if (y >= 0 && y < this.sizeY) {
            int wrappedX = x % this.sizeX;
            if (wrappedX < 0) {
                wrappedX += this.sizeX;
            }
            int wrappedZ = z % this.sizeZ;
            if (wrappedZ < 0) {
                wrappedZ += this.sizeZ;
            }
            final int idx = (wrappedZ * this.sizeY + y) * this.sizeX + wrappedX;
            return this.sections[idx];
        }
        return null;
    }
}
