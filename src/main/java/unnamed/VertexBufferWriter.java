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

    public void addVertex(double x, double y, double z) {
        this.addVertexWithUV(x, y, z, 0.0D, 0.0D);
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
        return 7;
    }

    public int getVertexCount() {
        return this.vertexCount;
    }

    /** Forgets the vertices and the colour. */
    public void resetState() {
        this.vertexCount = 0;
        this.hasColor = false;
        this.normal = -1;
        this.buffer.clear();
    }
}
