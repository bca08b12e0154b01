package unnamed;

/**
 * Appends each tested float to the buffer, preceded by a fixed string for all but the first.
 */
class StringAppender implements FloatPredicate {
	final FloatHashTable parent;
	private boolean first;
	final StringBuilder buffer;

	StringAppender(FloatHashTable owner, StringBuilder builder) {
		this.parent = owner;
		this.buffer = builder;
		this.first = true;
	}

	@Override
	public boolean test(float value) {
		// The separator goes before every value but the first, so none trails.
		if (this.first) {
			this.first = false;
		} else {
			this.buffer.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}

		this.buffer.append(value);
		// Always true, so every value is accepted.
		return true;
	}
}
