package unnamed;

public class ByteRecord extends VisitableNode {
	private static final String CLASS_ID = "CL_00001314";

	public ByteRecord() {
		ready = true;
	}

	public ByteRecord(int level, byte variant, byte level2, byte tier, byte slot, byte rank, boolean enabled) {
		super(level);
		this.variant = variant;
		this.level2 = level2;
		this.tier = tier;
		this.slot = slot;
		this.rank = rank;
		this.enabled = enabled;
		ready = true;
	}

	@Override
	public void write(PacketBuffer c) {
		super.write(c);
		// Fields come off the buffer in the same order read() puts them on, after the base fields;
		// reordering only one side shifts every later value.
		variant = c.readByte();
		level2 = c.readByte();
		tier = c.readByte();
		slot = c.readByte();
		rank = c.readByte();
		enabled = c.readBoolean();
	}

	@Override
	public void read(PacketBuffer c) {
		super.read(c);
		c.writeByte(variant);
		c.writeByte(level2);
		c.writeByte(tier);
		c.writeByte(slot);
		c.writeByte(rank);
		c.writeBoolean(enabled);
	}

	@Override
	public void visit(ValueVisitor2 c) {
		super.acceptTree(c);
	}
}
