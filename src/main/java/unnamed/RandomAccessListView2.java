/*
 * Marks a list wrapper as random-access. Sub-lists keep that marker, while serialization writes a
 * plain ListWrapperBase over the same logger.
 */
package unnamed;

import java.util.RandomAccess;

public class RandomAccessListView2 extends ListWrapperBase implements RandomAccess {
	private static final long serialVersionUID = -2542308836966382001L;

	public RandomAccessListView2(BackingList2 backingList) {
		super(backingList);
	}

	@Override
	public BackingList2 subList(int fromIndex, int toIndex) {
		return new RandomAccessListView2(logger.subList(fromIndex, toIndex));
	}

	// Serialized in the form of the plain wrapper
	private Object writeReplace() {
		return new ListWrapperBase(logger);
	}
}
