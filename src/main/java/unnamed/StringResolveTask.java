/*
 * Builds a text label from the client brand, the server brand and whether AppBootstrap has
 * signers, and hands it out through call. Both brands are compared with the same decoded constant.
 * The first brand that differs is placed between a decoded prefix and a decoded suffix. Only when
 * both brands match does the signer check choose between two fixed decoded strings.
 */
package unnamed;

import java.util.concurrent.Callable;

class StringResolveTask implements Callable {

   final ServerThread serverThread;
   private static final String classId = "CL_00001131";


   StringResolveTask(ServerThread server) {
      this.serverThread = server;
   }

   public String buildLabel() {
      String clientBrand = ClientBrand.getBrand();
      // The client brand is checked first, so a differing client brand decides the label even when
      // the server brand also differs.
      if(!clientBrand.equals(StringDecoder.decode("MzBhYzc3ZTliMDA1MDAzYjVjZDdiYTIwMTIwYTk4YzZiYzE0NjhlZDIySOSC"))) {
         return StringDecoder.decode("MTc4ZGU2YTNiOWU5MjQ4YTliZGFhZWY2ZDViM2E1NGYyZjU3ZWNjMWQ4Y2U0SOSC") + clientBrand + StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC");
      } else {
         // Reached only when the client brand equals the constant; a differing server brand gets
         // its own prefix but the same suffix as the client case.
         String serverBrand = this.serverThread.getServerBrand();
         // a null signer list means the class was not loaded from a signed jar
         return !serverBrand.equals(StringDecoder.decode("MzBhYzc3ZTliMDA1MDAzYjVjZDdiYTIwMTIwYTk4YzZiYzE0NjhlZDIySOSC"))?StringDecoder.decode("ZTY1NDQ0MDAxMzMwM2VlZWQ5YTlkOGMzYzMxZDJlOGFmNWI3NjZmZjc5YjAwSOSC") + serverBrand + StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC"):(AppBootstrap.class.getSigners() == null?StringDecoder.decode("MjNmNDFkNjUzN2YwMjE3MzBiMmQyNGQ1YWUwYjJkMzQyYTI1N2Q4SOSC"):StringDecoder.decode("ZGFhN2Q5MjYyNjEwYjQ2ZGNjY2JlNDA1MDZlMDcyYjQwNjA0YzU4SOSC"));
      }
   }

   @Override
   public Object call() {
      // Lets any caller that takes a Callable compute the label.
      return this.buildLabel();
   }
}
