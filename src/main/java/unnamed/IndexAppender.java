package unnamed;

class IndexAppender implements IndexTest
{
	final IndexedTable source;
	final StringBuilder  builder;

	private boolean first;

	IndexAppender(IndexedTable c, StringBuilder builder)
	{
		this.source = c;
		this.builder = builder;
		// Starts true so the first appended index has no leading separator.
		this.first = true;
	}

	// Appends the index, preceded by a separator for every index after the first.
	@Override
	public boolean test(int i)
	{
		if (first) first = false;
		else builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		builder.append(i);
		return true;
	}
}
