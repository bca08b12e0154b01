/*
 * Appends every key/short-value pair passed to check onto a caller-supplied StringBuilder, placing
 * a decoded separator between consecutive pairs so that the output forms one delimited list.
 */
package unnamed;

class DelimitedWriter implements ShortKeyChecker {

    /**
     * This flag is cleared on the first call and never reset, so each list needs a new writer.
     */
    private boolean first;

    final StringBuilder builder;

    final BackingCollection4 collection;

    DelimitedWriter(BackingCollection4 collection, StringBuilder builder) {
        this.collection = collection;
        this.builder = builder;
        first = true;
    }

    // writes a separator before every entry except the first
    @Override
    public boolean check(Object key, short value) {
        if (first) first = false;
        else builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        // The key and value are joined by a second decoded string.
        builder.append(key).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(value);
        return true;
    }
}
