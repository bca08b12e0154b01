/*
 * Writes each index passed to test into a shared StringBuilder with a decoded separator between
 * consecutive indexes, and returns true for every index.
 */
package unnamed;

class SeparatedAppender2 implements IndexTest {
    /**
     * Starts true and is cleared by the first test call, so a reused instance puts a separator
     * before its first index.
     */
    private boolean first;
    final StringBuilder builder;
    final IndexedTable options;

    SeparatedAppender2(IndexedTable options, StringBuilder builder) {
        this.options = options;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean test(int index) {
        // a separator goes before every index but the first
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(index);
        return true;
    }
}
