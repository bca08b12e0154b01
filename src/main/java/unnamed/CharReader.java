/*
 * Hands out characters from a CharList one per call, advancing the inherited index before each
 * read.
 */
package unnamed;

class CharReader extends BaseIterator implements CharProvider {

	private final CharList source;
	final CharTable table;

	public CharReader(CharTable table, CharList source) {
		super(source);

		this.table = table;
		this.source = source;
	}

	@Override
	public char getSymbol() {
		advance();
		return source.array[index];
	}
}
