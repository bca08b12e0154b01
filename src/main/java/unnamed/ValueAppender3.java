/*
 * Writes each checked value and index into a shared builder, placing separators between entries,
 * and always returns true.
 */
package unnamed;

class ValueAppender3 implements ValueChecker2
{

	/**
	 * Starts true and flips after the first entry, so no separator comes before the first entry.
	 */
	private boolean first;
	final StringBuilder builder;
	final ItemStore store;

	ValueAppender3(ItemStore store, StringBuilder builder)
	{
		this.store = store;
		this.builder = builder;
		this.first = true;
	}

	@Override
	public boolean check(double value, float index)
	{
		// separator before every entry but the first
		if(first)
			first = false;
		else
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		// Uses Java's default text for double and float.
		builder.append(value);
		builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
		builder.append(index);
		return true;
	}

}
