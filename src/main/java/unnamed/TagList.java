package unnamed;

/**
 * The scoreboard team packet the client's handler takes (NodeVisitor2); its senders (the server
 * scoreboard) wait on the team class, so it carries no data yet.
 */
public class TagList implements Processor {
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
