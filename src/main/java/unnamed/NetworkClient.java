/*
 * Wraps one Netty channel as a connection object, sitting at the pipeline's end so decoded packets
 * arrive in channelRead0 and are visited by the current handler. Outbound packets either go
 * straight to dispatch or wait in a concurrent queue until the channel is open, and tick and later
 * sends drain that queue first so order is kept. Each packet's connection state is stored on the
 * channel under STATE_KEY, and reading pauses while a send moves the channel to another state.
 * Encryption and compression insert handlers beside the named framing and codec handlers, and
 * closing records a reason that handleDisconnect passes on once.
 */
package unnamed;

import com.google.common.collect.Queues;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * One connection, as the last handler of its channel's pipeline: it hands each inbound packet to
 * its handler, queues outbound packets until the channel is open and switches the channel's
 * connection state to that of each packet it sends.
 */
public class NetworkClient extends SimpleChannelInboundHandler<Processor> {
    private static final Logger LOGGER = LogManager.getLogger();
    public static final Marker PACKETS_MARKER = MarkerManager.getMarker("NETWORK_PACKETS");
    public static final AttributeKey<ConnectionState> STATE_KEY = AttributeKey.valueOf("protocol");
    /**
     * Resolved by connect for the event loop group that TCP client bootstraps run on.
     */
    public static final LazyValue CLIENT_GROUP = new EventLoopGroupFactory();
    // names the channel initializers give the framing and codec handlers
    static final String SPLITTER = StringDecoder.decode("ZWI3ZDcxN2Y5MzE4YTM2ZDUxMDAzZWJkM2Q0Y2E5NmQ2OThhNDVlSOSC");
    static final String DECODER = StringDecoder.decode("NzgxODZhYmU2MDYwNTMwOTc1NDc1ZWIzYmZhOGNjNzZiM2FlYjUyN2NlSOSC");
    static final String PREPENDER = StringDecoder.decode("Yzc3MDk1OTRlODhmM2E5YTU3M2VlMGVlMjc4ZGUwNmUxSOSC");
    static final String ENCODER = StringDecoder.decode("MmMzYTNmZjAyNzc5OTlhZjRhNjcyMTI4NjJkOGRjNmY4YjVhYjIyZmM3SOSC");
    /**
     * OUTBOUND marks a client-side connection, and only those pass each sent packet through the
     * cancelable add-on event first.
     */
    private final PacketDirection direction;
    /**
     * Holds packets sent before the channel is open, with their listeners; concurrent because
     * sendPacket can be called from threads other than the event loop.
     */
    private final Queue<FutureListenerGroup> outbound = Queues.newConcurrentLinkedQueue();
    /**
     * Null until channelActive runs, so before then isDetached is true and isOpen is false.
     */
    Channel channel;
    private SocketAddress remoteAddress;
    private ValueVisitor2 handler;
    /**
     * Set by closeConnection only when it closes a channel that was still open; while it stays
     * null, handleDisconnect reports a generic reason instead.
     */
    private ElementCollection exitMessage;
    private boolean encrypted;
    /**
     * Guards handleDisconnect so the handler is told about the disconnect only once.
     */
    private boolean disconnected;

    public NetworkClient(PacketDirection direction) {
        this.direction = direction;
    }

    public void channelActive(ChannelHandlerContext context) throws Exception {
        // Channel and address are captured here, so methods that use channel directly, such as
        // setState, tick and closeConnection, need the channel to have become active first.
        super.channelActive(context);
        channel = context.channel();
        remoteAddress = channel.remoteAddress();
        // Every connection starts in the handshake state, and setting it also turns reading on.
        setState(ConnectionState.HANDSHAKING);
    }

    public void setState(ConnectionState state) {
        channel.attr(STATE_KEY).set(state);
        // Reading may have been paused by dispatch while a state switch was pending; setting a
        // state resumes it.
        channel.config().setAutoRead(true);
        LOGGER.debug("Enabled auto read");
    }

    public void channelInactive(ChannelHandlerContext context) {
        closeConnection(new TextComponent("End of stream"));
    }

