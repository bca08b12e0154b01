/*
 * Appends key-value pairs, one per call, to a caller-supplied StringBuilder, with a decoded
 * separator before every pair except the first.
 */
package unnamed;

class FieldAppender implements DoubleKeyPredicate {
    private boolean first;
    final StringBuilder logger;
    final ElementCollection2 collection;

    FieldAppender(ElementCollection2 collection, StringBuilder logger) {
        this.collection = collection;
        this.logger = logger;
        this.first = true;
    }

    @Override
    public boolean appendField(Object key, double value) {
        // With n calls, this flag yields n-1 separators.
        if (first) {
            first = false;
        } else {
            logger.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }
        logger.append(key)
                .append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"))
                .append(value);
        // Returns true on every call.
        return true;
    }
}
