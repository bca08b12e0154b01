/*
 * Writes each tested short into a shared StringBuilder as a separated list, using a flag to spot
 * the first value.
 */
package unnamed;

class ShortWriter
        implements ShortPredicate {

    final ShortHashTable reporter;
    private boolean needsSeparator;
    final StringBuilder builder;

    ShortWriter(final ShortHashTable c, final StringBuilder builder) {
        this.reporter = c;
        this.builder = builder;
        this.needsSeparator = true;
    }

    @Override
    public boolean test(final short v) {
        // Only the first value skips the separator, so values 1, 2, 3 give 1, separator, 2,
        // separator, 3.
        if (this.needsSeparator) {
            this.needsSeparator = false;
        }
        else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(v);

        // Returns true for every value.
        return true;
    }
}
