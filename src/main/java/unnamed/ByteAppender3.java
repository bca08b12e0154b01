/*
 * Appends each byte it is offered to a shared StringBuilder as a decimal number, with a decoded
 * separator between values, and accepts every byte.
 */
package unnamed;

class ByteAppender3 implements ByteMatcher {
    private boolean first;
    final StringBuilder builder;
    final ByteHashTable sink;

    ByteAppender3 (ByteHashTable sink, StringBuilder builder) {
        this.sink = sink;
        this.builder = builder;
        first = true;
    }

    @Override
    public boolean accepts(byte b) {
        // The separator is skipped only for the first byte, so bytes 1 then 2 yield "1",
        // separator, "2".
        if (first)
            first = false;
        else
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(b);
        return true;
    }
}
