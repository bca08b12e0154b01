/*
 * Serves a URL's content from the running program's resource manager, keyed by the handler's key,
 * rather than over a network; nothing is opened until getInputStream is called.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class DelegatingUrlConnection extends URLConnection
{

    private static final String CLASS_ID = "CL_00001144";
    final ResourceStreamHandler handler;

    DelegatingUrlConnection(final ResourceStreamHandler handler, final URL url)
    {
        super(url);
        this.handler = handler;
    }

    /**
     * Left empty because getInputStream does all the work and needs no earlier connection step.
     */
    @Override
    public void connect()
    {

    }

    @Override
    public InputStream getInputStream() throws IOException
    {
        // Each call resolves the running program's resource manager and opens the handler's resource again.
        return AppBootstrap.getInstance().getResourceManager().find(this.handler.key).openStream();
    }

}
