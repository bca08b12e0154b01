package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Collects quads into a native buffer for one draw. The layout is settled by the first vertex:
 * position and texture coordinates, with a colour between them when a colour was set before it.
 * {@link VertexArrayRenderer} draws the buffer and resets it.
 */
public class VertexBufferWriter {
    static final IndexedItemList POSITION_TEX = new IndexedItemList();
    static final IndexedItemList POSITION_COLOR_TEX = new IndexedItemList();
    static final IndexedItemList POSITION_TEX_NORMAL = new IndexedItemList();

    static {
        POSITION_TEX.add(new Allocation(0, Slot.PRIMARY, Kind.FIRST, 3));
        POSITION_TEX.add(new Allocation(0, Slot.PRIMARY, Kind.THIRD, 2));
        POSITION_COLOR_TEX.add(new Allocation(0, Slot.PRIMARY, Kind.FIRST, 3));
        POSITION_COLOR_TEX.add(new Allocation(0, Slot.SECONDARY, Kind.SECOND, 4));
        POSITION_COLOR_TEX.add(new Allocation(0, Slot.PRIMARY, Kind.THIRD, 2));
        POSITION_TEX_NORMAL.add(new Allocation(0, Slot.PRIMARY, Kind.FIRST, 3));
        POSITION_TEX_NORMAL.add(new Allocation(0, Slot.PRIMARY, Kind.THIRD, 2));
        POSITION_TEX_NORMAL.add(new Allocation(0, Slot.QUATERNARY, Kind.FOURTH, 3));
        POSITION_TEX_NORMAL.add(new Allocation(0, Slot.QUATERNARY, Kind.FIFTH, 1));
    }

    private final ByteBuffer buffer;
    private IndexedItemList format;
    private int vertexCount;
    private boolean hasColor;
    private int normal = -1;
    private int red, green, blue, alpha;
    private double xOffset, yOffset, zOffset;
    private int drawMode = 7;

    /** @param capacity size of the buffer in bytes */
    public VertexBufferWriter(int capacity) {
        this.buffer = ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
    }

    /** Starts a new batch of quads without a colour. */
    public void initDefaults() {
        this.resetState();
    }

    public void setColor(float r, float g, float b, float a) {
        this.hasColor = true;
        this.red = (int) (r * 255.0F) & 255;
        this.green = (int) (g * 255.0F) & 255;
        this.blue = (int) (b * 255.0F) & 255;
        this.alpha = (int) (a * 255.0F) & 255;
    }

    /** An opaque colour (alpha 1). */
    public void setColor(float r, float g, float b) {
        this.setColor(r, g, b, 1.0F);
    }

    /** The same as addVertexWithUV, under the name particle callers use. */
    public void addTexturedVertex(double x, double y, double z, double u, double v) {
        this.addVertexWithUV(x, y, z, u, v);
    }

    /** The same as addVertexWithUV (the still item-icon particle, ColoredParticle). */
    public void putVertex(double x, double y, double z, double u, double v) {
        this.addVertexWithUV(x, y, z, u, v);
    }

