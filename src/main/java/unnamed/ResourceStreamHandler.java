/*
 * URL handler bound to one ResourceKey; every connection it opens is a DelegatingUrlConnection
 * given this handler and the URL.
 */
package unnamed;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

final class ResourceStreamHandler extends URLStreamHandler {
   private static final String OBFID = "CL_00001143";
   final ResourceKey key;

   ResourceStreamHandler(final ResourceKey key) {
      super();
      this.key = key;
   }

   @Override
   protected URLConnection openConnection(final URL url) {
      return new DelegatingUrlConnection(this, url);
   }
}
