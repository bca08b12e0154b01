/*
 * Carries a flags value, a count and an item stack over a packet buffer, writing them as a byte, a
 * short and an item stack, and reading them back in that same order so both sides stay aligned.
 */
package unnamed;

public class BinaryPayload implements Processor<ValueVisitor2> {

  private static final String CLASS_ID = "CL_00001296";

  private int flags;
  private int count;
  private ItemStack item;

  public BinaryPayload() {
  }

  public BinaryPayload(int flags, int count, ItemStack item) {
    this.flags = flags;
    this.count = count;
    // A null item stays null instead of calling copy on it.
    this.item = item == null ? null : item.copy();
  }

  @Override
  public void visit(ValueVisitor2 c) {
    ((NodeVisitor2) c).visit(this);
  }

  @Override
  public void write(PacketBuffer c) {
    c.writeByte(flags);
    c.writeShort(count);
    c.writeItemStack(item);
  }

  @Override
  public void read(PacketBuffer c) {
    flags = c.readByte();
    count = c.readShort();
    item = c.readItemStack();
  }

  public int getFlags() {
    return flags;
  }

  public int getCount() {
    return count;
  }

  public ItemStack getItem() {
    return item;
  }

}
