/*
 * Wraps an object and its Float score as a map entry whose key is the score and whose value starts
 * as the object. setValue updates both this entry and the source's backing table.
 */
package unnamed;

import java.util.Map;

class ScoredEntry implements Map.Entry {
	private Object value;
	final Object key;
	final Float score;
	final EntryIterator20 source;

	ScoredEntry(EntryIterator20 source, final Object k, final Float s) {
		this.source = source;
		this.key = k;
		this.score = s;
		this.value = k;
	}

	/**
	 * Compares the other entry's key with the score, so the stored key object plays no part.
	 */
	public boolean equals(Object o) {
		return (o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(this.score)
				&& ((Map.Entry) o).getValue().equals(this.value));
	}

	public Float getScore() {
		return this.score;
	}

	public Object getValue() {
		return this.value;
	}

	public int hashCode() {
		// Sums the hashes of the same two fields equals checks.
		return this.score.hashCode() + this.value.hashCode();
	}

	@Override
	public Object setValue(Object v) {
		this.value = v;
		// write the new value through to the backing store, keyed by score
		return this.source.map.table
				.put(this.score, v);
	}

	public Object getKey() {
		return this.getScore();
	}
}
