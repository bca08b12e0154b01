/*
 * Writes each outgoing buffer as a length-prefixed frame: below the threshold a zero varint comes
 * before the raw bytes, otherwise the uncompressed length comes before the deflated data. One
 * Deflater and one 8192-byte scratch array are reused across messages.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

public class CompressionEncoder extends MessageToByteEncoder {
    private final byte[] buffer = new byte[8192];
    private final Deflater deflater;
    private int threshold;
    private static final String classId = "CL_00002313";

    public CompressionEncoder(int threshold) {
        this.threshold = threshold;
        deflater = new Deflater();
    }

    protected void compress(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {
        int readableBytes = in.readableBytes();
        PacketBuffer packetOut = new PacketBuffer(out);
        // With threshold 256, 100 bytes give varint 0 plus the raw bytes, while 300 bytes give
        // varint 300 plus the deflated output.
        if (readableBytes < threshold) {
            // below the threshold: a zero length marker followed by the raw data
            packetOut.writeVarInt(0);
            packetOut.writeBytes(in);
        } else {
            final byte[] bytes = new byte[readableBytes];
            in.readBytes(bytes);

            packetOut.writeVarInt(bytes.length);
            deflater.setInput(bytes, 0, readableBytes);
            deflater.finish();

            while (!deflater.finished()) {
                // Each call fills at most the 8192-byte buffer, so large payloads take several
                // passes.
                final int deflated = deflater.deflate(buffer);
                packetOut.writeBytes(buffer, 0, deflated);
            }

            // Resetting clears the finished state so the shared deflater accepts the next message.
            deflater.reset();
        }

    }


    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    protected void encode(ChannelHandlerContext context, Object msg, ByteBuf out) {
        compress(context, (ByteBuf) msg, out);
    }
}
