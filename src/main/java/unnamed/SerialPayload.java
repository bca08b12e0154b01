/*
 * Holds a float scale and two ints, moves them through a PacketBuffer in one fixed order on read
 * and write, and hands itself to visitors.
 */
package unnamed;

public class SerialPayload implements Processor {

	private float scale;
	private int amount;
	private int slot;
	private static final String CLASS_ID = "CL_00001331";

	public SerialPayload() {
	}

	public SerialPayload(float scale, int amount, int slot) {
		this.scale = scale;
		this.amount = amount;
		this.slot = slot;
	}

	@Override
	public void read(PacketBuffer c) {
		// Fields are read as scale, slot, amount, which is not constructor order; write must keep
		// this same order.
		this.scale = c.readFloat();
		this.slot = c.readVarInt();
		this.amount = c.readVarInt();
	}

	@Override
	public void write(PacketBuffer c) {
		c.writeFloat(this.scale);
		c.writeVarInt(this.slot);
		c.writeVarInt(this.amount);
	}

	public void accept(NodeVisitor2 c) {
		c.visit(this);
	}

	public float getScale() {
		return scale;
	}

	public int getAmount() {
		return amount;
	}

	public int getSlot() {
		return slot;
	}

	@Override
	public void visit(ValueVisitor2 c) {
		// The argument must also be a NodeVisitor2, or the cast throws ClassCastException.
		this.accept((NodeVisitor2) c);
	}
}
