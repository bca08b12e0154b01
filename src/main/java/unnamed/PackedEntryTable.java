/*
 * Holds three parallel arrays, with one entry per index: ids, metas, and payloads that each carry
 * a bit mask and byte data. The arrays are filled either from a list of sections or from a buffer,
 * and can be written back out. The wire layout is a boolean flag, a varint count, then a header
 * per entry (two ints and a short mask), then all payload bytes. Because read sizes each data
 * array from its mask, every header must come before any data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PackedEntryTable implements Processor {

	private int[] ids;
	private int[] metas;
	private BinaryPayload2[] payloads;
	private boolean compressed;
	private static final String CLASS_ID = "CL_00001306";

	public PackedEntryTable() {}

	public PackedEntryTable(List chunkSections) {
		int size = chunkSections.size();

		this.ids = new int[size];
		this.metas = new int[size];
		this.payloads = new BinaryPayload2[size];

		// The flag comes from the first element only, so an empty list throws here.
		this.compressed = !((BTreeNodeBalancer) chunkSections.get(0)).world.hasNoSky();

		for (int i = 0; i < size; ++i) {
			BTreeNodeBalancer d = (BTreeNodeBalancer) chunkSections.get(i);
			BinaryPayload2 payload = ChunkDataPacket.extract(
					d, true, compressed, 0xFFFF);
			ids[i] = d.xPosition;
			metas[i] = d.zPosition;
			payloads[i] = payload;
		}
	}

	// Fills the table from the buffer.
	@Override
	public void read(PacketBuffer c) {
		compressed = c.readBoolean();

		int size = c.readVarInt();
		if (size < 0) {
			throw new IllegalArgumentException("Negative entry count: " + size);
		}

		List<Integer> idList = new ArrayList<Integer>();
		List<Integer> metaList = new ArrayList<Integer>();
		List<BinaryPayload2> payloadList = new ArrayList<BinaryPayload2>();

		for (int i = 0; i < size; ++i) {
			idList.add(c.readInt());
			metaList.add(c.readInt());
			BinaryPayload2 payload = new BinaryPayload2();
			// Masking widens the short without sign extension, so a read of -1 becomes 65535, with
			// 16 set bits.
			payload.bitMask = 0xFFFF & c.readShort();
			// The buffer length depends only on how many mask bits are set and on the flag.
			payload.data = new byte[ChunkDataPacket.calculateSize(Integer.bitCount(payload.bitMask), compressed, true)];
			payloadList.add(payload);
		}

		ids = new int[size];
		metas = new int[size];
		for (int i = 0; i < size; ++i) {
			ids[i] = idList.get(i);
			metas[i] = metaList.get(i);
		}
		payloads = payloadList.toArray(new BinaryPayload2[size]);

		// Data is read only after all headers, matching the order write uses.
		for (int i = 0; i < size; ++i) {
			c.readBytes(this.payloads[i].data);
		}
	}

	// Writes the table to the buffer.
	@Override
	public void write(PacketBuffer c) {
		c.writeBoolean(compressed);
		// The three arrays always share one length, so the count matches both loops.
		c.writeVarInt(payloads.length);

		for (int i = 0; i < ids.length; ++i) {
			c.writeInt(ids[i]);
			c.writeInt(metas[i]);
			c.writeShort((short) (0xFFFF & payloads[i].bitMask));
		}

		for (int i = 0; i < ids.length; ++i) {
			c.writeBytes(payloads[i].data);
		}
	}

	public void accept(NodeVisitor2 c) {
		c.visit(this);
	}

	public int getId(int index) {
		return ids[index];
	}

	public int getMeta(int index) {
		return metas[index];
	}

	public int count() {
		return ids.length;
	}

	public byte[] getData(int index) {
		return payloads[index].data;
	}

	public int getNodeValue(int index) {
		return payloads[index].bitMask;
	}

	@Override
	public void visit(ValueVisitor2 valueVisitor) {
		// The cast throws ClassCastException if the visitor is not also a NodeVisitor2.
		accept((NodeVisitor2) valueVisitor);
	}
}
