/*
 * Joins float values into the StringBuilder, with a decoded separator between neighbours; the
 * first value gets no separator.
 */
package unnamed;

class FloatWriter2 implements FloatPredicate
{
    private boolean isFirst;
    final StringBuilder builder;
    final FloatHashTable output;

    FloatWriter2(final FloatHashTable out, final StringBuilder target)
    {
        this.output = out;
        this.builder = target;
        this.isFirst = true;
    }

    @Override
    public boolean test(final float value)
    {
        // isFirst starts true and is cleared on the first call, so only later values are preceded
        // by the separator.
        if (this.isFirst)
        {
            this.isFirst = false;
        }
        else
        {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(value);
        return true;
    }
}
