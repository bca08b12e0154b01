/*
 * Appends each tested index to the given builder, putting a decoded separator before every index
 * except the first, and always returns true.
 */
package unnamed;

class SeparatorAppender implements IndexTest {
    private boolean first;
    final IndexedTable writer;
    final StringBuilder builder;

    SeparatorAppender(IndexedTable c, StringBuilder stringBuilder) {
        this.writer = c;
        this.builder = stringBuilder;
        this.first = true;
    }

    @Override
    public boolean test(int n) {
        // The first call only clears the flag. For example, testing 3 and then 5 appends 3, the
        // separator, and then 5.
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(n);
        return true;
    }
}
