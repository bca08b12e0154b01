/*
 * Packet that carries an int id taken from a widget, plus a small value. It is serialized as a
 * four-byte int followed by one byte, so read must mirror write's field order.
 */
package unnamed;

public class BinaryCodec
implements Processor {
    private int type;
    private int value;
    private static final String classId = "CL_00001282";

    public BinaryCodec() {
    }

    public BinaryCodec(AbstractAnimatedWidget c, int value) {
        this.type = c.getId();
        this.value = value;
    }

    public void read(PacketBuffer c) {
        this.type = c.readInt();
        // Read as unsigned, so the decoded value always falls in 0–255.
        this.value = c.readUnsignedByte();
    }

    public void write(PacketBuffer c) {
        c.writeInt(this.type);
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
        // Routes the generic visitor to the typed accept overload through a cast.
        this.accept((NodeVisitor2)c);
    }
}
