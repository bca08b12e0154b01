/*
 * Starts a connection attempt to a host and port when constructed, handing the address lookup to a
 * separately named background thread. Once a client is set, each update either ticks it or handles
 * its disconnect. A single cancel button flags the attempt as cancelled, closes any client and
 * returns to the parent screen.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PageLoadingScreen extends Screen{
	/**
	 * Shared by all instances, so each lookup thread gets a distinct numbered suffix, starting at
	 * 1.
	 */
	private static final AtomicInteger idCounter = new AtomicInteger(0);
	static final Logger logger = LogManager.getLogger();
	NetworkClient client;
	boolean cancelled;
	final Screen parent;
	private static final String CLASS_ID = "CL_00000685";
	private final Object lock = new Object();
	AppBootstrap bootstrap;
	public PageLoadingScreen(Screen parent, AppBootstrap b, ConnectionProfile acc) {
		bootstrap = b;
		this.parent = parent;
		// The profile's key supplies both host and port, and the profile becomes the session
		// before the lookup starts.
		ServerAddress s = ServerAddress.parse(acc.key);
		b.setHolder(null);
		b.setSession(acc);
		loadPage(s.getAsciiHost(), s.getPort());
	}
	public PageLoadingScreen(Screen parent, AppBootstrap b, String host, int port) {
		bootstrap = b;
		this.parent = parent;
		b.setHolder(null);
		loadPage(host, port);
	}
	private void loadPage(String serverIp, int port) {
		logger.info(StringDecoder.decode("MDZjYjI0MTNmN2M2MDVlMDJmOGIwMzJjOWJmNDA2Yjk0SOSC") + serverIp + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + port);
		// Clears any earlier connection before the new lookup thread is started.
		bootstrap.connection = null;
		AddressLookupThread thread = new AddressLookupThread(this, StringDecoder.decode("Y2RjNzY4MWI3MGJkYjZhMDBhMWE4NmVjMDc4NGZlZmQyYWZmSOSC") + idCounter.incrementAndGet(), serverIp, port);
		thread.start();
	}

	@Override
	public void updateScreen() {
		// Nothing happens until a client exists. A client that is no longer open is handled as
		// disconnected instead of ticked.
		if (client != null)
			if (!client.isOpen())
				client.handleDisconnect();
			else
				client.tick();
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) {
	}

	@Override
	public void init() {
		buttons.clear();
		// For a height of 480, the button's y is 480 / 4 + 132 = 252.
		buttons.add(new Button(0, width / 2 - 100, height / 4 + 120 + 12, Messages.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));
	}

	@Override
	protected void actionPerformed(Button button) {
		if (button.id == 0) {
			// Set even when no client exists yet, in which case only the return to the parent
			// screen happens.
			cancelled = true;
			if (client != null)
				client.closeConnection(new TextComponent(StringDecoder.decode("N2I0YjI5OTZmZjdjMzExNWJiZjRjN2VjZTE3NWMxOWJhOWIzY2ZiZmI5SOSC")));
			bootstrap.displayGuiScreen(parent);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawDefaultBackground();
		if (client == null)
			drawCenteredString(fontRenderer, Messages.translate(StringDecoder.decode("NjgzNzNlODdlZWIwZDMyYmY3ODA3MjYxMzhjNTdhODZkMzU3NzFhNjg4ZjQ2SOSC")), width / 2, height / 2 - 50, 16777215);
		else
			drawCenteredString(fontRenderer, Messages.translate(StringDecoder.decode("ZDcyNmE0Yjc2MjkyMzgzMWFkOGNjOTY1NTA0MTgzM2RhSOSC")), width / 2, height / 2 - 50, 16777215);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

}
