/*
 * Prepares each new client channel: it sets two socket options where the transport allows them,
 * then builds the handler pipeline, with the client itself as the last handler.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

final class NetworkChannelInitializer extends ChannelInitializer
{
    private static final String __OBFID = "CL_00002312";
    final NetworkClient client;

    NetworkChannelInitializer(NetworkClient client)
    {
        this.client = client;
    }

    protected void initChannel(Channel channel)
    {
        try
        {
            // Best effort: if the transport rejects IP_TOS, the ChannelException is ignored and
            // setup continues.
            channel.config().setOption(ChannelOption.IP_TOS, Integer.valueOf(24));
        }
        catch (ChannelException e)
        {
            ;
        }

        try
        {
            // Setting TCP_NODELAY to false keeps Nagle's algorithm on; a rejection is ignored in
            // the same way.
            channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(false));
        }
        catch (ChannelException e)
        {
            ;
        }

        // Order matters, because Netty passes inbound events from first handler to last and
        // outbound writes from last to first. ReadTimeoutHandler(20) fails the channel after 20
        // seconds without a read.
        channel.pipeline().addLast(StringDecoder.decode("MTZlODJmMTUwZWE5MWNhYTlkYWRjZTFiOTg2ZGJiODhjMmUwYTNkMTBiSOSC"), new ReadTimeoutHandler(20)).addLast(StringDecoder.decode("ZWI3ZDcxN2Y5MzE4YTM2ZDUxMDAzZWJkM2Q0Y2E5NmQ2OThhNDVlSOSC"), new PacketDecoder2()).addLast(StringDecoder.decode("NzgxODZhYmU2MDYwNTMwOTc1NDc1ZWIzYmZhOGNjNzZiM2FlYjUyN2NlSOSC"), new PacketDecoder(PacketDirection.OUTBOUND)).addLast(StringDecoder.decode("Yzc3MDk1OTRlODhmM2E5YTU3M2VlMGVlMjc4ZGUwNmUxSOSC"), new VarIntLengthEncoder()).addLast(StringDecoder.decode("MmMzYTNmZjAyNzc5OTlhZjRhNjcyMTI4NjJkOGRjNmY4YjVhYjIyZmM3SOSC"), new PacketEncoder(PacketDirection.INBOUND)).addLast(StringDecoder.decode("N2E0Y2YwOTEzNGQ4NmJiM2I1YzFkNGZhMjY2MTllZDliNjM0ZGM1NjliNGQ5SOSC"), this.client);
    }
}
