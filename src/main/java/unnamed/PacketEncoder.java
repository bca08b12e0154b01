/*
 * Netty calls encode for each outgoing object; encodeMessage finds its id in the channel's
 * connection state for the fixed direction, writes the id as a var-int, then lets the packet
 * serialize itself.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * Encodes outgoing packets in the Netty pipeline: writes the packet id as a var-int, followed by the packet data.
 */
public class PacketEncoder extends MessageToByteEncoder {
    private static final Logger logger = LogManager.getLogger();
    private static final Marker marker = MarkerManager.getMarker(StringDecoder.decode("NjE3YzBiZmJkZDQ4ZmJhYzcwMTk3NjVkY2EyOWQ4NWE0NjNkNTc5ZjkxSOSC"), NetworkClient.PACKETS_MARKER);
    /**
     * Direction used with the channel's connection state to pick the packet id.
     */
    private final PacketDirection keys;
    private static final String registryName = "CL_00001253";

    public PacketEncoder(PacketDirection keys) {
        this.keys = keys;
    }

    protected void encodeMessage(ChannelHandlerContext context, Processor packet, ByteBuf buf) {
        try {
            //Grabs packet ID for packet class sent
            ConnectionState connectionstate = (ConnectionState) context.channel().attr(NetworkClient.STATE_KEY).get();
            Integer integer = connectionstate.getPacketId(keys, packet);

            if (logger.isDebugEnabled()) {
                logger.debug(marker, StringDecoder.decode("MmUwNTE1Y2NjZDJjMGU4MWYxYzEwNGJmOTYzNTFmODZjNTkxNTE3ODNiYjc3SOSC"), (Object) context.channel().attr(NetworkClient.STATE_KEY).get(), integer, packet.getClass().getName());
            }

            // A null id means the packet has no id for this state and direction; checking here
            // also keeps writeVarInt from unboxing null.
            if (integer == null) {
                throw new IOException(StringDecoder.decode("NjM0NTg0ZGI3NTdiZDkwMjRhOGZkZTJhZjA0YTBjN2UxMzg4SOSC"));
            } else {
                //Write the packet id to the PacketBuffer
                PacketBuffer packetbuffer = new PacketBuffer(buf);
                packetbuffer.writeVarInt(integer);

                try {
                  //Write packets data to the buffer
                  packet.write(packetbuffer);
                } catch (Throwable e) {
                    // Serialization errors are only logged, so the id already written stays in the
                    // buffer and encoding returns normally.
                    logger.error(e);
                }
            }
        } catch (Throwable exc){
            // Rethrows the original exception, including the checked IOException, without wrapping
            // it.
            throw(rethrow(exc));
        }
    }

    protected void encode(ChannelHandlerContext context, Object packet, ByteBuf buf) {
            //encode message
            this.encodeMessage(context, (Processor) packet, buf);
    }

    /**
     * T is inferred as RuntimeException at the call, so the erased cast lets any Throwable pass as
     * unchecked; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc)
            throws T{
        throw (T) exc;
    }
}
