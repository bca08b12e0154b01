/*
 * Turns each inbound buffer into a filled processor object for the next pipeline handler. It reads
 * a VarInt packet id, asks the channel's ConnectionState for the processor matching this decoder's
 * direction and that id, and lets the processor read the body. Unknown ids and unread trailing
 * bytes raise an IOException.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketDecoder extends ByteToMessageDecoder {

    private static final Logger logger = LogManager.getLogger();
    private static final Marker marker = MarkerManager.getMarker(StringDecoder.decode("MGIzMjNjNzgxYTcyNTQ1YzJkNWE5NTYzYzUxZjljZGQ1SOSC"), NetworkClient.PACKETS_MARKER);
    /**
     * Direction passed with each packet id to choose the processor.
     */
    private final PacketDirection channelKeys;
    private static final String ID = "CL_00001252";

    public PacketDecoder(PacketDirection channelkeys) {
        channelKeys = channelkeys;
    }

    protected void decode(ChannelHandlerContext ctx, ByteBuf buffer, List list) throws IOException {
        // An empty buffer adds nothing, so the base decoder waits for more data instead of failing
        // on a missing id.
        if (buffer.readableBytes() == 0) {
            return;
        }
        PacketBuffer buf = new PacketBuffer(buffer);
        int packetId = buf.readVarInt();
        // The state is read from the channel on every call, so a state change applies from the
        // next packet; the attribute must be set before bytes arrive.
        Processor processor = ((ConnectionState) ctx.channel().attr(NetworkClient.STATE_KEY).get()).getProcessor(channelKeys, packetId);
        if (processor == null) throw new IOException((StringDecoder.decode("YjkwYjg0M2Y5YmZhNmQyMDA3ZGQ3NDIyODBiNDhmNDE5YTY0Mzk5NmY0SOSC") + packetId));
        processor.read(buf);
        // the packet must consume every byte of the frame
        if (buf.readableBytes() > 0) throw new IOException((StringDecoder.decode("N2MzNGEyNmY5NWFlNTkzNTM2N2FiZThkZmY4NjRhNmM4YmUzMGYySOSC") + ((ConnectionState) ctx.channel().attr(NetworkClient.STATE_KEY).get()).getId() + StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC") + packetId + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC") + processor.getClass().getSimpleName() + StringDecoder.decode("NzJlOTQ4MjJlZDA4NDg3ZWIzNTU1MjI4ZTY1NTc0ZGMzSOSC") + buf.readableBytes() + StringDecoder.decode("OWI4NGQ1NjZlYTNjMmRmMGFiMDFiNGNkZTFkNzYyMzQwZjRiODYzYTkwYjNkSOSC") + packetId));
        // The filled processor itself becomes the decoded message.
        list.add(processor);
        // The guard skips building the argument array when debug output is off.
        if (logger.isDebugEnabled()) {
            logger.debug(marker, (StringDecoder.decode("ZTAyYzgzMjFhYTU4OGM3NGMyNThjZGQxMDI3ZDgwZmY3YmJhOWYySOSC")), new Object[]{ctx.channel().attr(NetworkClient.STATE_KEY).get(), packetId, processor.getClass().getName() });
        }
    }
}
