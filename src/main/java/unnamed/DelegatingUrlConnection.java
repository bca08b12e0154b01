package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class DelegatingUrlConnection extends URLConnection
{

    private static final String CLASS_ID = "CL_00001144";
    final ResourceStreamHandler handler;

    /**
     * Nothing is opened here; connecting is left to getInputStream.
     */
    DelegatingUrlConnection(final ResourceStreamHandler handler, final URL url)
    {
        super(url);
        this.handler = handler;
    }

    @Override
    public void connect()
    {

    }

    @Override
    public InputStream getInputStream()
    {
        // Each call resolves the current client context and opens the handler's resource again.
        return ClientContext.current()
                .fetch()
                .open(this.handler.resource)
                .read();
    }

}
