package unnamed;

/**
 * {@link ByteMatcher} that appends each byte to a {@link StringBuilder},
 * with a separator before every byte except the first.
 */
class ByteWriter implements ByteMatcher {
    final ByteHashTable target;
    final StringBuilder builder;
    private boolean first;

    ByteWriter(final ByteHashTable target, final StringBuilder builder) {
        this.target = target;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean accepts(final byte b) {
        // Only the first call skips the separator, so one writer must serve exactly one joined
        // sequence.
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        // The byte widens to int, so its signed decimal value is written, e.g. -1 as "-1".
        this.builder.append(b);
        return true;
    }
}
