/*
 * A message holding a name and a raw byte payload of at most 1048576 bytes. The constructor and
 * read both enforce that cap. write emits the name and then the payload, and visit casts its
 * handler and passes it to accept.
 */
package unnamed;

import java.io.IOException;

public class PacketMessage implements Processor
{
    private String name;
    private PacketBuffer buffer;
    private static final String CLASS_TAG = "CL_00001297";

    public PacketMessage()
    {
    }

    public PacketMessage(String name, PacketBuffer buffer)
    {
        this.name = name;
        this.buffer = buffer;
        // A payload with more than 1048576 written bytes is rejected here, so write never sends
        // more than read accepts.
        if (buffer.writerIndex() > 1048576) throw new IllegalArgumentException(StringDecoder.decode("ZDFmMGMxMmFkNGUzODM3NDA3ZGY5NTlhY2E1NDZmNWM0YmI4SOSC"));
    }

    @Override
    public void read(PacketBuffer input) throws IOException
    {
        this.name = input.readString(20);
        // The payload has no length prefix: it is every byte left after the name, so read takes
        // the rest of the input.
        int i = input.readableBytes();

        if (i >= 0 && i <= 1048576)
        {
            this.buffer = new PacketBuffer(input.readBytes(i));
        } else
        {
            throw new IOException(StringDecoder.decode("ZDFmMGMxMmFkNGUzODM3NDA3ZGY5NTlhY2E1NDZmNWM0YmI4SOSC"));
        }
    }

    @Override
    public void write(PacketBuffer output)
    {
        output.writeString(this.name);
        output.writeBytes(this.buffer);
    }

    public void accept(NodeVisitor2 handler)
    {
        handler.visit(this);
    }

    public String getName()
    {
        return name;
    }

    public PacketBuffer getBuffer()
    {
        return buffer;
    }

    @Override
    public void visit(ValueVisitor2 handler)
    {
        // The cast throws ClassCastException when the handler is not also a NodeVisitor2.
        accept((NodeVisitor2) handler);
    }
}
