package unnamed;

/**
 * Always returns true, so an iteration driven by this test never stops early.
 */
class CodepointAppender implements IndexTest {
    private boolean first;
    final StringBuilder builder;

    final IndexedTable context;

    CodepointAppender(IndexedTable c, StringBuilder builder) {
        this.context = c;
        this.builder = builder;
        // The first value gets no separator, and later values on the same instance each get one.
        first = true;
    }

    // Appends each value, with a separator before every value but the first
    @Override
    public boolean test(int i) {
        if (first)
            first = false;
        else
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(i);
        return true;
    }
}
