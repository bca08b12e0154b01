/*
 * Appends every double passed to test onto a shared StringBuilder, with a decoded separator
 * between consecutive values; test returns true for every value.
 */
package unnamed;

class BuilderDoubleAppender implements DoubleFilter {
	private boolean first;
	final StringBuilder builder;
	final DoubleHashTable sink;
	BuilderDoubleAppender(DoubleHashTable sink, StringBuilder builder){
		this.sink = sink;
		this.builder = builder;
		this.first = true;
	}
	@Override
	public boolean test(double d){
		// The flag makes the first call skip the separator, so none precedes the first value.
		if(this.first){
			this.first = false;
		}else{
			this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}
		this.builder.append(d);
		return true;
	}
}
