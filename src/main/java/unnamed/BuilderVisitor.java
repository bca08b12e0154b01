package unnamed;

/**
 * An {@link IndexTest} that appends each tested index to a {@link StringBuilder}.
 */
class BuilderVisitor implements IndexTest {
	final StringBuilder builder;
	final IndexedTable sink;
	
	private boolean open;
	
	BuilderVisitor(IndexedTable sink, StringBuilder builder){
		this.sink = sink;
		this.builder = builder;
		this.open = true;
	}
	
	@Override
	public boolean test(int index) {
		// a separator goes before every index except the first
		if(!open)
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		else
			open = false;
		builder.append(index);
		// Always returns true, so testing never stops early and every index gets appended.
		return true;
	}
}
