/*
 * Gives a read-only view of a TextSource by opening one cursor from its content when constructed
 * and passing every read call to that cursor.
 */
package unnamed;

class CharIteratorWrapper2 implements ValueAccessor {

	ValueAccessor cursor;
	final TextSource source;

	CharIteratorWrapper2(TextSource c) {
		this.source = c;
		this.cursor = source.content.openCursor();
	}

	@Override
	public char getChar() {
		return this.cursor.getChar();
	}

	@Override
	public Object get() {
		return this.cursor.get();
	}

	@Override
	public void refresh() {// 重设
		this.cursor.refresh();
	}

	@Override
	public boolean hasNext() {
		return this.cursor.hasNext();
	}

	@Override
	public Object set(Object o) {
		// Writing through this view is refused.
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

}
