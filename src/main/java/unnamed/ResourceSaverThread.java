/*
 * Loads a named resource from Storage on its own thread and reports the outcome through the given
 * callback. On success onError gets the bytes and a null throwable; on failure it gets null bytes
 * and the caught exception.
 */
package unnamed;

public class ResourceSaverThread extends Thread {
   private String name = null;
   private ErrorCallback callback = null;

   public ResourceSaverThread(String name, ErrorCallback callback) {
      this.name = name;
      this.callback = callback;
   }

   @Override
   public void run() {
      // Both outcomes go through the same callback, so callers check whether the throwable is
      // null.
      try {
         byte[] data = Storage.read(this.name);
         this.callback.onError(this.name, data, (Throwable)null);
      } catch (Exception e) {
         this.callback.onError(this.name, (byte[])null, e);
      }

   }

   public String getResourceName() {
      return this.name;
   }

   public ErrorCallback getCallback() {
      return this.callback;
   }
}
