/*
 * Collects each character passed to matches into the shared builder, inserting a decoded separator
 * between consecutive characters, with first recording whether any character has arrived yet.
 */
package unnamed;

class CharAppender2
    implements CharMatcher
{

    private boolean first;
    final StringBuilder builder;
    final CharHashTable writer;


    CharAppender2(CharHashTable c, StringBuilder builder1)
    {
        writer = c;
        builder = builder1;
        first = true;
    }

    @Override
    public boolean matches(char c)
    {
        // a separator goes before every character except the first
        if(first)
            first = false;
        else
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(c);
        // Returning true for every character means callers never see a rejection.
        return true;
    }
}
