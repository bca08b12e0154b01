/*
 * Runnable that, when run, may change the client's connection state and then writes and flushes
 * one object on the client's channel. The caller's listeners and a failure listener are attached
 * to the write's future. All inputs are fixed at construction, and nothing happens until run() is
 * called.
 */
package unnamed;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.GenericFutureListener;

class FlushAndNotifyTask implements Runnable
{
    private static final String idTag =  "CL_00001243";
    final ConnectionState currentChannel;
    final ConnectionState targetChannel;
    final Processor protocolFactory;
    final GenericFutureListener[] listeners;
    final NetworkClient networkClient;
    
    FlushAndNotifyTask(final NetworkClient networkClient, final ConnectionState currentChannel, final ConnectionState targetChannel, final Processor protocolFactory, final GenericFutureListener[] listeners) {
        this.networkClient = networkClient;
        this.currentChannel = currentChannel;
        this.targetChannel = targetChannel;
        this.protocolFactory = protocolFactory;
        this.listeners = listeners;
    }
    
    @Override
    public void run() {
        // The state changes only when the two states differ, and this happens before the write is
        // issued.
        if (this.currentChannel != this.targetChannel) {
            this.networkClient.setState(this.currentChannel);
        }
        final ChannelFuture channelFuture = this.networkClient.channel.writeAndFlush(this.protocolFactory);
        // A null listener array is allowed and is simply skipped.
        if (this.listeners != null) {
            channelFuture.addListeners(this.listeners);
        }
        // Added after the caller's listeners so that a failed write fires its exception through
        // the channel pipeline instead of staying only in the future.
        channelFuture.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
    }
}
