/*
 * Appends each float it is tested with to a shared StringBuilder, with a separator between values,
 * and always returns true so iteration continues.
 */
package unnamed;

class JoiningFloatWriter implements FloatPredicate {
    final StringBuilder out;
    final FloatHashTable target;
    private boolean first;

    JoiningFloatWriter(final FloatHashTable c, final StringBuilder out) {
        this.target = c;
        this.out = out;
        // Never reset, so an instance joins one sequence only.
        this.first = true;
    }

    @Override
    public boolean test(final float f) {
        // separator goes before every value except the first
        if (this.first) {
            this.first = false;
        } else {
            this.out.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.out.append(f);
        return true;
    }
}
