/*
 * Joins a stream of doubles into the shared builder as delimited text, one value per test call,
 * without ever rejecting a value.
 */
package unnamed;

class DoubleAppender3 implements DoubleFilter {
    private boolean open;
    final StringBuilder builder;
    final DoubleHashTable target;

    DoubleAppender3(DoubleHashTable target, StringBuilder sb) {
        this.target = target;
        this.builder = sb;
        this.open = true;
    }

    @Override
    public boolean test(double value) {
        // The first value goes in bare; each later value is preceded by the decoded separator, so
        // the separator only falls between values.
        if (this.open) {
            this.open = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(value);
        return true;
    }
}
