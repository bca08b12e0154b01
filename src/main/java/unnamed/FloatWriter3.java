/*
 * Appends each tested float to a shared StringBuilder, putting a decoded separator before every
 * value but the first, and returns true for every value.
 */
package unnamed;

class FloatWriter3 implements FloatPredicate {

    /**
     * Stays true only until the first value is written, so one instance joins one list.
     */
    private boolean enabled;
    final StringBuilder builder;
    final FloatHashTable source;

    FloatWriter3(FloatHashTable hitTarget, StringBuilder builder) {
        source = hitTarget;
        this.builder = builder;
        enabled = true;
    }

    @Override
    public boolean test(float value) {
        // Separator goes before every value except the first
        if (enabled) {
            enabled = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(value);
        return true;
    }
}
