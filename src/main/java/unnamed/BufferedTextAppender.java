/*
 * Appends each long it is handed to a shared StringBuilder, putting a decoded separator string
 * between values, and returns true for every value.
 */
package unnamed;

class BufferedTextAppender implements LongHandler
{
    /**
     * Starts true and is cleared by the first handle call, so for values 3 then 5 the buffer gets
     * 3, the separator, then 5.
     */
    private boolean open;
    final StringBuilder buffer;
    final LongHashTable source;

    BufferedTextAppender(LongHashTable source, StringBuilder buffer)
    {
        this.source = source;
        this.buffer = buffer;
        this.open = true;
    }

    @Override
    public boolean handle( long value )
    {
        // every value except the first is preceded by a separator
        if ( this.open )
        {
            this.open = false;
        }
        else
        {
            this.buffer.append( StringDecoder.decode( "ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC" ) );
        }

        this.buffer.append( value );
        return true;
    }
}
