/*
 * Appends each tested index to a shared builder, with a decoded separator before every index
 * except the first.
 */
package unnamed;

class SeparatingAppender implements IndexTest {
    final IndexedTable source;
    final StringBuilder builder;
    private boolean first;

    SeparatingAppender(IndexedTable source, StringBuilder builder) {
        this.source = source;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean test(final int i) {
        // The first flag puts separators only between indices, so testing 1, 2 and 3 writes three
        // numbers and two separators.
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(i);

        // Always returns true, so no index is ever rejected.
        return true;
    }
}
