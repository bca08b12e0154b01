/*
 * Writes each visited key and value into one shared StringBuilder as a pair, putting a separator
 * before every pair except the first.
 */
package unnamed;

class ValueAppender2 implements ObjectFloatVisitor {
    final StringBuilder out;
    final BackingCollection collection;

    /**
     * True only until the first pair is written, so each instance skips the leading separator
     * once.
     */
    private boolean ready;

    ValueAppender2(BackingCollection collection, StringBuilder stringBuilder) {
        this.collection = collection;
        this.out = stringBuilder;
        this.ready = true;
    }

    @Override
    public boolean accept(Object key, float value) {
        if (ready) {
            ready = false;
        } else {
            out.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }
        // The key goes through StringBuilder.append(Object), which uses its string form.
        out.append(key)
                .append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"))
                .append(value);
        return true;
    }
}
