package unnamed;

import java.io.Serializable;

/** Read-only view of a long-keyed float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class GaugeHolder implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingTable provider;

	public GaugeHolder(BackingTable provider) {
		if (provider == null) {
			throw new NullPointerException();
		}
		this.provider = provider;
	}

	public int size() {
		return provider.size();
	}

	public float get(long key) {
		return provider.get(key);
	}

	public boolean containsKey(long key) {
		return provider.containsKey(key);
	}

	public Gauge iterator() {
		return new FloatIteratorAdapter(this);
	}
}
