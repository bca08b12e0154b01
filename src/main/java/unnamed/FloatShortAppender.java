/*
 * Writes each float/short pair it receives into the shared StringBuilder as id, a decoded string
 * and then value. A second decoded string goes between pairs, so the first pair gets no leading
 * separator.
 */
package unnamed;

class FloatShortAppender implements FloatShortMatcher {
	final ItemList7 list; final StringBuilder builder;
	private boolean firstCall;
	
	FloatShortAppender(ItemList7 list, StringBuilder builder) {
		this.list = list;
		this.builder = builder;
		firstCall = true;
	}
	
	@Override
	public boolean matches(float id, short value) {
		// The separator is appended only before the second and later pairs.
		if (firstCall)
			firstCall = false;
		else
			builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
		
		builder.append(id);
		builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
		builder.append(value);
		
		return true;
	}

}
