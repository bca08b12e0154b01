/*
 * Resolves a host name on its own thread, connects a network client to it, installs a login
 * handler and sends two opening packets, keeping the client on the shared loading screen. The
 * screen's cancelled flag is checked before the work and in each failure path, so a cancelled
 * attempt neither connects nor shows an error. On failure the exception is logged and an error
 * screen is shown over the loading screen's parent.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

class AddressLookupThread extends Thread
{
	private static final String CLASS_ID = "CL_00000686";
	final String label;
	final int port;
	final PageLoadingScreen loadingScreen;

	AddressLookupThread(final PageLoadingScreen screen, final String threadName, final String host, final int port)
	{
		super(threadName);
		this.loadingScreen = screen;
		this.label = host;
		this.port = port;
	}

	@Override public void run()
	{
		// Stays null when the lookup itself throws, which lets the generic catch skip the text
		// replacement.
		InetAddress address = null;

		try
		{
			// A cancel that happens before the thread starts skips all network work.
			if (loadingScreen.cancelled) return;

			address = InetAddress.getByName(label);
			loadingScreen.client = NetworkClient.connect(address, port);
			// The handler is installed before either packet goes out.
			loadingScreen.client.setHandler(new LoginEncryptionHandler(loadingScreen.client, loadingScreen.bootstrap, loadingScreen.parent));
			loadingScreen.client.sendPacket(new ItemStackPacket(47, label, port, ConnectionState.LOGIN));
			loadingScreen.client.sendPacket(new ProfileHolder(loadingScreen.bootstrap.getSession().getProfile()));
		}
		catch (UnknownHostException e)
		{
			if (loadingScreen.cancelled) return;

			PageLoadingScreen.logger.error(Messages.translate("YmRhYjAyMGY0N2QwM2RkN2M4ZmJmMTE4ZTgwNjllYzhmNWQxMTY5ZWI2SOSC"), e);
			loadingScreen.bootstrap.displayGuiScreen(new LoginStartPacket(loadingScreen.parent, Messages.translate("YmUzMmYxYzZlODcwYjYwM2ZhMGNjYjU5NTc3OGY4NTllYmIySOSC"), new FormattedText(Messages.translate("NWU4MDQ2M2ZhMjVkZTNiMjYyZTQyNzVjZmZiNmMyZDk0MzMzYmE1MmUwZDFmSOSC"), Messages.translate("ZGM3NmJhOWFmNmQyNWUxNzdmNzljNzc1YWI4M2IwMGNlMGU4YmRlYzhlSOSC"))));
		}
		catch (Exception e)
		{
			if (loadingScreen.cancelled) return;

			PageLoadingScreen.logger.error(Messages.translate("YmRhYjAyMGY0N2QwM2RkN2M4ZmJmMTE4ZTgwNjllYzhmNWQxMTY5ZWI2SOSC"), e);

			String message = e.toString();

			// replace the resolved address and port in the shown message
			if (address != null)
        	{
        		message = message.replaceAll(address.toString() + Messages.translate("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC") + port, Messages.translate("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        	}

			// Shows the possibly rewritten exception text, whereas the unknown-host path shows a
			// fixed translated message.
			loadingScreen.bootstrap.displayGuiScreen(new LoginStartPacket(loadingScreen.parent, Messages.translate("YmUzMmYxYzZlODcwYjYwM2ZhMGNjYjU5NTc3OGY4NTllYmIySOSC"), new FormattedText(Messages.translate("NWU4MDQ2M2ZhMjVkZTNiMjYyZTQyNzVjZmZiNmMyZDk0MzMzYmE1MmUwZDFmSOSC"), message)));
		}
	}
}
