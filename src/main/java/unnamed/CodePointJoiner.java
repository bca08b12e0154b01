/*
 * Joins the ints passed to test into a shared StringBuilder, writing a decoded separator before
 * every value but the first.
 */
package unnamed;

class CodePointJoiner implements IndexTest {
    private boolean first;
    final StringBuilder builder;

    final IndexedTable source;

    CodePointJoiner(IndexedTable c, StringBuilder builder) {
        source = c;
        this.builder = builder;
        first = true;
    }

    @Override
    public boolean test(int i) {
        // The first call only clears the flag, and test always returns true.
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(i);
        return true;
    }
}
