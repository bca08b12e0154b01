package unnamed;

import java.io.Serializable;

/** Read-only view of a long-keyed object map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class CellHolder implements Serializable {
	private static final long serialVersionUID = 1L;
	final Cursor4 cell;

	public CellHolder(Cursor4 cell) {
		this.cell = cell;
	}

	public int size() {
		return cell.size();
	}

	public Object get(long key) {
		return cell.get(key);
	}

	public ValueCell2 iterator() {
		return new ReadOnlyIterator2(this);
	}
}
