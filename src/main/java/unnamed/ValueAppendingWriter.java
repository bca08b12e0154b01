/*
 * Appends each float and double pair it is given to a caller-supplied StringBuilder, putting one
 * decoded string between the two values and another before every pair after the first.
 */
package unnamed;

class ValueAppendingWriter implements ThresholdTest {

    /**
     * True until the first accepts call, so the first pair gets no leading separator.
     */
    private boolean firstPart;
    final StringBuilder builder;
    final ItemList items;

    ValueAppendingWriter(final ItemList items, final StringBuilder builder) {
        this.items = items;
        this.builder = builder;
        this.firstPart = true;
    }

    @Override
    public boolean accepts(final float f,
            final double d) {
        if (this.firstPart) {
            this.firstPart = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(f);
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(d);
        // Returns true for every pair.
        return true;
    }
}
