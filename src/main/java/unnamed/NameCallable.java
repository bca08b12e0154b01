/*
 * Callable whose each call returns a fixed string decoded by StringDecoder, and which keeps a
 * ServerThread reference.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameCallable implements Callable {
   private static final String CLASS_ID = "CL_00001130";
   final ServerThread server;

   NameCallable(ServerThread server) {
      this.server = server;
   }

   public String resolveValue() {
      // Decodes again on every call, since the result is not cached.
      return StringDecoder.decode("MjA5NmU1NGE3MzEwODg3ZjUzZTk3NGVhZmRkMGNlMjUwMjcwSOSC");
   }

   @Override
   public Object call() {
      return this.resolveValue();
   }
}
