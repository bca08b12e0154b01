/*
 * Appends each byte's decimal value to the shared builder and accepts every byte, putting a
 * decoded separator string before each byte except the first.
 */
package unnamed;

class ByteAppender2 implements ByteMatcher {
    private boolean first;
    final StringBuilder builder;
    final ByteHashTable context;

    ByteAppender2(ByteHashTable context, StringBuilder builder) {
        this.context = context;
        this.builder = builder;
        first = true;
    }

    @Override
    public boolean accepts(byte b) {
        // The flag is cleared on the first call, so bytes 1 then 2 give "1", the separator, then
        // "2".
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(b);
        return true;
    }
}
