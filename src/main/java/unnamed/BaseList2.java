package unnamed;

/**
 * A list of primitive ints addressed by position (the element type of this list is chosen for this
 * build: its wrappers only show that it has sub-lists).
 */
public interface BaseList2 {
	int size();

	int get(int index);

	/** Replaces the value at index, returning the one it held. */
	int set(int index, int value);

	/** A view of the values from index from up to (not including) to: writes go through to this list. */
	default BaseList2 subList(int from, int to) {
		if (from < 0 || to > size() || from > to) {
			throw new IndexOutOfBoundsException(from + ".." + to);
		}
		final BaseList2 parent = this;
		return new BaseList2() {
			@Override
			public int size() {
				return to - from;
			}

			@Override
			public int get(int index) {
				return parent.get(from + check(index));
			}

			@Override
			public int set(int index, int value) {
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
