/*
 * Joins characters into a shared builder. Each char passed to matches is appended, and from the
 * second call on a decoded delimiter is written before it.
 */
package unnamed;

class CharJoiner implements CharMatcher {
    final StringBuilder builder;
    final CharHashTable separator;
    /**
     * This stays true only until the first matches call and is never reset, so each instance joins
     * a single sequence.
     */
    private boolean first;

    CharJoiner(CharHashTable separator, StringBuilder builder) {
        this.separator = separator;
        this.builder = builder;
        first = true;
    }

    // Appends the delimiter before every character except the first one.
    @Override
    public boolean matches(char c) {
        if (first) {
            first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(c);
        // Every character is accepted.
        return true;
    }
}
