/*
 * Runs on its own thread to open a login connection for a BackgroundLoader. It resolves the host
 * name, stores the connection from ConnectionFactory.resolve in the loader's shared result field,
 * and attaches a LoginEncryptionHandler. It then sends an ItemStackPacket in the LOGIN state,
 * followed by a ProfileHolder with the session profile. Between steps it checks the loader's
 * cancelled flag and stops quietly once that flag is set. Failures are logged and shown as a
 * ListScreen over the loader's parent screen, and an unknown host gets its own message naming the
 * host.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

class HostResolver extends Thread {

   private static final String CLASS_ID = "CL_00001808";
   final String host;
   final int port;
   final BackgroundLoader loader;


   HostResolver(BackgroundLoader loader, String name, String host, int port) {
      super(name);
      this.loader = loader;
      this.host = host;
      this.port = port;
   }

   @Override
   public void run() {
      InetAddress address = null;

      try {
         address = InetAddress.getByName(this.host);
         // Checked again after each step, so a load cancelled in the meantime stops before the
         // next one.
         if(this.loader.cancelled) {
            return;
         }

         // Written straight into the loader, so the connection stays reachable there even if a
         // later step fails.
         this.loader.result = ConnectionFactory.resolve(address, this.port);
         if(this.loader.cancelled) {
            return;
         }

         this.loader.result.setHandler(new LoginEncryptionHandler(this.loader.result, GameClient.instance(), this.loader.parent));
         if(this.loader.cancelled) {
            return;
         }

         this.loader.result.sendPacket(new ItemStackPacket(47, this.host, this.port, ConnectionState.LOGIN));
         if(this.loader.cancelled) {
            return;
         }

         this.loader.result.sendPacket(new ProfileHolder(GameClient.instance().getSession().getProfile()));
      } catch (UnknownHostException e) {
         // A cancelled load drops the error without logging it or showing a screen.
         if(this.loader.cancelled) {
            return;
         }

         BackgroundLoader.LOGGER.error(StringDecoder.decode("NWFkNzMwMGZkY2I0YWE2NWIwMjc2NDE4M2JlZGY4MDQ5YTg3SOSC"), e);
         ScreenManager.display(new ListScreen(this.loader.parent, StringDecoder.decode("YmUzMmYxYzZlODcwYjYwM2ZhMGNjYjU5NTc3OGY4NTllYmIySOSC"), new FormattedText(StringDecoder.decode("NWU4MDQ2M2ZhMjVkZTNiMjYyZTQyNzVjZmZiNmMyZDk0MzMzYmE1MmUwZDFmSOSC"), StringDecoder.decode("YzNiNjJmMTA2MWU0MTlhZTY2ODRkNjZjMGVlZWVmY2Q0NTJlSOSC") + this.host + StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC"))));
      } catch (Exception e) {
         if(this.loader.cancelled) {
            return;
         }

         BackgroundLoader.LOGGER.error(StringDecoder.decode("NWFkNzMwMGZkY2I0YWE2NWIwMjc2NDE4M2JlZGY4MDQ5YTg3SOSC"), e);
         String message = e.toString();
         // The address stays null when the name lookup itself failed, and then the message is
         // shown unchanged.
         if(address != null) {
            // replace the resolved address and port in the shown message
            message = message.replaceAll(address.toString() + StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC") + this.port, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
         }

         ScreenManager.display(new ListScreen(this.loader.parent, StringDecoder.decode("YmUzMmYxYzZlODcwYjYwM2ZhMGNjYjU5NTc3OGY4NTllYmIySOSC"), new FormattedText(StringDecoder.decode("NWU4MDQ2M2ZhMjVkZTNiMjYyZTQyNzVjZmZiNmMyZDk0MzMzYmE1MmUwZDFmSOSC"), message)));
      }

   }
}
