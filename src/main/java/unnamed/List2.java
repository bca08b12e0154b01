package unnamed;

/**
 * A list of primitive bytes addressed by position (the element type of this list is chosen for this
 * build: its wrappers only show that it has sub-lists).
 */
public interface List2 {
	int size();

	byte get(int index);

	/** Replaces the value at index, returning the one it held. */
	byte set(int index, byte value);

	/** A view of the values from index from up to (not including) to: writes go through to this list. */
	default List2 subList(int from, int to) {
		if (from < 0 || to > size() || from > to) {
			throw new IndexOutOfBoundsException(from + ".." + to);
		}
		final List2 parent = this;
		return new List2() {
			@Override
			public int size() {
				return to - from;
			}

			@Override
			public byte get(int index) {
				return parent.get(from + check(index));
			}

			@Override
			public byte set(int index, byte value) {
				return parent.set(from + check(index), value);
			}

			private int check(int index) {
				if (index < 0 || index >= to - from) {
					throw new IndexOutOfBoundsException(String.valueOf(index));
				}
				return index;
			}
		};
	}
}
