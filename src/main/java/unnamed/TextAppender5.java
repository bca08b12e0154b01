/*
 * Writes each tested double and short into the shared builder as one pair joined by a decoded
 * string, with a second decoded string between pairs.
 */
package unnamed;

class TextAppender5 implements ThresholdTest2 {

	final BackingList9 list;
	final StringBuilder builder;

	// no separator is written before the first entry
	private boolean first;

	TextAppender5(BackingList9 list, StringBuilder builder) {
		this.list = list;
		this.builder = builder;

		this.first = true;
	}


	@Override
	public boolean test(double d, short s) {
		if (first) {
			first = false;
		} else {
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}

		builder.append(d);
		builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
		builder.append(s);

		// Returning true for every pair means this test never rejects an entry.
		return true;
	}

	
}
