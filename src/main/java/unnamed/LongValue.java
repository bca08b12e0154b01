/*
 * Holds one long, read from and written to a PacketBuffer as eight bytes, and handed to visitors.
 */
package unnamed;

public class LongValue implements Processor {
    private long                value;

    private static final String typeId = "CL_00001392";

    public LongValue() {}

    public LongValue(long l) { value = l; }

    @Override public void read(PacketBuffer c) { value = c.readLong(); }

    @Override public void write(PacketBuffer c) { c.writeLong(value); }

    public void accept(ItemVisitor c) { c.visit(this); }

    public long getValue() { return value; }

    /**
     * The cast means a ValueVisitor2 that is not an ItemVisitor throws ClassCastException.
     */
    @Override public void visit(ValueVisitor2 c) { accept((ItemVisitor) c); }
}
