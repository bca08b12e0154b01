/*
 * Appends each tested distance and object to a shared StringBuilder as decoded-separator-joined
 * entries, writing a separator before every entry but the first and returning true each time.
 */
package unnamed;

class BufferSink implements Predicate2 {

	/**
	 * True only until the first test call.
	 */
	private boolean open;
	final StringBuilder builder;
	final Context2 context;

	BufferSink(Context2 c, StringBuilder builder) {
		this.context = c;
		this.builder = builder;
		open = true;
	}

	@Override
	public boolean test(float distance, Object obj) {
		// The first entry gets no leading separator
		if (open)
			open = false;
		else
			builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));

		builder.append(distance).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(obj);

		return true;
	}

}
