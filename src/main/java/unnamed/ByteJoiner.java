package unnamed;

/**
 * Represents a {@link ByteMatcher} helper that appends each byte as a number to a builder, with a separator between them.
 */
class ByteJoiner implements ByteMatcher {

    private boolean firstElement;
    final StringBuilder builder;
    final ByteHashTable output;

    ByteJoiner(ByteHashTable c, StringBuilder builder) {
        this.output = c;
        this.builder = builder;
        this.firstElement = true;
    }

    @Override
    public boolean accepts(byte b) {
        // The separator goes before every byte except the first, so none trails.
        if (this.firstElement) {
            this.firstElement = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        // Bytes are signed, so 0xFF appends as -1.
        this.builder.append(b);
        return true;
    }
}
