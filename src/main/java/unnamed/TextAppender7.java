/*
 * Writes each double and byte pair handed to check into a caller-supplied StringBuilder.
 * Consecutive pairs are divided by one decoded separator, and within a pair the double and byte
 * are divided by another.
 */
package unnamed;

class TextAppender7 implements ValueChecker {
	private boolean open;
	final StringBuilder builder;
	final DoubleByteMap entries;

	TextAppender7(DoubleByteMap entries, StringBuilder stringBuilder) {
		this.entries = entries;
		this.builder = stringBuilder;
		this.open = true;
	}

	@Override
	public boolean check(double d, byte b) {
		// a separator goes before every entry but the first
		if (this.open) {
			this.open = false;
		} else {
			this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}
		this.builder.append(d);
		this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
		this.builder.append(b);
		// Returns true on every call, so the result carries no information and only the appended
		// text matters.
		return true;
	}
}
