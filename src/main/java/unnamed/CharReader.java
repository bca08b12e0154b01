package unnamed;

class CharReader extends BaseIterator implements CharProvider {

	private final TextSource4 source;
	final CharTable table;

	public CharReader(CharTable table, TextSource4 source) {
		super(source);

		this.table = table;
		this.source = source;
	}

	/**
	 * Always calls cleanupWindow before reading the window character at index.
	 */
	@Override
	public char getSymbol() {
		cleanupWindow();
		return source.window[index];
	}
}
