/*
 * Writes each long and byte pair passed to matches into the shared builder as value, a decoded
 * middle string, then the byte, with a decoded separator before every pair but the first.
 */
package unnamed;

class SeparatedAppender3 implements LongByteMatcher {
    /**
     * Starts true and is cleared on the first matches call, so one instance skips the separator
     * only once.
     */
    private boolean first;
    final StringBuilder builder;
    final ItemList6 list;
    SeparatedAppender3(ItemList6 list, StringBuilder builder) {
        this.list = list;
        this.builder = builder;
        this.first = true;
    }
    @Override
    public boolean matches(long value, byte dispatcher) {
        // separator goes before every entry except the first
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(value);
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(dispatcher);
        return true;
    }
}
