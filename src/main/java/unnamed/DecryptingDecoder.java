/*
 * Netty inbound stage that runs each received buffer through a cipher wrapper and forwards the
 * result to the next handler.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;

public class DecryptingDecoder extends MessageToMessageDecoder
{
    private final CipherCodec decryptor;
    private static final String ID = "CL_00001238";
    
    public DecryptingDecoder(Cipher cipher)
    {
        decryptor = new CipherCodec(cipher);
    }
    
    protected void decryptBuffer(ChannelHandlerContext context, ByteBuf buf, List list)
    {
        // Each input yields exactly one output message, which is whatever transform returns.
        list.add(decryptor.transform(context, buf));
    }
    
    
    protected void decode(ChannelHandlerContext context, Object o, List list)
    {
        // The raw decoder type accepts any message, so a non-buffer input fails here with
        // ClassCastException.
        decryptBuffer(context, (ByteBuf)o, list);
    }

}
