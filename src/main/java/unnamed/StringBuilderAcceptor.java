/*
 * Appends each handled long to a shared StringBuilder, with a decoded separator before every value
 * but the first.
 */
package unnamed;

class StringBuilderAcceptor implements LongHandler {

    private boolean active;
    final StringBuilder builder;
    final LongHashTable output;

    StringBuilderAcceptor(LongHashTable c, StringBuilder builder) {
        output = c;
        this.builder = builder;
        active = true;
    }

    @Override
    public boolean handle(long l) {
        // Only the first call skips the separator.
        if (active) {
            active = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(l);
        return true;
    }
}
