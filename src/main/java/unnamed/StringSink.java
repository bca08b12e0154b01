/*
 * Appends each long passed to handle onto the shared builder, putting a decoded separator before
 * every value except the first, and always returns true.
 */
package unnamed;

class StringSink implements LongHandler
{
    final StringBuilder builder;
    final LongHashTable session;

    StringSink(final LongHashTable session, final StringBuilder builder)
    {
        this.session = session;
        this.builder = builder;
    }

    /**
     * True only until the first handle call, so that call adds no separator.
     */
    private boolean enabled;

    {
        enabled=true;
    }
    @Override
    public boolean handle(final long l)
    {
        if (enabled)
        {
            enabled=false;
        }
        else
        {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        // The value's decimal form is appended on every call.
        builder.append(l);

        return true;
    }
}
