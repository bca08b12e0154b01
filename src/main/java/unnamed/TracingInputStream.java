package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Wraps a resource stream while debug logging is on, and warns if it is dropped unclosed,
 * telling where it was opened.
 */
public class TracingInputStream extends FilterInputStream
{
    private final String message;
    private boolean closed;

    public TracingInputStream(InputStream stream, ResourceKey location, String packName)
    {
        super(stream);
        StringWriter out = new StringWriter();
        new Exception().printStackTrace(new PrintWriter(out));
        this.message = location + " (" + packName + ") " + out;
    }

    @Override
    public void close() throws IOException
    {
        super.close();
        this.closed = true;
    }

    @Override
    protected void finalize() throws Throwable
    {
        if (!this.closed)
        {
            ResourceFinder.logger.warn(this.message);
        }

        super.finalize();
    }
}
