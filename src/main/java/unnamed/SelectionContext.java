/*
 * Holds one selection record of sequence, flags, level, slot, damage and an item stack, and moves
 * it to and from a packet buffer. Either the no-argument constructor followed by read fills the
 * fields, or the full constructor sets them directly. The write method then emits them in the same
 * order that read expects. Visitors reach the record through accept or visit, and both hand it to
 * a NodeVisitor.
 */
package unnamed;

public class SelectionContext implements Processor {
    private int sequence;
    private int flags;
    private int level;
    private short slot;
    private ItemStack item;
    private int damage;
    private static final String CLASS_ID = "CL_00001353";

    public SelectionContext() {
    }

    public SelectionContext(final int sequence, final int flags, final int level, final int damage, final ItemStack item, final short slot) {
        this.sequence = sequence;
        this.flags = flags;
        this.level = level;
        // Stores a copy, so later changes to the caller's stack don't alter this record; null
        // stays null.
        this.item = ((item != null) ? item.copy() : null);
        this.slot = slot;
        this.damage = damage;
    }

    public void accept(final NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(final PacketBuffer buffer) {
        // Field order and widths here must match write exactly: byte, short, byte, short, byte,
        // then the item stack.
        this.sequence = buffer.readByte();
        this.flags = buffer.readShort();
        this.level = buffer.readByte();
        this.slot = buffer.readShort();
        this.damage = buffer.readByte();
        this.item = buffer.readItemStack();
    }

    @Override
    public void write(final PacketBuffer buffer) {
        buffer.writeByte(this.sequence);
        buffer.writeShort(this.flags);
        buffer.writeByte(this.level);
        buffer.writeShort(this.slot);
        buffer.writeByte(this.damage);
        buffer.writeItemStack(this.item);
    }

    public int getSequence() {
        return this.sequence;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getLevel() {
        return this.level;
    }

    public short getSlot() {
        return this.slot;
    }

    /**
     * Returns the stored stack itself, not a copy.
     */
    public ItemStack getItem() {
        return this.item;
    }

    public int getDamage() {
        return damage;
    }

    @Override
    public void visit(final ValueVisitor2 visitor) {
        // The cast throws ClassCastException if the visitor does not also implement NodeVisitor.
        this.accept((NodeVisitor) visitor);
    }
}
