/*
 * Appends each float and char pair it receives to a shared StringBuilder, with a decoded separator
 * between pairs and another decoded string between the float and the char.
 */
package unnamed;

class BuilderAppender2 implements FloatCharMatcher {
    private boolean active;
    final StringBuilder builder;
    final ArrayStore store;

    BuilderAppender2(ArrayStore store, StringBuilder builder) {
        this.store = store;
        this.builder = builder;
        active = true;
    }

    @Override
    public boolean matches(float f, char c) {
        // Only the first call skips the separator, so three calls write two separators, placed
        // between the pairs and never before the first.
        if (this.active) {
            this.active = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(f);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(c);
        return true;
    }
}
