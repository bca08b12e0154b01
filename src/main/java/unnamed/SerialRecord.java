/*
 * Carries a position, a small kind code and an NBT compound through a packet buffer; read and
 * write use the same field order, so each mirrors the other.
 */
package unnamed;

public class SerialRecord implements Processor
{
    private Vec3 source;
    private int kind;
    private NbtCompound nbt;
    private static final String CLASS_ID = "CL_00001285";

    public SerialRecord()
    {
    }

    public SerialRecord(Vec3 source, int kind, NbtCompound nbt)
    {
        this.source = source;
        this.kind = kind;
        this.nbt = nbt;
    }

    @Override
    public void read(PacketBuffer c)
    {
        this.source = c.readVec3();
        // Read unsigned, so kind returns in 0–255; a kind of 300, written as a byte, comes back as
        // 44.
        this.kind = c.readUnsignedByte();
        this.nbt = c.readNbt();
    }

    @Override
    public void write(PacketBuffer c)
    {
        c.writeVec3(this.source);
        c.writeByte((byte) this.kind);
        c.writeNbt(this.nbt);
    }

    public void accept(NodeVisitor2 c)
    {
        c.visit(this);
    }

    public Vec3 getSource()
    {
        return this.source;
    }

    public int getKind()
    {
        return this.kind;
    }

    public NbtCompound getNbt()
    {
        return this.nbt;
    }

    @Override
    public void visit(ValueVisitor2 c)
    {
        // The cast throws ClassCastException unless the visitor also implements NodeVisitor2.
        this.accept((NodeVisitor2) c);
    }
}
