/*
 * Carries a particle type, a flag, a size, the min and max corners of a box, an index and a
 * type-dependent list of integer arguments to and from a PacketBuffer. read and write use the same
 * field order, so both sides must keep it in step. The argument count is never sent; each side
 * takes it from the type's getArgCount. Visitors reach the packet through accept, which passes it
 * to NodeVisitor2.visit.
 */
package unnamed;

public class BoundsPacket implements Processor {

    private ParticleType type;
    private float size;
    private float minX;
    private float minY;
    private float minZ;
    private float maxX;
    private float maxY;
    private float maxZ;
    private int index;
    private boolean flag;

    /**
     * Holds the type-dependent arguments. Its length must be at least type.getArgCount() before
     * write is called, or write throws an index error.
     */
    private int[] values;

    private static final String CLASS_ID = "CL_00001308";

    public BoundsPacket() {
    }

    public BoundsPacket(ParticleType typeIn, boolean flagIn, float sizeIn, float minXIn, float minYIn, float minZIn, float maxXIn, float maxYIn, float maxZIn, int indexIn, int... values) {
        this.type = typeIn;
        this.flag = flagIn;
        this.size = sizeIn;
        this.minX = minXIn;
        this.minY = minYIn;
        this.minZ = minZIn;
        this.maxX = maxXIn;
        this.maxY = maxYIn;
        this.maxZ = maxZIn;
        this.index = indexIn;
        // The varargs array is stored as given, so later changes the caller makes to it show up
        // here.
        this.values = values;
    }

    @Override
    public void read(PacketBuffer c) {
        this.type = ParticleType.fromId(c.readInt());
        // An unknown id falls back to DEFAULT, so the number of arguments read below follows
        // DEFAULT's count.
        if (this.type == null) {
            this.type = ParticleType.DEFAULT;
        }
        this.flag = c.readBoolean();
        this.size = c.readFloat();
        this.minX = c.readFloat();
        this.minY = c.readFloat();
        this.minZ = c.readFloat();
        this.maxX = c.readFloat();
        this.maxY = c.readFloat();
        this.maxZ = c.readFloat();
        this.index = c.readInt();
        int count = this.type.getArgCount();
        this.values = new int[count];

        for (int i = 0; i < count; ++i) {
            // Arguments are read as varints, unlike the fixed-width ints read above.
            this.values[i] = c.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeInt(this.type.getId());
        c.writeBoolean(this.flag);
        c.writeFloat(this.size);
        c.writeFloat(this.minX);
        c.writeFloat(this.minY);
        c.writeFloat(this.minZ);
        c.writeFloat(this.maxX);
        c.writeFloat(this.maxY);
        c.writeFloat(this.maxZ);
        c.writeInt(this.index);
        int count = this.type.getArgCount();

        for (int i = 0; i < count; ++i) {
            c.writeVarInt(this.values[i]);
        }
    }

    public ParticleType getType() {
        return this.type;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public double getSize() {
        return this.size;
    }

    public double getMinX() {
        return this.minX;
    }

    public double getMinY() {
        return this.minY;
    }

    public float getMinZ() {
        return this.minZ;
    }

    public float getMaxX() {
        return this.maxX;
    }

    public float getMaxY() {
        return this.maxY;
    }

    public float getMaxZ() {
        return this.maxZ;
    }

    public int getIndex() {
        return this.index;
    }

    public int[] getValues() {
        // Returns the stored array itself, so callers can change the packet's arguments through
        // it.
        return this.values;
    }

    public void accept(NodeVisitor2 c) {
        c.visit(this);
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // c must also be a NodeVisitor2; otherwise the cast throws ClassCastException.
        accept((NodeVisitor2) c);
    }
}
