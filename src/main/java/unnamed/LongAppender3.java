/*
 * Appends each long handed to handle onto the shared builder, with a decoded separator between
 * values: for 1, 2, 3 it writes 1, separator, 2, separator, 3. handle always returns true.
 */
package unnamed;

class LongAppender3 implements LongHandler {

    final LongHashTable sink;
    final StringBuilder builder;

    private boolean first;

    LongAppender3(LongHashTable items, StringBuilder builder) {
        this.sink = items;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean handle(long value) {
        if(this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(value);
        return true;
    }
}
