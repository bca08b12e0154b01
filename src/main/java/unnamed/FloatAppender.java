/*
 * Appends each tested float to a shared StringBuilder, writing a decoded separator between values,
 * and returns true for every value.
 */
package unnamed;

class FloatAppender implements FloatPredicate {

    private boolean first;
    final StringBuilder builder;
    final FloatHashTable encoder;

    FloatAppender(FloatHashTable encoder, StringBuilder b) {
        this.encoder = encoder;
        builder = b;
        first = true;
    }

    @Override
    public boolean test(float f) {
        // No separator precedes the first value.
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(f);
        return true;
    }

}
