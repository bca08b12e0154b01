/*
 * Writes each tested index into a shared StringBuilder, with a decoded separator between entries;
 * test always returns true.
 */
package unnamed;

class FlaggedIndexWriter implements IndexTest {
	final IndexedTable delegate;
	final StringBuilder builder;
	private boolean first;

	FlaggedIndexWriter(IndexedTable writer, StringBuilder builder) {
		delegate = writer;
		this.builder = builder;
		first = true;
	}

	@Override
	public boolean test(int index) {
		// The flag skips the separator only before the first index.
		if (first) {
			first = false;
		} else {
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}
		builder.append(index);
		return true;
	}
}
