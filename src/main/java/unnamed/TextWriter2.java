/*
 * Appends each long passed to handle into a shared StringBuilder, with a decoded separator between
 * consecutive values, so each handle call is one step of the join.
 */
package unnamed;

class TextWriter2 implements LongHandler {
	/**
	 * True only until the first value arrives, so no separator leads the output.
	 */
	private boolean open;
	final StringBuilder builder;
	final LongHashTable parent;

	TextWriter2(LongHashTable parent, StringBuilder builder) {
		this.parent = parent;
		this.builder = builder;
		open = true;
	}

	@Override
	public boolean handle(long ts) {
		// a separator goes before every value except the first
		if (open) {
			open = false;
		} else {
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}

		builder.append(ts);
		// Always true; nothing here asks to stop.
		return true;
	}

}
