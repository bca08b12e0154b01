/*
 * Runnable that asks the panel's handler host to look up the panel's profile. If the lookup
 * throws, it sets the profile's nextRetry to -1 and stores a dark-red token.
 */
package unnamed;

import java.net.UnknownHostException;

class HostLookupTask implements Runnable {
   private static final String logger = "CL_00000818";
   final ThumbnailPanel thumbnailPanel;

   HostLookupTask(ThumbnailPanel thumbnailPanel) {
      this.thumbnailPanel = thumbnailPanel;
   }

   @Override
   public void run() {
      try {
         // lets the compiler accept the UnknownHostException handler below
         if (false) {
            throw (UnknownHostException) null;
         }
         this.thumbnailPanel.handler.getHost().lookup(this.thumbnailPanel.profile);
      } catch (UnknownHostException e) {
         // Both catch blocks set nextRetry to -1; only the token text differs between an unknown
         // host and any other exception.
         this.thumbnailPanel.profile.nextRetry = -1l;
         this.thumbnailPanel.profile.token = Messages2.DARK_RED + StringDecoder.decode("YjgwMzEzY2I2NjJlNmIwMDFiNjU5ZDBmYTQ4OTUzMDRkN2FjNTk5ZjcwOTA4SOSC");
      } catch (Exception e) {
         this.thumbnailPanel.profile.nextRetry = -1l;
         this.thumbnailPanel.profile.token = Messages2.DARK_RED + StringDecoder.decode("ZDI4NDkwNmI3ZTEzOWM1ODY3ODA1MmJjZTVmNjg4ODc5SOSC");
      }

   }
}
