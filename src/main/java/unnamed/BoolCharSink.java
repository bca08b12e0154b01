package unnamed;

class BoolCharSink implements CharMatcher {

	private boolean open;
	final StringBuilder builder;
	final CharHashTable output;

	BoolCharSink(CharHashTable output, StringBuilder builder) {
		this.output = output;
		this.builder = builder;
		open = true;
	}

	// Appends the character, preceded by a separator for every character after the first.
	@Override
	public boolean matches(char c) {
		// First call only clears the flag, so separators fall between characters, never before the
		// first.
		if (open)
			open = false;
		else
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		builder.append(c);
		// Always true: every character is accepted.
		return true;
	}

}
