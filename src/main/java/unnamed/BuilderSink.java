/*
 * Appends each long it receives to a shared StringBuilder, with a decoded separator between
 * values, so repeated handle calls build one joined list; handle always returns true.
 */
package unnamed;

class BuilderSink implements LongHandler {

	final LongHashTable options;
	private boolean first;
	final StringBuilder builder;
	
	BuilderSink(LongHashTable options, StringBuilder builder) {
		this.options = options;
		this.builder = builder;
		first = true;
	}
	
	@Override
	public boolean handle(long l) {
		// separator goes before every value except the first
		if(first) {
			first = false;
		} else {
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		}
		
		builder.append(l);
		return true;
	}
}
