/*
 * Holds a channel name and a raw byte payload for a packet. read takes the channel string and then
 * every remaining readable byte as the payload, and write emits them in the same order. Payloads
 * above Short.MAX_VALUE bytes are rejected both when built and when read.
 */
package unnamed;

import java.io.IOException;

public class CustomPayloadPacket implements Processor
{

    private String channel;
    private PacketBuffer data;

    private static final String CLASS_ID = "CL_00001356";

    public CustomPayloadPacket() {}

    public CustomPayloadPacket(String channel, PacketBuffer data)
    {
        this.channel = channel;
        this.data = data;

        // The same 32767-byte cap that read enforces applies here, so an outgoing packet can never
        // exceed what an incoming one may hold.
        if (data.writerIndex() > Short.MAX_VALUE)
            throw new IllegalArgumentException(StringDecoder.decode("YmYxYmFiZWZhNzM5MThkYmViODk1MzM3ODk4NTIxMjYzNTIxMTY2NzBlMWUxSOSC"));
    }

    @Override
    public void read(PacketBuffer c) throws IOException {
        channel = c.readString(20);
        // The payload has no length prefix, so whatever is left in the buffer after the channel is
        // taken to be the payload.
        int length = c.readableBytes();

        if (length < 0 || length > Short.MAX_VALUE)
            throw new IOException(StringDecoder.decode("YmYxYmFiZWZhNzM5MThkYmViODk1MzM3ODk4NTIxMjYzNTIxMTY2NzBlMWUxSOSC"));

        data = new PacketBuffer(c.readBytes(length));
    }

    @Override
    public void write(PacketBuffer c)
    {
        c.writeString(channel);
        c.writeBytes(data);
    }

    public void processPacket(NodeVisitor c)
    {
        c.visit(this);
    }

    public String getChannel()
    {
        return channel;
    }

    public PacketBuffer getData()
    {
        return data;
    }

    @Override
    public void visit(ValueVisitor2 c)
    {
        // Throws ClassCastException if the visitor is not also a NodeVisitor.
        processPacket((NodeVisitor) c);
    }
}
