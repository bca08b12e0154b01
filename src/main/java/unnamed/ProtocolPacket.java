/*
 * Holds one packet whose enum tag decides its payload, and serializes it symmetrically: write
 * emits the tag, then an element collection for FIRST or SECOND, or three ints for INDEXED. read
 * consumes the same order, so a written packet reads back with equal fields.
 */
package unnamed;

public class ProtocolPacket implements Processor {
	private PacketType type;
	private ElementCollection collection;
	private int index;
	private int data;
	private int count;
	private static final String CLASS_ID = "CL_00002287";

	public ProtocolPacket() {}

	public ProtocolPacket(PacketType type, ElementCollection collection) {
		// The -1 values are never serialized, because write sends only the collection for FIRST or
		// SECOND.
		this(type, collection, -1, -1, -1);
	}

	public ProtocolPacket(int index, int data, int count) {
		// The null collection is never written, since INDEXED serializes only the three ints.
		this(PacketType.INDEXED, (ElementCollection)null, index, data, count);
	}

	public ProtocolPacket(
			PacketType type, ElementCollection collection, int index, int data, int count) {
		this.type = type;
		this.collection = collection;
		this.index = index;
		this.data = data;
		this.count = count;
	}

	@Override
	public void read(PacketBuffer c) {
		// The tag is read first because it selects which payload follows; fields outside that
		// payload keep their prior values.
		this.type = c.readEnum(PacketType.class);
		if (this.type == PacketType.FIRST
				|| this.type == PacketType.SECOND) {
			this.collection = c.readElementCollection();
		}

		if (this.type == PacketType.INDEXED) {
			// Index, data, count order must match write exactly.
			this.index = c.readInt();
			this.data = c.readInt();
			this.count = c.readInt();
		}
	}

	@Override
	public void write(PacketBuffer c) {
		c.writeEnum(this.type);
		if (this.type == PacketType.FIRST
				|| this.type == PacketType.SECOND) {
			c.writeElementCollection(this.collection);
		}

		if (this.type == PacketType.INDEXED) {
			c.writeInt(this.index);
			c.writeInt(this.data);
			c.writeInt(this.count);
		}
	}

	public void read(NodeVisitor2 c) {
		c.visit(this);
	}

	public PacketType getType() {
		return this.type;
	}

	public ElementCollection getCollection() {
		return this.collection;
	}

	public int getIndex() {
		return this.index;
	}

	public int getData() {
		return this.data;
	}

	public int getCount() {
		return this.count;
	}

	@Override
	public void visit(ValueVisitor2 c) {
		// The cast routes to the overload above, which hands this packet to the visitor.
		this.read((NodeVisitor2) c);
	}
}
