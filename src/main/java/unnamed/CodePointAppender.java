/*
 * Joins int values into a StringBuilder, writing a decoded separator between consecutive values.
 */
package unnamed;

class CodePointAppender implements IndexTest {
    private boolean open;
    final StringBuilder builder;
    final IndexedTable buffer;

    CodePointAppender(IndexedTable buffer, StringBuilder builder) {
        this.buffer = buffer;
        this.builder = builder;
        open = true;
    }

    @Override
    public boolean test(int value) {
        // open is true only before the first value, so no separator precedes it.
        if (open) {
            open = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(value);
        return true;
    }
}
