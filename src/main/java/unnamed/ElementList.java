package unnamed;

/**
 * A list of primitive chars addressed by position (the element type of this list is chosen for this
 * build: its wrappers only show that it has sub-lists).
 */
public interface ElementList {
	int size();

	char get(int index);

	/** Replaces the value at index, returning the one it held. */
	char set(int index, char value);

	/** A view of the values from index from up to (not including) to: writes go through to this list. */
	default ElementList subList(int from, int to) {
		if (from < 0 || to > size() || from > to) {
			throw new IndexOutOfBoundsException(from + ".." + to);
		}
		final ElementList parent = this;
		return new ElementList() {
			@Override
			public int size() {
				return to - from;
			}

			@Override
			public char get(int index) {
				return parent.get(from + check(index));
			}

			@Override
			public char set(int index, char value) {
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
