/*
 * Reads are forwarded to the wrapped collection, and iteration uses a DelegatingIterator3 built
 * over this view rather than over the wrapped collection. Every clear, addValue or removeValue
 * call throws UnsupportedOperationException, even when it would change nothing.
 */
package unnamed;

import java.io.Serializable;

/** Read-only view of an int collection: reads go to the wrapped one, changes are refused. */
public class RowCollection implements CollectionView, Serializable {
	private static final long serialVersionUID = 1L;
	final CollectionView cells;

	public RowCollection(CollectionView cells) {
		// A null target is refused at construction, so the forwarded reads never meet a null
		// field.
		if (cells == null) {
			throw new NullPointerException();
		}
		this.cells = cells;
	}

	@Override
	public int size() {
		return cells.size();
	}

	@Override
	public boolean containsValue(int value) {
		return cells.containsValue(value);
	}

	@Override
	public Countable iterator() {
		return new DelegatingIterator3(this);
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addValue(int value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeValue(int value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String toString() {
		return cells.toString();
	}
}