    /** Colour given as packed RGB with a separate alpha, each 0..255. */
    public void setColorWithAlpha(int rgb, int alpha) {
        this.setColor((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, alpha / 255.0F);
    }

    /** Normal of the vertices added from now on, each component -1..1 packed into a signed byte. */
    public void setNormal(float x, float y, float z) {
        this.normal = ((byte) (x * 127.0F) & 255) | ((byte) (y * 127.0F) & 255) << 8 | ((byte) (z * 127.0F) & 255) << 16;
        if (this.buffer.order() == java.nio.ByteOrder.BIG_ENDIAN) {
            this.normal = Integer.reverseBytes(this.normal);
        }
    }

    /** Moves every vertex added from now on by the given offset. */
    public void setTranslation(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    /** The same as setTranslation (the piston moving-block renderer BeamRenderer). */
    public void addColorDelta(double x, double y, double z) {
        this.setTranslation(x, y, z);
    }

    public void addVertex(double x, double y, double z) {
        this.addVertexWithUV(x, y, z, 0.0D, 0.0D);
    }

    public void addVertexUV(double x, double y, double z, double u, double v) {
        this.addVertexWithUV(x, y, z, u, v);
    }

    /** The same as setNormal (the small fireball renderer ColoredTileRenderer). */
    public void packColor(float x, float y, float z) {
        this.setNormal(x, y, z);
    }

    /** The same as addVertexWithUV (the small fireball renderer ColoredTileRenderer). */
    public void addQuadVertex(float x, float y, double z, float u, float v) {
        this.addVertexWithUV(x, y, z, u, v);
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        if (this.vertexCount == 0) {
            this.format = this.normal != -1 ? POSITION_TEX_NORMAL : this.hasColor ? POSITION_COLOR_TEX : POSITION_TEX;
            this.buffer.clear();
        }
        this.buffer.putFloat((float) (x + this.xOffset)).putFloat((float) (y + this.yOffset)).putFloat((float) (z + this.zOffset));
        if (this.format == POSITION_COLOR_TEX) {
            this.buffer.put((byte) this.red).put((byte) this.green).put((byte) this.blue).put((byte) this.alpha);
        }
        this.buffer.putFloat((float) u).putFloat((float) v);
        if (this.format == POSITION_TEX_NORMAL) {
            this.buffer.putInt(this.normal);
        }
        ++this.vertexCount;
    }

    /** The draw mode of the batch (7, quads, is the only one drawn). */
    public void setMode(int mode) {
        this.drawMode = mode;
    }

    /** Starts a new batch in the given layout: with a colour per vertex for POSITION_COLOR_TEX. */
    public void setFormat(IndexedItemList format) {
        this.resetState();
        this.hasColor = format == POSITION_COLOR_TEX;
    }

    /** The same as setTranslation, under the name the render sections call it by. */
    public void setOffset(double x, double y, double z) {
        this.setTranslation(x, y, z);
    }

    /** Ends the batch: the vertices stay until the buffer is drawn or started again. */
    public void finishDrawing() {
    }

    /**
     * Sorts the quads far to near from the eye point (x, y, z), given in the buffer's own
     * coordinates, so translucent faces blend right, and hands back the sorted vertices.
     */
    public ChunkData captureSortState(float x, float y, float z) {
        int quadInts = this.format.getVertexSize(); // 4 vertices of getVertexSize() / 4 ints each
        int quads = this.vertexCount / 4;
        int[] data = new int[quads * quadInts];
        this.ints().get(data, 0, data.length);
        Integer[] order = new Integer[quads];
        final float[] distance = new float[quads];
        int stride = this.format.getVertexSize() / 4;
        for (int q = 0; q < quads; ++q) {
            order[q] = q;
            float cx = 0.0F, cy = 0.0F, cz = 0.0F;
            for (int v = 0; v < 4; ++v) {
                int at = q * quadInts + v * stride;
                cx += Float.intBitsToFloat(data[at]);
                cy += Float.intBitsToFloat(data[at + 1]);
                cz += Float.intBitsToFloat(data[at + 2]);
            }
            float dx = cx / 4.0F - x, dy = cy / 4.0F - y, dz = cz / 4.0F - z;
            distance[q] = dx * dx + dy * dy + dz * dz;
        }
        java.util.Arrays.sort(order, (a, b) -> Float.compare(distance[b], distance[a]));
        int[] sorted = new int[data.length];
        for (int q = 0; q < quads; ++q) {
            System.arraycopy(data, order[q] * quadInts, sorted, q * quadInts, quadInts);
        }
        this.ints().put(sorted);
        return new ChunkData(this, sorted, this.vertexCount, 0, this.format);
    }

    /** Puts back the vertices of an earlier sort state. */
    public void restoreSortState(ChunkData state) {
        this.ints().put(state.getData());
        this.vertexCount = state.getCount();
        this.format = state.getPalette();
        this.buffer.limit(this.buffer.capacity()).position(this.vertexCount * this.format.getVertexSize());
    }

    /** The buffer's ints from its start. */
    private java.nio.IntBuffer ints() {
        return this.buffer.duplicate().order(this.buffer.order()).position(0).limit(this.buffer.capacity()).asIntBuffer();
    }

    public IndexedItemList getItemList() {
        return this.format;
    }

    /** The written vertices, from the start of the buffer. */
    public ByteBuffer getByteBuffer() {
        this.buffer.limit(this.vertexCount * (this.format == null ? 0 : this.format.getVertexSize()));
        this.buffer.position(0);
        return this.buffer;
    }

    public int getDrawMode() {
        return this.drawMode;
    }

    /** Starts a new batch of vertices making the given GL primitive (5: a triangle strip); quads again after the batch. */
    public void setState(int mode) {
        this.resetState();
        this.drawMode = mode;
    }

    public int getVertexCount() {
        return this.vertexCount;
    }

    /** Forgets the vertices and the colour. */
    public void resetState() {
        this.vertexCount = 0;
        this.drawMode = 7;
        this.hasColor = false;
        this.normal = -1;
        this.buffer.clear();
    }

    /** Starts a new batch of quads, as initDefaults. */
    public void startDrawingQuads() {
        this.initDefaults();
    }

    /** Opaque colour given as packed RGB. */
    public void setColor(int rgb) {
        this.setColorWithAlpha(rgb, 255);
    }

    /** The same as startDrawingQuads (particles drawing themselves). */
    public void begin() {
        this.initDefaults();
    }

    /** The same as startDrawingQuads (beam renderer). */
    public void startQuads() {
        this.initDefaults();
    }

    /** The same as startDrawingQuads (fishing hook renderer). */
    public void beginVertices() {
        this.initDefaults();
    }

    /** The same as addVertexWithUV. */
    public void addVertex(double x, double y, double z, double u, double v) {
        this.addVertexWithUV(x, y, z, u, v);
    }

    /** Starts a new batch drawn in the given GL mode (3: a line strip). */
    public void startDrawing(int mode) {
        this.resetState();
        this.setMode(mode);
    }

    /** The same as setColor(int): opaque packed RGB. */
    public void setOpaqueColor(int rgb) {
        this.setColor(rgb);
    }

    /** The same as addVertex(x, y, z): a point with no texture position. */
    public void addPosition(double x, double y, double z) {
        this.addVertex(x, y, z);
    }

    /** The same as addVertexWithUV. */
    public void putPixel(double x, double y, double z, double u, double v) {
        this.addVertexWithUV(x, y, z, u, v);
    }
}
