package unnamed;

import java.util.Iterator;

class DelegatingIterator7 extends BaseIterator implements Iterator {

	protected final ListBacking source;
	final DelegatingCollection collection;

	/**
	 * Creates an iterator over the values of the provided backing.
	 */
	public DelegatingIterator7(DelegatingCollection c, ListBacking c1) {
		super(c1);
		collection = c;
		source = c1;
	}

	/**
	 * Returns the value at {@code i}. If the element
	 * is not present, {@code null} is returned.
	 */
	protected Object valueAt(int i) {
		byte[] flags = this.source.data;
		Object o = source.elements[i];
		// Only a flag of exactly 1 marks the slot present; any other value yields null.
		if (flags[i] != 1)
			return null;
		return o;
	}

	@Override
	public Object next() {
		advance();
		return source.elements[index];
	}
}
