/*
 * Filter that joins every item it is shown into a shared StringBuilder, with a constant separator
 * between items, and accepts them all.
 */
package unnamed;

class JoinAppender implements ItemFilter {
    final Owner5 c;

    final StringBuilder builder;
    /**
     * Set per instance, so a second join needs a new appender. For example, items a then b give
     * "a", the separator, then "b".
     */
    private boolean first = true;

    JoinAppender(Owner5 c, StringBuilder builder) {
        this.c = c;
        this.builder = builder;
    }

    @Override
    public boolean test(Object object) {
        // every item except the first is preceded by a separator
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(object);
        // Returning true keeps every item.
        return true;
    }
}