    public void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
        LOGGER.debug("Connection failed", cause);
        closeConnection(new TextComponent("Internal exception: " + cause));
    }

    protected void channelRead0(ChannelHandlerContext context, Processor packet) {
        // Packets that arrive after a close are dropped rather than visited.
        if (channel.isOpen()) {
            try {
                // Any exception other than TaskDeferral propagates to exceptionCaught, which
                // closes the connection.
                packet.visit(handler);
            } catch (TaskDeferral deferred) {
                // queued for the handler's own thread
            }
        }
    }

    public void setHandler(ValueVisitor2 handler) {
        LOGGER.debug("Set listener of {} to {}", this, handler);
        this.handler = handler;
    }

    public ValueVisitor2 getHandler() {
        return handler;
    }

    public void sendPacket(Processor packet) {
        sendPacket(packet, null);
    }

    public void sendPacket(Processor packet, GenericFutureListener listener, GenericFutureListener... listeners) {
        // Only client-side connections consult the add-on event; a cancelled packet is dropped
        // before it is queued or written, and its listeners never run.
        if (direction == PacketDirection.OUTBOUND) {
            // the client's outgoing packets pass the add-on bus first (StatefulToggle): a module may cancel one
            // (one shared event: server list pings send from their own threads)
            StatefulToggle event = (StatefulToggle) SubscriberRegistry.getEvent(StatefulToggle.class);
            // Locking the shared event keeps init and the enabled check from interleaving between
            // threads.
            synchronized (event) {
                event.init(packet, false);
                if (((ToggleState) event).enabled) {
                    return;
                }
            }
        }
        // Draining the queue first keeps earlier queued packets ahead of this one.
        if (isOpen()) {
            flushOutbound();
            // With listener null the extra listeners are ignored and no array is built;
            // sendPacket(p, a, b, c) gives the listeners [a, b, c].
            dispatch(packet, listener == null ? null : prepend(listener, listeners));
        } else {
            // The packet waits here, and only flushOutbound takes it out, which it does only once
            // the channel is open.
            outbound.add(new FutureListenerGroup(packet, listener == null ? null : prepend(listener, listeners)));
        }
    }

    private static GenericFutureListener[] prepend(GenericFutureListener first, GenericFutureListener[] rest) {
        // Copies rest after first into a new array one longer; a rest of length 0 gives [first].
        GenericFutureListener[] all = new GenericFutureListener[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    /**
     * Sends on the channel's own thread; when the packet belongs to another state, reading stops
     * and the state changes before the write.
     */
    private void dispatch(Processor packet, GenericFutureListener[] listeners) {
        ConnectionState packetState = ConnectionState.getFromPacket(packet);
        ConnectionState current = channel.attr(STATE_KEY).get();
        // Pausing reads stops inbound data from being decoded in the old state while the switch is
        // pending; reading resumes on a later setState.
        if (current != packetState) {
            LOGGER.debug("Disabled auto read");
            channel.config().setAutoRead(false);
        }
        FlushAndNotifyTask task = new FlushAndNotifyTask(this, packetState, current, packet, listeners);
        // On the event loop the task runs inline; from other threads it is queued, and the
        // single-threaded loop runs queued tasks in submission order.
        if (channel.eventLoop().inEventLoop()) {
            task.run();
        } else {
            channel.eventLoop().execute(task);
        }
    }

    private void flushOutbound() {
        // Does nothing before channelActive or after a close, leaving queued packets in place.
        if (channel != null && channel.isOpen()) {
            FutureListenerGroup queued;
            while ((queued = outbound.poll()) != null) {
                dispatch(queued.future, queued.listeners);
            }
        }
    }

    /**
     * Run once a tick: sends what was queued, lets a ticking handler tick and flushes the channel.
     */
    public void tick() {
        flushOutbound();
        if (handler instanceof Refreshable) {
            ((Refreshable) handler).refresh();
        }
        // Pushes out writes buffered on the channel, so channelActive must have set channel before
        // the first tick.
        channel.flush();
    }

    public SocketAddress getRemoteAddress() {
        return remoteAddress;
    }

    public void closeConnection(ElementCollection message) {
        // Only the call that finds the channel open closes it, blocking until the close finishes,
        // and stores its message; later calls, channelInactive's included, leave the stored
        // message as it was.
        if (channel.isOpen()) {
            channel.close().awaitUninterruptibly();
            exitMessage = message;
        }
    }

    public boolean isLocal() {
        return channel instanceof LocalChannel || channel instanceof LocalServerChannel;
    }

    /**
     * Opens a client connection to a server over TCP; the connection starts in the handshake state.
     */
    public static NetworkClient connect(InetAddress address, int port) {
        NetworkClient client = new NetworkClient(PacketDirection.OUTBOUND);
        // syncUninterruptibly blocks until the connect completes and rethrows its failure.
        new Bootstrap().group((EventLoopGroup) CLIENT_GROUP.resolve()).handler(new NetworkChannelInitializer(client))
            .channel(NioSocketChannel.class).connect(address, port).syncUninterruptibly();
        return client;
    }

    /**
     * Opens a client connection to a server in this program (the integrated server's local
     * endpoint); packets pass as objects, with no framing or codecs.
     */
    public static NetworkClient connectLocal(SocketAddress address) {
        NetworkClient client = new NetworkClient(PacketDirection.OUTBOUND);
        new Bootstrap().group((EventLoopGroup) LocalServerHost.sharedLock.resolve()).handler(new io.netty.channel.ChannelInitializer<Channel>() {
            protected void initChannel(Channel channel) {
                // Only this handler is added, so the named handlers that enableEncryption and
                // setCompression insert beside are absent from a local pipeline.
                channel.pipeline().addLast(StringDecoder.decode("N2E0Y2YwOTEzNGQ4NmJiM2I1YzFkNGZhMjY2MTllZDliNjM0ZGM1NjliNGQ5SOSC"), client);
            }
        }).channel(LocalChannel.class).connect(address).syncUninterruptibly();
        return client;
    }

    public void enableEncryption(SecretKey key) {
        encrypted = true;
        // Inbound data passes handlers in pipeline order, so decryption runs before the splitter
        // cuts frames; outbound data runs the other way, so the encrypt handler placed before the
        // prepender also encrypts the length prefix.
        channel.pipeline().addBefore(SPLITTER, "decrypt", new DecryptingDecoder(CryptoUtils.createIvCipher(2, key)));
        channel.pipeline().addBefore(PREPENDER, "encrypt", new CipherEncoder(CryptoUtils.createIvCipher(1, key)));
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isOpen() {
        return channel != null && channel.isOpen();
    }

    public boolean isDetached() {
        return channel == null;
    }

    public ElementCollection getExitMessage() {
        return exitMessage;
    }

    public void stopReading() {
        channel.config().setAutoRead(false);
    }

    /**
     * Packets at least threshold bytes long go out compressed; a negative threshold removes
     * compression.
     */
    public void setCompression(int threshold) {
        if (threshold >= 0) {
            // An existing decompressor only has its threshold changed, so calling this again never
            // adds a second handler.
            if (channel.pipeline().get("decompress") instanceof CompressionDecoder) {
                ((CompressionDecoder) channel.pipeline().get("decompress")).setThreshold(threshold);
            } else {
                // Placed before the decoder, inbound packets are inflated before decoding;
                // likewise the compressor before the encoder runs after it on the outbound path.
                channel.pipeline().addBefore(DECODER, "decompress", new CompressionDecoder(threshold));
            }
            if (channel.pipeline().get("compress") instanceof CompressionEncoder) {
                ((CompressionEncoder) channel.pipeline().get("compress")).setThreshold(threshold);
            } else {
                channel.pipeline().addBefore(ENCODER, "compress", new CompressionEncoder(threshold));
            }
        } else {
            // Each handler is removed only if it is present, so turning compression off when it is
            // already off changes nothing.
            if (channel.pipeline().get("decompress") instanceof CompressionDecoder) {
                channel.pipeline().remove("decompress");
            }
            if (channel.pipeline().get("compress") instanceof CompressionEncoder) {
                channel.pipeline().remove("compress");
            }
        }
    }

    /**
     * Once the channel has closed, tells the handler why, a single time.
     */
    public void handleDisconnect() {
        // Does nothing while the channel is still open or has never become active.
        if (channel != null && !channel.isOpen()) {
            if (!disconnected) {
                disconnected = true;
                // A stored close reason wins; otherwise a generic message is sent, but only when a
                // handler is set.
                if (exitMessage != null) {
                    handler.accept(exitMessage);
                } else if (handler != null) {
                    handler.accept(new TextComponent("Disconnected"));
                }
            } else {
                LOGGER.warn("handleDisconnect called twice");
            }
        }
    }
}
