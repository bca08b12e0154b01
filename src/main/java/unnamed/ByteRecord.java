/*
 * Carries five bytes and one boolean beyond the base node state, and moves them through a
 * PacketBuffer after the base fields.
 */
package unnamed;

public class ByteRecord extends VisitableNode {
	private static final String CLASS_ID = "CL_00001314";

	public ByteRecord() {
		// Both constructors set flagB to true.
		flagB = true;
	}

	public ByteRecord(int level, byte variant, byte level2, byte tier, byte slot, byte rank, boolean enabled) {
		super(level);
		this.sizeA = variant;
		this.flagA = level2;
		this.sizeB = tier;
		this.weightA = slot;
		this.weightB = rank;
		this.flagC = enabled;
		flagB = true;
	}

	@Override
	public void read(PacketBuffer c) {
		// Reads must stay in the same order as the writes in write, or values land in the wrong
		// fields.
		super.read(c);
		sizeA = c.readByte();
		flagA = c.readByte();
		sizeB = c.readByte();
		weightA = c.readByte();
		weightB = c.readByte();
		flagC = c.readBoolean();
	}

	@Override
	public void write(PacketBuffer c) {
		super.write(c);
		c.writeByte(sizeA);
		c.writeByte(flagA);
		c.writeByte(sizeB);
		c.writeByte(weightA);
		c.writeByte(weightB);
		c.writeBoolean(flagC);
	}

	@Override
	public void visit(ValueVisitor2 c) {
		super.acceptTree((NodeVisitor2) c);
	}
}
