/*
 * Callback that appends each tested short value to a shared builder, with a decoded separator
 * before every value except the first.
 */
package unnamed;

class TextWriter4 implements ShortPredicate
{
    /**
     * True only until the first value is written.
     */
    private boolean active;

    final StringBuilder builder;
    final ShortHashTable context;

    TextWriter4(final ShortHashTable context, final StringBuilder builder)
    {
        this.context = context;
        this.builder = builder;
        active = true;
    }

    @Override
    public boolean test(final short value)
    {
        // a separator goes before every value except the first
        if (active)
            active = false;
        else
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));

        builder.append(value);

        // Always returns true, so it never signals a stop.
        return true;
    }
}
