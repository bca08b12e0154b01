/*
 * A Netty outbound encoder that passes each outgoing buffer through a CipherCodec built around the
 * given Cipher, writing the transformed bytes into Netty's output buffer.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;

public class CipherEncoder extends MessageToByteEncoder
{
	private final CipherCodec cipher;
	private static final String __OBFID = "CL_00001239";

	public CipherEncoder(Cipher cipher)
    {
        this.cipher = new CipherCodec(cipher);
    }

    protected void transform(ChannelHandlerContext context, ByteBuf in, ByteBuf out)
    {
        this.cipher.transformInto(in, out);
    }

    protected void encode(ChannelHandlerContext context, Object message, ByteBuf out)
    {
        // The cast expects every message to be a ByteBuf; any other type throws
        // ClassCastException.
        this.transform(context, (ByteBuf)message, out);
    }
}
