/*
 * Joins characters into a shared StringBuilder, writing a decoded separator before each character
 * after the first; matches always returns true, so every offered character is accepted.
 */
package unnamed;

class CharSink implements CharMatcher {
    /**
     * Starts true and is cleared on the first call, so one instance produces one separated run.
     */
    private boolean first;

    final StringBuilder builder;

    final CharHashTable source;

    CharSink(CharHashTable c, StringBuilder builder) {
        this.source = c;
        this.builder = builder;
        this.first = true;
    }

    // Appends a separator before every character except the first one.
    @Override
    public boolean matches(char c) {
        if(first) {
            first = false;
        }else{
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(c);
        return true;
    }
}
