package unnamed;

import java.io.Serializable;

/** Read-only view of an int-keyed double map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class Iterator2D implements Serializable {
	private static final long serialVersionUID = 1L;
	final Collection2 logger;

	public Iterator2D(Collection2 logger) {
		if (logger == null) {
			throw new NullPointerException();
		}
		this.logger = logger;
	}

	public int size() {
		return logger.size();
	}

	public Sizeable iterator() {
		return new DoubleIteratorAdapter(this);
	}

	@Override
	public String toString() {
		return logger.toString();
	}
}
