/*
 * Netty encoder that frames each outgoing buffer by writing its readable length as a VarInt before
 * the bytes; encode casts the message to ByteBuf and passes it to encodeLength.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class VarIntLengthEncoder extends MessageToByteEncoder
{
    private static final String ID = "CL_00001256";

    protected void encodeLength(ChannelHandlerContext context, ByteBuf in, ByteBuf out)
    {
        int readableBytes = in.readableBytes();
        int varIntSize = PacketBuffer.getVarIntSize(readableBytes);

        // The prefix is capped at three bytes, so a payload whose length needs a longer VarInt
        // throws instead of being written.
        if (varIntSize > 3)
        {
            throw new IllegalArgumentException(StringDecoder.decode("YTNlYjAzNDkxZTExMTQ0NjQ1ZmY5NTdhZWI4MzEwOTM3MjY4YTg4MTIyYmFhSOSC") + readableBytes + StringDecoder.decode("ZGJlYjhlNjEyZWNmYWVkODI3ZmZlYTU3Y2IzMWNkOTNlM2RjMTc0ZmZjSOSC") + 3);
        }
        else
        {
            PacketBuffer packetbuffer = new PacketBuffer(out);
            // Reserving room for the prefix and payload together means the output grows at most
            // once.
            packetbuffer.ensureWritable(varIntSize + readableBytes);
            packetbuffer.writeVarInt(readableBytes);
            // Copying by absolute index leaves the source buffer's reader index unchanged.
            packetbuffer.writeBytes(in, in.readerIndex(), readableBytes);
        }
    }

    protected void encode(ChannelHandlerContext context, Object msg, ByteBuf out)
    {
        this.encodeLength(context, (ByteBuf)msg, out);
    }
}
