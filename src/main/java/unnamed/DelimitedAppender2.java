/*
 * Joins doubles into a shared StringBuilder, putting a decoded separator between values; test
 * returns true for every value it gets.
 */
package unnamed;

class DelimitedAppender2 implements DoubleFilter {
    private boolean first;
    final StringBuilder builder;
    final DoubleHashTable owner;

    DelimitedAppender2(DoubleHashTable owner, StringBuilder builder) {
        this.owner = owner;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean test(double d) {
        // The first flag skips the separator only once: for 1.0 then 2.0 the builder gets 1.0,
        // separator, 2.0.
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(d);
        return true;
    }
}
