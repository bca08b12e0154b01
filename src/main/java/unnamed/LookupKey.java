/*
 * Holds a source Vec3, a Box and two ints, set only by the constructor and read through getters,
 * as a key whose equality mixes value comparison of source, index and offset with identity of
 * bounds.
 */
package unnamed;

public class LookupKey {
	private Vec3 source;
	private Box bounds;
	private int index;
	private int offset;

	private static final String __OBFID = "CL_00000131";

	/**
	 * Arguments are stored without checks, so a null source makes equals throw a
	 * NullPointerException when called on this key.
	 */
	public LookupKey(Vec3 source, Box bounds, int index, int offset) {
		this.source = source;
		this.index = index;
		this.offset = offset;
		this.bounds = bounds;
	}

	public Vec3 getSource() {
		return this.source;
	}

	public Box getBounds() {
		return this.bounds;
	}

	public int getIndex() {
		return this.index;
	}

	public int getOffset() {
		return this.offset;
	}

	@Override
	public boolean equals(Object other) {
		// Any non-LookupKey argument, including null, yields false before the cast.
		if (!(other instanceof LookupKey)) {
			return false;
		} else {
			LookupKey c = (LookupKey) other;
			// bounds are compared by identity, not by value
			return this.source.equals(c.source) && this.index == c.index && this.offset == c.offset
					&& this.bounds == c.bounds;
		}
	}

	@Override
	public String toString() {
		// Builds the text as source, index, offset and bounds in that order, each preceded by a
		// decoded label string.
		StringBuilder builder = new StringBuilder();

		builder = builder.append(StringDecoder.decode("M2Q0ZjNlYzgzNmI0YWViMjI2ZGY4Nzc5YzE2NWQ2ZGFiSOSC"));
		builder = builder.append(this.source);
		builder = builder.append(StringDecoder.decode("NDg5MjIzNzA1ZGRlYzM4ZWVhNGNlOTk2ZjY3YjQ3NDA2NGJkZDc0SOSC"));
		builder = builder.append(this.index);
		builder = builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
		builder = builder.append(this.offset);
		builder = builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
		builder = builder.append(this.bounds);

		return builder.toString();
	}
}
