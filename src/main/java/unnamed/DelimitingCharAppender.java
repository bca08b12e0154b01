/*
 * Appends each character it receives to a shared StringBuilder, putting the decoded separator
 * before every character except the first; matches returns true on every call.
 */
package unnamed;

class DelimitingCharAppender implements CharMatcher {

    final StringBuilder builder;
    final CharHashTable delimiter;
    /**
     * Begins true and is cleared by the first call; nothing sets it back, so the separator is left
     * out only once per instance.
     */
    private boolean atStart;

    DelimitingCharAppender(CharHashTable delimiter, StringBuilder builder) {
        this.delimiter = delimiter;
        this.builder = builder;
        this.atStart = true;
    }

    @Override
    public boolean matches(char c) {
        // Every character after the first is preceded by a separator.
        if (atStart) {
            atStart = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(c);
        return true;
    }
}
