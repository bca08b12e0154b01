/*
 * Appends each visited tag and value pair to a shared StringBuilder, putting a decoded separator
 * before every pair except the first and another decoded string between tag and value.
 */
package unnamed;

class ValueWriter2 implements ValueVisitor3 {
	// true until the first pair has been written
	private boolean first;

	final StringBuilder builder;

	final Formatter2 formatter;

	ValueWriter2(final Formatter2 f,
			final StringBuilder sb) {
		formatter = f;
		builder = sb;
		first = true;
	}

	@Override
	public boolean apply(final short tag, final double value) {
		// The flag puts the separator between pairs, so a single pair gets no leading separator.
		if (first) {
			first = false;
		} else {
			builder.append(StringDecoder
					.decode(
							"ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC")); //$NON-NLS-1$
		}
		builder
				.append(tag);
		builder.append(StringDecoder
				.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")); //$NON-NLS-1$
		builder
				.append(value);
		return true;
	}
}
