/*
 * Callable that returns the StringDecoder.decode result for a fixed encoded string.
 */
package unnamed;

import java.util.concurrent.Callable;

class LookupKeyCallable implements Callable {
   private static final String logger = "CL_00001197";
   final ErrorInfo errorInfo;

   LookupKeyCallable(ErrorInfo errorInfo) {
      this.errorInfo = errorInfo;
   }

   public String lookupKey() {
      // The string is decoded again on every call, and nothing is cached between calls.
      return StringDecoder.decode("MDAwN2FhY2RmNmViYjkyZWIyYzA1Y2Q0NmQxYzkxZjFjOTgwSOSC");
   }

   @Override
   public Object call() {
      return this.lookupKey();
   }
}
