/*
 * Appends each start-end pair to the shared builder as start, decoded separator, end, with a
 * decoded delimiter between consecutive ranges.
 */
package unnamed;

class RangeAppender implements LongElement
{
    final StringBuilder builder;
    final TickTable context;
    private boolean first;

    RangeAppender(TickTable context, StringBuilder builder)
    {
        this.context = context;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean appendRange(long start, long end)
    {
        // The first range gets no leading delimiter; every later call prefixes one.
        if (first)
        {
            first = false;
        }
        else
        {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        builder.append(start);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(end);
        // Returns true on every call.
        return true;
    }
}
