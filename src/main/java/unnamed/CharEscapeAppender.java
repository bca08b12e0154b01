/*
 * Writes each accepted character and its index into the shared builder as one entry, with a
 * decoded string between the character and the index and another decoded string before every entry
 * except the first.
 */
package unnamed;

class CharEscapeAppender implements CharMatcher2 {
    private boolean first;
    final StringBuilder builder;
    final CharIntTable output;

    CharEscapeAppender(CharIntTable output, StringBuilder builder) {
        this.output = output;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean accept(char c, int index) {
        // The first flag keeps the leading entry from getting the between-entry string; accept
        // returns true for every character.
        if (this.first) {
            this.first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(c);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(index);
        return true;
    }
}
