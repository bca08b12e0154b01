package unnamed;

import java.io.Serializable;

/** Read-only view of an int-keyed int map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class IntSource implements Serializable {
	private static final long serialVersionUID = 1L;
	final ItemList3 holder;

	public IntSource(ItemList3 holder) {
		if (holder == null) {
			throw new NullPointerException();
		}
		this.holder = holder;
	}

	public int size() {
		return holder.size();
	}

	public ScoreHolder buildEntries() {
		return new DelegatingIntIterator(this);
	}

	@Override
	public String toString() {
		return holder.toString();
	}
}
