/*
 * Joins floats into a shared StringBuilder, placing a separator between values and returning true
 * for every value.
 */
package unnamed;

class TextWriter implements FloatPredicate {
    /**
     * Starts true and is cleared on the first test call, so one instance joins one sequence; later
     * calls always prepend a separator.
     */
    private boolean first;
    final FloatHashTable output;
    final StringBuilder builder;

    TextWriter(FloatHashTable output, StringBuilder builder) {
        this.output = output;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean test(float value) {
        // Separator goes before every value except the first
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(value);
        return true;
    }
}
