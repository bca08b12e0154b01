/*
 * Writes each offered byte into the shared builder as decimal text and accepts every byte.
 */
package unnamed;

class ByteFlagWriter implements ByteMatcher {
    private boolean first;
    final StringBuilder builder;
    final ByteHashTable sink;

    ByteFlagWriter(ByteHashTable sink, StringBuilder builder) {
        this.sink = sink;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean accepts(byte value) {
        // Only the first call skips the separator, so bytes 1, 2, 3 produce 1, separator, 2,
        // separator, 3.
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(value);
        return true;
    }
}
