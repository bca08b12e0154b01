package unnamed;

/**
 * Sent by the server during play to end the connection, carrying the reason; the client's
 * handler closes its side with that reason (then told it as for any ended connection).
 */
public class DelegatingVisitor implements Processor {
    private ElementCollection reason;

    public DelegatingVisitor() {
    }

    public DelegatingVisitor(ElementCollection reason) {
        this.reason = reason;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.reason = buffer.readElementCollection();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeElementCollection(this.reason);
    }

    public ElementCollection getReason() {
        return this.reason;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        ((NodeVisitor2) visitor).visit(this);
    }
}
