/*
 * Copies each char passed to matches into the shared builder, with a decoded separator between
 * consecutive chars.
 */
package unnamed;

class SeparatingCharAppender implements CharMatcher {
	/**
	 * Never reset, so reusing an instance puts a separator before its first char too.
	 */
	private boolean open ;

	final StringBuilder output;

	final CharHashTable owner;

	SeparatingCharAppender(CharHashTable owner, StringBuilder builder) {
		this.owner = owner;
		this.output = builder;
		this.open = true;
	}


	// Appends a separator before every character except the first one.
	@Override
	public boolean matches(char c) {
		if (open) {
			open = false;
		} else {
			output.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}
		output.append(c);
		// Every char is accepted.
		return true;
	}
}
