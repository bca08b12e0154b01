/*
 * Appends each float passed to test onto the shared StringBuilder, with a decoded separator
 * between consecutive values; test returns true on every call.
 */
package unnamed;

class FloatAppender2 implements FloatPredicate {
	final FloatHashTable sink;
	final StringBuilder builder;
	private boolean enabled;

	FloatAppender2(FloatHashTable sink, StringBuilder builder) {
		this.sink = sink;
		this.builder = builder;
		// Starts true so that only the first call skips the separator.
		this.enabled = true;
	}

	@Override
	public boolean test(float f) {
		// The separator goes before every value except the first.
		if (this.enabled) {
			this.enabled = false;
		} else {
			this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}

		this.builder.append(f);
		return true;
	}
}
