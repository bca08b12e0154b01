/*
 * Prepares each new server channel. It sets two socket options and skips any that the transport
 * rejects. It then builds the handler pipeline: read timeout, legacy ping, the decoders, the
 * encoders, and last a NetworkClient. That client is recorded in the host's pending collection and
 * is given a protocol handler built from the host's command registry.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

class ServerChannelInitializer extends ChannelInitializer {
   private static final String classTag = "CL_00001450";
   final LocalServerHost host;

   ServerChannelInitializer(LocalServerHost host) {
      super();
      this.host = host;
   }

   protected void initChannel(Channel channel) {
      try {
         channel.config().setOption(ChannelOption.IP_TOS, 24);
      } catch (ChannelException e) {
         // ignored when the option cannot be set
      }

      try {
         // False leaves Nagle's algorithm on, so small writes may be combined.
         channel.config().setOption(ChannelOption.TCP_NODELAY, false);
      } catch (ChannelException e) {
         // ignored when the option cannot be set
      }

      // Netty runs inbound events in the order handlers are added and outbound events in reverse.
      // So PacketEncoder handles an outgoing packet before VarIntLengthEncoder does. The read
      // timeout uses Netty's default unit of seconds.
      channel.pipeline().addLast(StringDecoder.decode("MTZlODJmMTUwZWE5MWNhYTlkYWRjZTFiOTg2ZGJiODhjMmUwYTNkMTBiSOSC"), new ReadTimeoutHandler(30)).addLast(StringDecoder.decode("YmYyYTNmMzZjN2FhZjgwNzJhZGUyYTU4MWE1ZDUxZmM3NzFkOTMzZjlhYWExSOSC"), new LegacyPingHandler(this.host)).addLast(StringDecoder.decode("ZWI3ZDcxN2Y5MzE4YTM2ZDUxMDAzZWJkM2Q0Y2E5NmQ2OThhNDVlSOSC"), new PacketDecoder2()).addLast(StringDecoder.decode("NzgxODZhYmU2MDYwNTMwOTc1NDc1ZWIzYmZhOGNjNzZiM2FlYjUyN2NlSOSC"), new PacketDecoder(PacketDirection.INBOUND)).addLast(StringDecoder.decode("Yzc3MDk1OTRlODhmM2E5YTU3M2VlMGVlMjc4ZGUwNmUxSOSC"), new VarIntLengthEncoder()).addLast(StringDecoder.decode("MmMzYTNmZjAyNzc5OTlhZjRhNjcyMTI4NjJkOGRjNmY4YjVhYjIyZmM3SOSC"), new PacketEncoder(PacketDirection.OUTBOUND));
      NetworkClient client = new NetworkClient(PacketDirection.INBOUND);
      // The host keeps the new client in its pending collection.
      this.host.pending.add(client);
      channel.pipeline().addLast(StringDecoder.decode("N2E0Y2YwOTEzNGQ4NmJiM2I1YzFkNGZhMjY2MTllZDliNjM0ZGM1NjliNGQ5SOSC"), client);
      client.setHandler(new ProtocolHandler(this.host.commandRegistry, client));
   }
}
