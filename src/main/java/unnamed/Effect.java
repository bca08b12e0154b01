/*
 * Carries one int id, which read and write move through a PacketBuffer as a single int, and hands
 * itself to visitors.
 */
package unnamed;

public class Effect implements Processor {
    private int id;
    private static final String CLASS_ID = "CL_00001359";

    public Effect() {
    }

    public Effect(int i) {
        id = i;
    }

    public void visit(NodeVisitor c) {
        c.visit(this);
    }

    @Override
    public void read(PacketBuffer c) {
        id = c.readInt();
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeInt(id);
    }

    public int getId() {
        return id;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // The cast selects the visit(NodeVisitor) overload instead of recursing into this method,
        // and throws ClassCastException if c is not a NodeVisitor.
        visit((NodeVisitor) c);
    }
}
