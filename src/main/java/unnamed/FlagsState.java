package unnamed;

/**
 * A play packet the server's handler takes (NodeVisitor); nothing in the code makes or sends one,
 * so it carries no data.
 */
public class FlagsState implements Processor {
    @Override
    public void read(PacketBuffer buffer) {
    }

    @Override
    public void write(PacketBuffer buffer) {
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        ((NodeVisitor) visitor).visit(this);
    }
}
