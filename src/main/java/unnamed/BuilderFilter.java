/*
 * Writes each tested double into a shared StringBuilder, joining values with a decoded separator,
 * and accepts every value.
 */
package unnamed;

class BuilderFilter implements DoubleFilter {
    /**
     * True only until the first value is written, so the separator is never emitted before the
     * first value.
     */
    private boolean enabled;
    final StringBuilder builder;

    final DoubleHashTable context;

    BuilderFilter(DoubleHashTable ctx, StringBuilder bld) {
        this.context = ctx;
        this.builder = bld;
        this.enabled = true;
    }

    @Override
    public boolean test(double d) {
        // every value except the first is preceded by a separator
        if (this.enabled) {
            this.enabled = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(d);
        return true;
    }
}
