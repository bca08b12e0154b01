/*
 * Pairs an int index with an item stack, reads and writes them on a packet buffer as a short
 * followed by the stack, and hands itself to visitors.
 */
package unnamed;

public class IndexedRecord implements Processor{
    private int index;
    private ItemStack itemStack;
    private static final String CLASS_ID = "CL_00001369";

    public IndexedRecord() {
    }

    public IndexedRecord(int index, ItemStack stack) {
        this.index = index;
        // Holds the stack's copy() rather than the caller's stack, and keeps null as null.
        this.itemStack = stack != null?stack.copy():null;
    }

    public void accept(NodeVisitor c) {
        c.visit(this);
    }

    @Override
	public void read(PacketBuffer buffer) {
        // Reads in the same order write uses: the short first, then the stack.
        this.index = buffer.readShort();
        this.itemStack = buffer.readItemStack();
    }

    @Override
	public void write(PacketBuffer buffer) {
        buffer.writeShort(this.index);
        buffer.writeItemStack(this.itemStack);
    }

    public int getIndex() {
        return this.index;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

	@Override
	public void visit(ValueVisitor2 c) {
		// Throws ClassCastException unless c is also a NodeVisitor.
		this.accept((NodeVisitor) c);
	}
}
