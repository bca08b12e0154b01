package unnamed;

/**
 * A list of primitive shorts addressed by position (the element type of this list is chosen for this
 * build: its wrappers only show that it has sub-lists).
 */
public interface ListView {
	int size();

	short get(int index);

	/** Replaces the value at index, returning the one it held. */
	short set(int index, short value);

	/** A view of the values from index from up to (not including) to: writes go through to this list. */
	default ListView subList(int from, int to) {
		if (from < 0 || to > size() || from > to) {
			throw new IndexOutOfBoundsException(from + ".." + to);
		}
		final ListView parent = this;
		return new ListView() {
			@Override
			public int size() {
				return to - from;
			}

			@Override
			public short get(int index) {
				return parent.get(from + check(index));
			}

			@Override
			public short set(int index, short value) {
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
