/*
 * Appends each char passed to matches into a shared builder, with a decoded separator between
 * consecutive chars.
 */
package unnamed;

class CharAppender4 implements CharMatcher {
	private boolean open;
	final StringBuilder builder;
	final CharJoiner source;

	CharAppender4(final CharJoiner source, final StringBuilder builder) {
		this.source = source;
		this.builder = builder;

		// Only the first matches call sees this true, and nothing resets it.
		this.open = true;
	}

	@Override
	public boolean matches(char c) {
		// a separator goes before every char but the first
		if (this.open) {
			this.open = false;
		} else {
			this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}

		builder.append(c);
		return true;
	}
}
