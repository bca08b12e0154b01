/*
 * The reason is the only field: read and write pass it through the buffer's element-collection
 * codec.
 */
package unnamed;

/**
 * Sent by the server during login to end the connection, carrying the reason.
 */
public class Chunk2 implements Processor {
    private ElementCollection reason;

    /**
     * Leaves reason null until read fills it.
     */
    public Chunk2() {
    }

    public Chunk2(ElementCollection reason) {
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

    public ElementCollection getPacket() {
        return this.reason;
    }

    /**
     * The visitor must be a Visitor; others fail the cast.
     */
    @Override
    public void visit(ValueVisitor2 visitor) {
        ((Visitor) visitor).visitChunk(this);
    }
}
