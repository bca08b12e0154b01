/*
 * Appends each tested double to the shared builder, with a decoded delimiter between values, and
 * accepts every value by returning true.
 */
package unnamed;

class NumberAppender implements DoubleFilter
{
    // the delimiter goes before every value except the first
    private boolean first;

    final StringBuilder builder;
    final DoubleHashTable context;

    NumberAppender(DoubleHashTable c, StringBuilder builder)
    {
        context = c;
        this.builder = builder;
        // Starts true per instance, so joining a second list needs a new appender.
        this.first = true;
    }

    @Override
    public boolean test(double d)
    {
        if (first)
        {
            first = false;
        }
        else
        {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(d);
        return true;
    }
}
