/*
 * Holds a host string and a port; parse builds one by passing the address to ServerAddress.parse
 * and keeping its ASCII host and port.
 */
package unnamed;

public class PropertyKey
{
	private static final String ResourceLocation3 = "CL_00001864";
	private final String logger;
	private final int port;

	/**
	 * Protected, so code outside this package gets instances through parse or a subclass.
	 */
	protected PropertyKey(String host, int port)
	{
		this.logger = host;
		this.port = port;
	}

	public String getLogger()
	{
		return this.logger;
	}

	public int getPort()
	{
		return this.port;
	}

	public static PropertyKey parse(String serverAddress)
	{
		ServerAddress address = ServerAddress.parse(serverAddress);
		return new PropertyKey(address.getAsciiHost(), address.getPort());
	}
}
