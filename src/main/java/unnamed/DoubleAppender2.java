/*
 * Appends each tested double to the shared builder, writing a decoded separator before every value
 * but the first, and returns true for every value.
 */
package unnamed;

class DoubleAppender2
        implements DoubleFilter {
    private boolean first;
    final StringBuilder builder;
    final DoubleHashTable output;

    DoubleAppender2(DoubleHashTable c, StringBuilder stringBuilder) {
        this.output = c;
        this.builder = stringBuilder;
        this.first = true;
    }

    @Override
    public boolean test(double d) {
        // The first flag is set only by the constructor, so one instance builds a single separated
        // list.
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(d);
        return true;
    }
}
