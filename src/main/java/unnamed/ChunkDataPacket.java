/*
 * Packs a chunk's selected sections into one byte payload with a section bit mask, and serializes
 * that payload together with the chunk coordinates and the full-chunk flag. The constructor that
 * takes a BTreeNodeBalancer builds the payload through extract. read and write move the same
 * fields in the same order: x, z, the flag, a short mask, then the byte array.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class ChunkDataPacket implements Processor
{
	private int chunkX;
	private int chunkZ;
	private BinaryPayload2 data;
	private boolean fullChunk;
	private static final String ID = "CL_00001304";

	public ChunkDataPacket()
	{
	}

	/**
	 * z becomes fullChunk, and i is the section mask handed to extract. Sky light is included
	 * unless the world reports no sky.
	 */
	public ChunkDataPacket(BTreeNodeBalancer c, boolean z, int i)
	{
		this.chunkX = c.xPosition;
		this.chunkZ = c.zPosition;
		this.fullChunk = z;
		this.data =
			ChunkDataPacket.extract(c, z, !c.world.hasNoSky(), i);
	}

	@Override public void read(PacketBuffer c)
	{
		this.chunkX = c.readInt();
		this.chunkZ = c.readInt();
		this.fullChunk = c.readBoolean();
		this.data = new BinaryPayload2();
		this.data.bitMask = c.readShort();
		this.data.data = c.readByteArray();
	}

	@Override public void write(PacketBuffer c)
	{
		c.writeInt(this.chunkX);
		c.writeInt(this.chunkZ);
		c.writeBoolean(this.fullChunk);
		// Only the low 16 bits of the mask are written, so only section indices 0 to 15 can be
		// flagged.
		c.writeShort((short) (this.data.bitMask & 0xFFFF));
		c.writeByteArray(this.data.data);
	}

	public void visit(NodeVisitor2 c)
	{
		c.visit(this);
	}

	public byte[] getData()
	{
		return this.data.data;
	}

	// Two bytes per block id, half a byte per block light value, optional sky light and 256 biome bytes
	protected static int calculateSize(int sections, boolean skyLight,
		boolean biomes)
	{
		// Example: one section with sky light and biomes gives 8192 + 2048 + 2048 + 256 = 12544
		// bytes.
		return sections * 2 * 16 * 16 * 16 + sections * 16 * 16 * 16 / 2 + (skyLight ? sections * 16 * 16 * 16 / 2 : 0) + (biomes ? 256 : 0);
	}

	public static BinaryPayload2 extract(BTreeNodeBalancer c, boolean fullChunk,
		boolean skyLight, int mask)
	{
		final PalettedBlockStorage[] sections = c.getSections();
		final BinaryPayload2 c1 = new BinaryPayload2();
		final ArrayList list = Lists.newArrayList();

		for (int i = 0; i < sections.length; ++i)
		{
			final PalettedBlockStorage c2 = sections[i];

			// A section is taken only when it exists and its bit is set in mask; for a full chunk
			// it must also be non-empty.
			if (c2 != null && (!fullChunk || !c2.isEmpty()) &&
					(mask & 1 << i) != 0)
			{
				c1.bitMask |= 1 << i;
				list.add(c2);
			}
		}

		c1.data =
			new byte[calculateSize(Integer.bitCount(c1.bitMask), skyLight,
				fullChunk)];
		// i is the write cursor shared by every copy loop, so the order of index pairs, palette
		// data, light and biomes must match the sum in calculateSize.
		int i = 0;

		for (final PalettedBlockStorage c2 : (ArrayList<PalettedBlockStorage>) list)
		{
			final char[] cs1 = c2.getIndices();
			final char[] cs2 = cs1;
			final int length = cs1.length;

			for (int i2 = 0; i2 < length; ++i2)
			{
				final char c3 = cs2[i2];
				// Each index char is stored as two bytes, low byte first.
				c1.data[i++] = (byte) (c3 & 255);
				c1.data[i++] = (byte) (c3 >> 8 & 255);
			}
		}

		for (final PalettedBlockStorage c2 : (ArrayList<PalettedBlockStorage>) list)
		{
			i = ChunkDataPacket.copyBytes(c2.getPalette().getData(),
					c1.data, i);
		}

		if (skyLight)
		{
			for (final PalettedBlockStorage c2 : (ArrayList<PalettedBlockStorage>) list)
			{
				i = ChunkDataPacket.copyBytes(c2.getBlockLightArray().getData(),
						c1.data, i);
			}
		}

		if (fullChunk)
		{
			i = ChunkDataPacket.copyBytes(c.getBiomeArray(), c1.data, i);
		}

		return c1;
	}

	private static int copyBytes(byte[] bs, byte[] bs1, int i)
	{
		System.arraycopy(bs, 0, bs1, i, bs.length);
		// Returns the offset just past the copied bytes, which becomes the next write position.
		return i + bs.length;
	}

	public int getChunkX()
	{
		return this.chunkX;
	}

	public int getChunkZ()
	{
		return this.chunkZ;
	}

	public int getSectionBytes()
	{
		return this.data.bitMask;
	}

	public boolean isFullChunk()
	{
		return this.fullChunk;
	}

	@Override public void visit(ValueVisitor2 c)
	{
		this.visit((NodeVisitor2) c);
	}
}
