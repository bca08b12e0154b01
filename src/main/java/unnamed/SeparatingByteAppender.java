/*
 * Appends each accepted byte's decimal value to a shared StringBuilder, with a decoded separator
 * before every byte except the first, and accepts every byte.
 */
package unnamed;

class SeparatingByteAppender implements ByteMatcher {
    final StringBuilder builder;
    final ByteHashTable target;

    /**
     * Cleared on the first call and never reset, so one instance separates only one sequence.
     */
    private boolean first;

    SeparatingByteAppender(ByteHashTable target, StringBuilder builder) {
        this.target = target;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean accepts(byte value) {
        // every byte after the first is preceded by a separator
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        // The byte widens to int, so -1 appends the text "-1".
        builder.append(value);
        return true;
    }
}
