package unnamed;

/**
 * A play packet the client's handler takes (NodeVisitor2); nothing in the code makes or sends
 * one, so it carries no data.
 */
public class NodeVisitor5 implements Processor {
    @Override
    public void read(PacketBuffer buffer) {
    }

    @Override
    public void write(PacketBuffer buffer) {
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        ((NodeVisitor2) visitor).visit(this);
    }
}
