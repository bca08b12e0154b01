/*
 * Joins accepted byte values into the shared builder as decimal text, putting a decoded separator
 * before every value except the first; accepts always returns true.
 */
package unnamed;

class ByteAppender4 implements ByteMatcher {

    private boolean first;

    final ByteHashTable encoder;

    final StringBuilder builder;

    ByteAppender4(ByteHashTable encoder, StringBuilder builder) {
        this.encoder = encoder;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean accepts(byte value) {
        // The first call only clears the flag, so no separator leads the output.
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        builder.append(value);
        return true;
    }
}
