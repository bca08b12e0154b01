/*
 * Appends each visited key and value to a shared StringBuilder, placing one decoded string between
 * pairs and another between each key and its value.
 */
package unnamed;

class Joiner2 implements PairMatcher {
    final BackingMap4 sink;
    final StringBuilder builder;

    /**
     * Starts true and is cleared by the first pair, so a fresh instance is needed to restart
     * separator placement.
     */
    private boolean first;

    Joiner2(BackingMap4 c, StringBuilder builder) {
        this.sink = c;
        this.builder = builder;
        this.first = true;
    }

    // Writes a separator before every pair except the first, then key and value
    @Override
    public boolean matches(Object key, Object value) {
        if (first)
            first = false;
        else
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(key);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(value);
        // Every pair is accepted.
        return true;
    }
}
