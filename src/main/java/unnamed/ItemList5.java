/*
 * Carries an int depth and a list of entries from a DataWatcher, and moves both through a
 * PacketBuffer, depth first and then the entries. Either visitor type ends up in the NodeVisitor2
 * overload.
 */
package unnamed;

import java.util.List;

public class ItemList5 implements Processor {
    private int depth;
    private List items;
    private static final String name = "CL_00001326";

    /**
     * Leaves depth at 0 and items null until read fills them.
     */
    public ItemList5() {
    }

    public ItemList5(int depth, DataWatcher cache, boolean direct) {
        this.depth = depth;

        if (direct) {
            this.items = cache.getEntries();
        } else {
            this.items = cache.copyEntries();
        }
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeInt(this.depth);
        DataWatcher.writeEntries(this.items, buffer);
    }

    @Override
    public void read(PacketBuffer buffer) {
        // Reads fields in the same order write sends them, so changing only one side would
        // misalign the stream.
        this.depth = buffer.readInt();
        this.items = DataWatcher.readEntries(buffer);
    }

    public void visit(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public List getItems() {
        return this.items;
    }

    public int getDepth() {
        return this.depth;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // The cast picks the NodeVisitor2 overload at compile time rather than recursing into this
        // method.
        this.visit((NodeVisitor2)visitor);
    }
}
