/*
 * Runs the listeners behind a command registry. bindTcp opens a socket listener and bindLocal an
 * in-process one, each built with Netty's ServerBootstrap on the event loop group resolved from
 * EVENT_LOOP_GROUP_FACTORY, and each bound future is kept in channels. The pending list holds
 * client connections that processPending walks on every call. close clears the running flag and
 * closes each bound channel. Both lists are synchronized wrappers, and the bind and processing
 * methods lock the list they use for the whole step.
 */
package unnamed;

import com.google.common.collect.Lists;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalServerHost {

    private static final Logger LOGGER = LogManager.getLogger();
	
    public static final LazyValue EVENT_LOOP_GROUP_FACTORY = new EventLoopGroupFactory();
    public static final LazyValue sharedLock = new LocalEventLoopProvider();

    final CommandRegistry2 commandRegistry;

    /**
     * Cleared by close; volatile makes that write visible to other threads that read the flag.
     */
    public volatile boolean running;
    
    private final List channels = Collections.synchronizedList(Lists.newArrayList());
	/**
	 * Connections ticked by processPending, which removes an entry only once that connection
	 * reports it is no longer open.
	 */
	final List pending = Collections.synchronizedList(Lists.newArrayList());
	private static final String CLASS_ID = "CL_00001447";

	public LocalServerHost(CommandRegistry2 registry) {
		this.commandRegistry = registry;
		running = true;
	}
	
	/**
	 * Blocks until the bind completes; syncUninterruptibly rethrows a bind failure, so a failed
	 * listener is never added to channels.
	 */
	public void bindTcp(InetAddress address, int port) {
		List list = this.channels;
		synchronized (list) {
 			ServerBootstrap server = new ServerBootstrap();
            ServerBootstrap server2 = server.channel(NioServerSocketChannel.class);
            ServerChannelInitializer init = new ServerChannelInitializer(this);
            ServerBootstrap server3 = server2.childHandler(init);
			server3 = server3.group((EventLoopGroup) EVENT_LOOP_GROUP_FACTORY.resolve());
			server = (ServerBootstrap) server3.localAddress(address, port);
            ChannelFuture bound = server.bind();
            ChannelFuture future = bound.syncUninterruptibly();
			
            channels.add(future);
		}
	}

	/**
	 * Binding to LocalAddress.ANY lets Netty choose a fresh in-process address, and the returned
	 * value is the one the channel actually bound, so callers can connect to it.
	 */
	public SocketAddress bindLocal() {
		List list = this.channels;
		ChannelFuture future;
		synchronized (list) {
			ServerBootstrap server = new ServerBootstrap();
			ServerBootstrap server2 = server.channel(LocalServerChannel.class);
			PipelineInitializer init = new PipelineInitializer(this);
			ServerBootstrap server3 = server2.childHandler(init);
			server3 = server3.group((EventLoopGroup) EVENT_LOOP_GROUP_FACTORY.resolve());
			server = (ServerBootstrap) server3.localAddress(LocalAddress.ANY);
            ChannelFuture bound = server.bind();
			
			future = bound.syncUninterruptibly();
			channels.add(future);
		}
		return future.channel().localAddress();
	}
	
	public void close() {
		running = false;
		// sync waits for each close in turn; an interrupt is logged and the loop goes on to the
		// next channel.
		for (ChannelFuture channelFuture : (List<ChannelFuture>) channels) {
			try {
				channelFuture.channel().close().sync();
			} catch (InterruptedException e) {
				LOGGER.error(StringDecoder.decode("M2QzMDk3OTk2ZDhmZjI4ZGZmYzg3NzljNDdjNGNiNmM5NDI3SOSC"));
			}
		}
	}
	
    public void processPending() {
        List list = this.pending;
		NetworkClient connection;
        synchronized (list) {
        	Iterator iterator = this.pending.iterator();
        	while(iterator.hasNext()) {
        		connection = (NetworkClient) iterator.next();
        		// Detached connections are skipped entirely, neither ticked nor removed.
        		if(!connection.isDetached()) {
        			if(!connection.isOpen()) {
        				// Removed before handleDisconnect runs, so a closed connection is
        				// disconnected only once.
        				iterator.remove();
        				connection.handleDisconnect();
        			} else {
                        try {
							connection.tick();
                        } catch (Exception e) {
                            // On a local connection the failure becomes a ProtocolException, which
                            // ends this pass. Any other connection is logged, sent a text message
                            // with a completion listener, and stops reading, but stays in the
                            // list.
                            if(connection.isLocal()) {
								ErrorInfo info = ErrorInfo.create(e, 
											StringDecoder.decode("NWY5NGI3ZGUzM2IzODRjZjU4M2M1NGUzNGJkZWNjY2ZmYjk0NzNiSOSC"));
								info.addCategory(StringDecoder.decode("MWE2NzgyMzA5OTk0NGRjNThkNzU0NDFmOTU0MzU1NTQxNTA0MWRmYTY2NDQ4SOSC")).addDetail(StringDecoder.decode("YjQyZTU1MDBmZDI3MTMwNTBmNDgyMjQxYWE4YzZiOTYwOTg3NmUxSOSC"), new RenderingCallable(this, connection));
								throw new ProtocolException(info);
                            }
                            LOGGER.warn(StringDecoder.decode("MTcyY2ZjZjQ1ZmVkMjc1ZWE3ZDI5MGZjMDlmMjcwZDM3YzlmZTk1NzkxSOSC") + connection.getRemoteAddress(), e);
                            TextComponent text = new TextComponent(StringDecoder.decode("NDkxMTUzOTE5Mzc2MjE3Y2VkYzY4YmZmMWMxNTFhYzg5YTUxYTNkYjJmSOSC")); 
                            connection.sendPacket(new DelegatingVisitor(text), new CompletionListener2(this, connection, text));
							connection.stopReading();
                        }
					}
        		}
        	}
        }
    }

	public CommandRegistry2 getRegistry() {
		return commandRegistry;
	}

}
