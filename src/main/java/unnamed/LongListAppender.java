/*
 * Appends each handled long to a shared StringBuilder, putting a decoded separator before every
 * value except the first, so repeated handle calls build one delimited list.
 */
package unnamed;

class LongListAppender implements LongHandler
{
    final LongHashTable output;
    final StringBuilder builder;
    private boolean first;

    LongListAppender(LongHashTable output, StringBuilder builder)
    {
        this.output = output;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean handle(long value) {
        // The separator goes only between values: handling 4 then 7 appends 4, the separator, then
        // 7.
        if (this.first) {
            this.first = false;
        }
        else
        {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        builder.append(value);

        return true;
    }
}
