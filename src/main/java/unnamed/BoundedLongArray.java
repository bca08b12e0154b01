/*
 * Subclass of LongArrayBase whose checkIndex rejects indices beyond the array length.
 */
package unnamed;

final class BoundedLongArray extends LongArrayBase {

	BoundedLongArray(long[] values, long base, boolean flag) {
		super(values, base, flag);
	}

	@Override
	public void checkIndex(int index) {
		// Only indices strictly greater than the length fail, so an index equal to the length
		// passes.
		if (index > this.array.length) {
			throw new IllegalStateException(StringDecoder.decode("MWNlNTZjNjc0NTVlYmIxODIzYmM4NDM0OWRlNGQ0MDAwNmJhMjUzNjUzSOSC"));
		}
	}
}
