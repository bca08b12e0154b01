package unnamed;

import java.util.Iterator;

/** Boxes the ints of an IntSetWrapper's delegate as it walks them. */
class WrappedIterator3 implements Iterator<Integer> {
	private final Countable source;

	WrappedIterator3(IntSetWrapper set) {
		this.source = set.delegate.iterator();
	}

	@Override
	public boolean hasNext() {
		return source.hasNext();
	}

	@Override
	public Integer next() {
		return source.size();
	}

	@Override
	public void remove() {
		source.remove();
	}
}
