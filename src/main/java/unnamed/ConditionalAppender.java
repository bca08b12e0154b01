/*
 * Appends each long it receives to the shared StringBuilder, with a decoded separator between
 * consecutive values, so handing it 3, 7 and 9 writes the three values in order with that
 * separator after 3 and after 7.
 */
package unnamed;

class ConditionalAppender implements LongHandler {
    /**
     * Starts true and is cleared on the first value, so each instance joins only one sequence;
     * reusing it puts a separator before its first new value.
     */
    private boolean first;
    final StringBuilder builder;
    final LongHashTable owner;

    ConditionalAppender(LongHashTable outputOwner, StringBuilder builder) {
        this.owner = outputOwner;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean handle(long line) {
        // a separator goes before every value but the first
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(line);
        return true;
    }
}
