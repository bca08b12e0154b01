/*
 * Sets IP type-of-service and disables TCP_NODELAY on each new channel, then adds an InitHandler
 * that is handed this initializer.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

class TcpChannelInitializer extends ChannelInitializer<Channel>
{

	private static final String CLASS_ID = "CL_00000894";

	final ConnectionManager2 manager;
	final ServerAddress host;
	final ConnectionProfile profile;

	TcpChannelInitializer(ConnectionManager2 manager, ServerAddress host, ConnectionProfile profile)
	{
		this.manager = manager;
		this.host = host;
		this.profile = profile;
	}

	@Override
	protected void initChannel(Channel channel)
	{
		// A ChannelException is swallowed, so a transport that rejects either option still gets
		// its handler.
		try {
			channel.config().setOption(ChannelOption.IP_TOS, 0x18);
		} catch (ChannelException e) {}
		try {
			channel.config().setOption(ChannelOption.TCP_NODELAY, false);
		} catch (ChannelException e) {}
		// The handler receives this initializer, so it can reach the manager, host and profile
		// through its fields.
		channel.pipeline().addLast((ChannelHandler) new InitHandler(this));
	}

}
