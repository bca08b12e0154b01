/*
 * Appends each tested double to a shared StringBuilder, with a separator before every value after
 * the first, and always returns true.
 */
package unnamed;

class DoubleAppender implements DoubleFilter
{
    private boolean firstElement;
    final StringBuilder builder;
    final DoubleHashTable sink;

    DoubleAppender(DoubleHashTable c, StringBuilder builder)
    {
        sink = c;
        this.builder = builder;
        // Set only here, so one instance builds one separated sequence.
        firstElement = true;
    }

    @Override
    public boolean test(double d)
    {
        if (firstElement)
        {
            firstElement = false;
        }
        else
        {
            // separator before every value but the first
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        builder.append(d);
        return true;
    }
}
