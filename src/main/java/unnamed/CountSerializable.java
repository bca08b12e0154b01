/*
 * Carries one count over a PacketBuffer as a single byte; read overwrites it with the byte read
 * and write emits it.
 */
package unnamed;

public class CountSerializable implements Processor {
    private int count;
    private static final String ID = "CL_00001324";

    public CountSerializable() {
    }

    public CountSerializable(int i) {
        this.count = i;
    }

    @Override
    public void read(PacketBuffer c) {
        this.count = c.readByte();
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeByte(this.count);
    }

    public void acceptVisitor(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void visit(ValueVisitor2 valueVisitor) {
        // The passed ValueVisitor2 must also be a NodeVisitor2, or the cast throws
        // ClassCastException.
        acceptVisitor((NodeVisitor2) valueVisitor);
    }
}
