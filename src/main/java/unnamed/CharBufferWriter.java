package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Collects characters in a fixed-size buffer and passes them on to another writer.
 */
class CharBufferWriter extends Writer
{
    /**
     * The writer the buffered characters are flushed to
     */
    private final Writer out;
    /**
     * The temp buffer
     */
    private final char[] buffer;
    /**
     * Index for next write
     */
    private int count = 0;

    CharBufferWriter(
            Writer writer
    )
    {
        this(writer, 16);
    }

    /**
     * Creates a new character-buffered writer.
     *
     * @param sizeOfBuffer Size of the buffer
     * @param delegate   Writer
     */
    CharBufferWriter(
            Writer delegate,
            int sizeOfBuffer
    )
    {
        this.out = delegate;
        this.buffer = new char[sizeOfBuffer];
    }

    @Override
    public void write(
            int c
    ) throws IOException
    {
        // The buffer is flushed only once full, so no char is lost: with 16 slots the 17th char
        // flushes the first 16.
        if(this.count > this.buffer.length - 1)
        {
            flush();
        }
        this.buffer[this.count++] = (char) c;
    }

    @Override
    public void write(
            char[] cbuf,
            int off,
            int len
    ) throws IOException
    {
        // If len does not fit in the free space, buffered chars go out first so order is kept;
        // with 16 slots and 10 used, a write of 8 flushes, then copies.
        if(len > this.buffer.length - this.count)
        {
            flush();
            // A chunk longer than the whole buffer goes straight to the delegate, e.g. 20 chars
            // with 16 slots.
            if(len > this.buffer.length)
            {
                this.out.write(cbuf, off, len);
                return;
            }
        }
        System.arraycopy(cbuf, off, this.buffer, this.count, len);
        this.count += len;
    }

    @Override
    public void write(
            String str,
            int off,
            int len
    ) throws IOException
    {
        // Same rule as the char array overload.
        if(len > this.buffer.length - this.count)
        {
            flush();
            if(len > this.buffer.length)
            {
                this.out.write(str, off, len);
                return;
            }
        }
        str.getChars(off, off + len, this.buffer, this.count);
        this.count += len;
    }

    @Override
    public void flush(
    ) throws IOException
    {
        // Only passes on the buffered chars; the delegate itself is not flushed.
        this.out.write(this.buffer, 0, this.count);
        this.count = 0;
    }

    /**
     * Neither flushes the buffer nor closes the underlying writer.
     */
    @Override
    public void close(
    )
    {

    }
}
