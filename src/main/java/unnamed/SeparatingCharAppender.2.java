/*
 * Accepts every character as a match while copying it into the given StringBuilder, with a decoded
 * separator between consecutive characters.
 */
package unnamed;

class SeparatingCharAppender implements CharMatcher
{
    private boolean first;
    final StringBuilder builder;
    final CharSource source;

    SeparatingCharAppender(CharSource source, StringBuilder builder)
    {
        this.source = source;
        this.builder = builder;
        first = true;
    }

    // Appends every character, inserting a separator before all but the first.
    @Override
    public boolean matches(char c)
    {
        // For three characters, the separator is appended twice, before the second and the third.
        if(first) first = false;
        else builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(c);
        return true;
    }
}
