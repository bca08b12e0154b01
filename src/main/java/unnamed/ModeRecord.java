package unnamed;

/**
 * The chat message packet: one line the server sends a player for its chat (a broadcast chat
 * line or a command's answer).
 */
public class ModeRecord implements Processor {
    private ElementCollection message;

    public ModeRecord() {
    }

    public ModeRecord(ElementCollection message) {
        this.message = message;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.message = buffer.readElementCollection();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeElementCollection(this.message);
    }

    public ElementCollection getMessage() {
        return this.message;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        ((NodeVisitor2) visitor).visit(this);
    }
}
