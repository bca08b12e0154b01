/*
 * Holds one signed 16-bit value as tag id 2, stored and loaded as two bytes through DataOutput and
 * DataInput, and widened or narrowed to the other numeric types on request.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag
		extends NumberTag
{

	private static final String ID = "CL_00001227";

	private short value;


	public ShortTag()
	{
	}

	public ShortTag(short s)
	{
		value = s;
	}

	@Override
	void write(DataOutput output) throws IOException
	{
		output.writeShort(value);
	}

	@Override
	void read(DataInput input, int depth, BitBudget accounter) throws IOException
	{
		// The budget is charged 16 before the two bytes are read.
		accounter.charge(16L);
		value = input.readShort();
	}

	@Override
	public byte getId()
	{
		return 2;
	}

	@Override
	public String toString()
	{
		return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + value + StringDecoder.decode("ODcyYTVjMzkwMDBjYWViMjU2YjYwNGIwYjBjMmFiYmJjYzA4MDI5ZmMzSOSC");
	}

	@Override
	public Tag copy()
	{
		return new ShortTag(value);
	}

	@Override
	public boolean equals(Object o)
	{
		if (super.equals(o))
		{
			// The cast is reached only after the superclass equality check passes.
			ShortTag c = (ShortTag) o;
			return value == c.value;
		} else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ value;
	}

	@Override
	public long asLong()
	{
		return (long) value;
	}

	@Override
	public int asInt()
	{
		return value;
	}

	@Override
	public short asShort()
	{
		return value;
	}

	@Override
	public byte asByte()
	{
		// Keeps the low eight bits, so 300 becomes 44 and -1 stays -1.
		return (byte) (value & 255);
	}

	@Override
	public double asDouble()
	{
		return (double) value;
	}

	@Override
	public float asFloat()
	{
		return (float) value;
	}
}
