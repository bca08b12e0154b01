package unnamed;

public class EntryTable2 implements Processor
{
    /**
     * Two ints, filled from the balancer's x and z positions, sent first by write.
     */
    IntPair bounds;
    private Entry2[] entries;
    private static final String ID = "CL_00001290";

    public EntryTable2() {
    }

    /**
     * The shorts array needs at least size elements, and each entry keeps a reference back to this
     * table.
     */
    public EntryTable2(final int size, final short[] shorts, final BTreeNodeBalancer balancer) {
        this.bounds = new IntPair(balancer.xPosition, balancer.zPosition);
        this.entries = new Entry2[size];
        for (int j = 0; j < this.entries.length; ++j) {
            this.entries[j] = new Entry2(this, shorts[j], balancer);
        }
    }

    @Override
    public void write(final PacketBuffer buffer) {
        buffer.writeInt(this.bounds.left);
        buffer.writeInt(this.bounds.right);
        buffer.writeVarInt(this.entries.length);
        Entry2[] array;
        for (int length = (array = this.entries).length, i = 0; i < length; ++i) {
            final Entry2 entry = array[i];
            buffer.writeShort(entry.getOffset());
            buffer.writeVarInt(Box.getStateId(entry.getState()));
        }
    }

    @Override
    public void read(final PacketBuffer buffer) {
        // Java evaluates arguments left to right, so the first int read becomes left, matching
        // write.
        this.bounds = new IntPair(buffer.readInt(), buffer.readInt());
        this.entries = new Entry2[buffer.readVarInt()];
        for (int j = 0; j < this.entries.length; ++j) {
            this.entries[j] = new Entry2(this, buffer.readShort(), Box.getStateById(buffer.readVarInt()));
        }
    }


    public void visit(final NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    /**
     * Returns the live array, so edits by callers change what write sends.
     */
    public Entry2[] getEntries() {
        return this.entries;
    }

    @Override
    public void visit(final ValueVisitor2 visitor) {
        this.visit((NodeVisitor2)visitor);
    }

}
