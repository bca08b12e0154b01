package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

/**
 * Splits the inbound byte stream into frames, each led by its var-int length (at most three
 * bytes, the width VarIntLengthEncoder writes); an incomplete frame waits for more bytes.
 */
public class PacketDecoder2 extends ByteToMessageDecoder {

    protected void decode(ChannelHandlerContext context, ByteBuf in, List out) {
        in.markReaderIndex();
        byte[] prefix = new byte[3];

        for (int i = 0; i < prefix.length; ++i) {
            if (!in.isReadable()) {
                in.resetReaderIndex();
                return;
            }

            prefix[i] = in.readByte();

            if (prefix[i] >= 0) {
                int length = new PacketBuffer(Unpooled.wrappedBuffer(prefix)).readVarInt();

                if (in.readableBytes() < length) {
                    in.resetReaderIndex();
                } else {
                    out.add(in.readBytes(length));
                }
                return;
            }
        }

        throw new CorruptedFrameException("length wider than 21-bit");
    }
}
