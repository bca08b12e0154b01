/*
 * Predicate that appends each tested float to the shared builder, putting the decoded separator
 * before every value except the first.
 */
package unnamed;

class TextAppender3 implements FloatPredicate {
    /**
     * True until the first value is appended; this skips the separator before the first value.
     */
    private boolean pending;
    final StringBuilder builder;
    final FloatHashTable formatter;

    TextAppender3(FloatHashTable c, StringBuilder s) {
        formatter = c;
        builder = s;
        pending = true;
    }

    @Override
    public boolean test(float f) {
        if(!pending) {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        } else {
            pending = false;
        }
        builder.append(f);
        // Returns true for every value.
        return true;
    }
}
