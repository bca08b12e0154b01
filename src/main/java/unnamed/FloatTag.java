/*
 * A float-valued tag that writes itself as four bytes with id 5, charges its size to a BitBudget
 * while reading, and converts to the other numeric types on request.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumberTag {
	private float value;
	private static final String CLASS_ID = "CL_00001220";

	FloatTag() {
	}

	public FloatTag(float value) {
		this.value = value;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeFloat(this.value);
	}

	@Override
	void read(DataInput input, int depth, BitBudget c) throws IOException {
		// The 32 bits are charged to the budget before the float is read, so the budget sees the
		// cost ahead of the input.
		c.charge(32L);
		this.value = input.readFloat();
	}

	@Override
	public byte getId() {
		return 5;
	}

	@Override
	public String toString() {
		return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + this.value + StringDecoder.decode("ODI3MTcwZmRlM2YyMGEwZTU2NjJjNzU5YWQ2OThiNDZjMzYwNDc2MDgxSOSC");
	}

	@Override
	public Tag copy() {
		return new FloatTag(this.value);
	}

	@Override
	public boolean equals(Object o) {
		// The cast to FloatTag happens only after the superclass equality check passes.
		if (super.equals(o)) {
			FloatTag lv = (FloatTag)o;
			return this.value == lv.value;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Float.floatToIntBits(this.value);
	}

	@Override
	public long asLong() {
		// A plain cast truncates toward zero, unlike the MathUtil.floor path used by asInt,
		// asShort and asByte.
		return (long)this.value;
	}

	@Override
	public int asInt() {
		return MathUtil.floor(this.value);
	}

	@Override
	public short asShort() {
		// Only the low 16 bits of the floored value are kept before narrowing.
		return (short)(MathUtil.floor(this.value) & 0xFFFF);
	}

	@Override
	public byte asByte() {
		return (byte)(MathUtil.floor(this.value) & 0xFF);
	}

	@Override
	public double asDouble() {
		return this.value;
	}

	@Override
	public float asFloat() {
		return this.value;
	}
}
