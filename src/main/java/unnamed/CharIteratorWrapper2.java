package unnamed;

/**
 * Read-only view of source.content; every read goes to the one iterator taken at construction.
 */
class CharIteratorWrapper2 implements ValueAccessor {

	ValueAccessor cursor;
	final TextSource source;

	CharIteratorWrapper2(TextSource c) {
		this.source = c;
		this.cursor = source.content.iterator();
	}

	@Override
	public char nextChar() {
		return this.cursor.nextChar();
	}

	@Override
	public Object next() {
		return this.cursor.next();
	}

	@Override
	public void reset() {// 重设
		this.cursor.reset();
	}

	@Override
	public boolean hasNext() {
		return this.cursor.hasNext();
	}

	@Override
	public Object add(Object o) {
		// Writes always throw, so content never changes through this wrapper.
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

}
