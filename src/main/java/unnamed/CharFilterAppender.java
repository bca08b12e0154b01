/*
 * Joins matched characters into a shared StringBuilder, putting a decoded string between
 * consecutive characters and accepting every character.
 */
package unnamed;

class CharFilterAppender implements CharMatcher {

    /**
     * True until the first call to matches, so no decoded string precedes the first character.
     */
    private boolean first;
    final StringBuilder builder;
    final CharHashTable outputTarget;

    CharFilterAppender(CharHashTable outputTarget, StringBuilder builder) {
        this.outputTarget = outputTarget;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean matches(char ch) {
        if (first) {
            first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        builder.append(ch);

        return true;
    }
}
