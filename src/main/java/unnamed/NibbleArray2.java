/*
 * Stores 4096 four-bit values packed two per byte in a 2048-byte array, addressed by a flat index
 * or by x, y, z coordinates folded into one.
 */
package unnamed;

public class NibbleArray2 {
	private final byte[] data;
	private static final String CLASS_ID = "CL_00000371";
	public NibbleArray2() {
		this.data = new byte[2048];
	}

	public NibbleArray2(byte[] bytes) {
		this.data = bytes;
		// Only 2048 bytes hold exactly 4096 nibbles; any other length is rejected.
		if (bytes.length != 2048) {
			throw new IllegalArgumentException(StringDecoder.decode("ZjNmNDM5YWUyYzI5YTM3MTRkMDFkMzlmMzM0ZTI4OThlNTZmYmM0SOSC") + bytes.length);
		}
	}

	public int getNibble(int x, int y, int z) {
		return this.getNibbleAt(this.indexOf(x, y, z));
	}

	public void setNibble(int x, int y, int z, int value) {
		this.setNibbleAt(this.indexOf(x, y, z), value);
	}

	// Packs the coordinates as y:z:x, four bits each
	private int indexOf(int x, int y, int z) {
		// Each coordinate must be 0-15 or its bits overlap the next field; x=3, y=1, z=2 gives
		// 256+32+3=291.
		return y << 8 | z << 4 | x;
	}

	public int getNibbleAt(int index) {
		int byteIndex = this.toByteIndex(index);
		// Even indexes use the low half and odd indexes the high half; 291 reads the high half of
		// byte 145. Masking after the shift drops sign-extended bits.
		return this.isEven(index) ? this.data[byteIndex] & 15 : this.data[byteIndex] >> 4 & 15;
	}

	public void setNibbleAt(int index, int value) {
		int byteIndex = this.toByteIndex(index);
		if (this.isEven(index)) {
			// Masking keeps the neighbouring nibble and stores only the low four bits of value.
			this.data[byteIndex] = (byte)(this.data[byteIndex] & 240 | value & 15);
		} else {
			this.data[byteIndex] = (byte)(this.data[byteIndex] & 15 | (value & 15) << 4);
		}
	}

	private boolean isEven(int index) {
		return (index & 1) == 0;
	}

	private int toByteIndex(int index) {
		return index >> 1;
	}

	/**
	 * Returns the backing array itself, so writes to it change the stored nibbles.
	 */
	public byte[] getData() {
		return this.data;
	}
}
