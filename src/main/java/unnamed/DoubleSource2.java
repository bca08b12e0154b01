package unnamed;

import java.io.Serializable;

/** Read-only view of an object-to-double map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class DoubleSource2 implements Serializable {
	private static final long serialVersionUID = 1L;
	final ElementStore values;

	public DoubleSource2(ElementStore values) {
		this.values = values;
	}

	public int size() {
		return values.size();
	}

	public double get(Object key) {
		return values.get(key);
	}

	public MinMaxSource iterator() {
		return new DoubleIteratorAdapter2(this);
	}
}
