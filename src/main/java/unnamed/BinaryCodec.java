package unnamed;

public class BinaryCodec
implements Processor {
    private int type;
    private int value;
    private static final String classId = "CL_00001282";

    public BinaryCodec() {
    }

    public BinaryCodec(AbstractAnimatedWidget c, int value) {
        this.type = c.getOffset();
        this.value = value;
    }

    /**
     * The value is read unsigned, so it stays within 0..255.
     */
    public void write(PacketBuffer c) {
        this.type = c.readType();
        this.value = c.readUnsignedByte();
    }

    /**
     * Same order as write: type first, then one byte.
     */
    public void read(PacketBuffer c) {
        c.writeType(this.type);
        c.writeByte(this.value);
    }

    public void accept(NodeVisitor2 c) {
        c.visit(this);
    }

    public int getType() {
        return this.type;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        this.accept((NodeVisitor2)c);
    }
}
