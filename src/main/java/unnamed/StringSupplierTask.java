/*
 * A task that returns a decoded text chosen by the bootstrap's launch flag; call just forwards to
 * getKey.
 */
package unnamed;

import java.util.concurrent.Callable;

class StringSupplierTask implements Callable {

   private static final String ID = "CL_00000647";
   final AppBootstrap bootstrap;

   StringSupplierTask( AppBootstrap c ) {

      this.bootstrap = c;
   }

   // Picks one of two message texts depending on the debug flag.
   public String getKey() {

      // Each branch decodes its constant again on every call, and nothing is cached.
      String key = bootstrap.launchInfo.enabled
                   ? StringDecoder.decode( "ZTRmM2RmYjFlYTAxMjcwYTM3NmZhNTJhM2U2MzgxMzJhYTY4SOSC" )
                   : StringDecoder.decode( "ODMxZjk3YWYxYjFhODc0YTg4MzVhZGFkYTM1MzI1NmQ0SOSC" );
      return key;
   }

   @Override
   public Object call() {

      return this.getKey();
   }
}
