/*
 * Carries two longs, a sequence id and a timestamp, written to and read from a packet buffer in
 * that same order; the constructor's flag is folded into the timestamp's sign.
 */
package unnamed;

public class TwoLongPacket implements Processor
{
    private long sequenceId;
    private long timestamp;
    private static final String ID = "CL_00001337";

    public TwoLongPacket() {
    }

    /**
     * With a false flag, a timestamp of 5 becomes -5 and 0 becomes -1.
     */
    public TwoLongPacket(final long sequenceId, final long timestamp, final boolean z) {
        this.sequenceId = sequenceId;
        this.timestamp = timestamp;
        // When the flag is unset the value is negated; zero becomes -1 so it stays negative
        if (!z) {
            this.timestamp = -this.timestamp;
            if (this.timestamp == 0L) {
                this.timestamp = -1L;
            }
        }
    }

    @Override
    public void read(final PacketBuffer c) {
        this.sequenceId = c.readLong();
        this.timestamp = c.readLong();
    }

    @Override
    public void write(final PacketBuffer c) {
        c.writeLong(this.sequenceId);
        c.writeLong(this.timestamp);
    }

    public void accept(final NodeVisitor2 c) {
        c.visit(this);
    }

    public long getSequenceId() {
        return this.sequenceId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void visit(final ValueVisitor2 c) {
        // The cast needs a visitor that is also a NodeVisitor2; any other visitor throws
        // ClassCastException.
        this.accept((NodeVisitor2) c);
    }
}
