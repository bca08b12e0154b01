/*
 * Answers old-style server list pings on a Netty channel before the normal protocol handlers see
 * them. channelRead checks the first bytes. A leading 0xFE plus one of three accepted shapes gets
 * a reply built from the server's registry (motd, player counts, version name). The reply is
 * written from the pipeline's first context and the connection is then closed. Any other input,
 * including a read past the end, rewinds the buffer, removes this handler and forwards the message
 * unchanged.
 */
package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.InetSocketAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LegacyPingHandler
extends ChannelInboundHandlerAdapter {
    private static final Logger logger = LogManager.getLogger();
    private LocalServerHost server;
    private static final String EMPTY = "";

    public LegacyPingHandler(LocalServerHost c) {
        this.server = c;
    }

    @Override
    public void channelRead(ChannelHandlerContext context, Object o) {
        ByteBuf buf = (ByteBuf) o;
        // The mark lets the finally block rewind to the first byte so the next handler sees the
        // whole message.
        buf.markReaderIndex();
        // stays true unless the packet was handled here; then it is passed on down the pipeline
        boolean passThrough = true;
        try {
            // 254 (0xFE) opens a legacy status request
            if (buf.readUnsignedByte() != 254) {
                return;
            }
            InetSocketAddress address = (InetSocketAddress) context.channel().remoteAddress();
            CommandRegistry2 c =  this.server.getRegistry();
            // The count of bytes after 0xFE picks the request form: none, a single 0x01, or a
            // longer packet that must pass every field check.
            switch (buf.readableBytes()) {
                case 0: {
                    logger.debug(StringDecoder.decode(EMPTY), new Object[]{address.getAddress(), address.getPort()});
                    this.sendAndClose(context, this.buildKickPacket(String.format(StringDecoder.decode(EMPTY), c.getMotd(), c.getPlayerCount(), c.getMaxPlayers())));
                    break;
                }
                case 1: {
                    if (buf.readUnsignedByte() != 1) {
                        return;
                    }
                    logger.debug(StringDecoder.decode(EMPTY), new Object[]{address.getAddress(), address.getPort()});
                    this.sendAndClose(context, this.buildKickPacket(String.format("", 127, c.getVersionName(), c.getMotd(), c.getPlayerCount(), c.getMaxPlayers())));
                    break;
                }
                default: {
                    // Non-short-circuit & makes every read run in order whatever earlier results
                    // were; a short buffer throws and ends up in the catch block.
                    boolean valid = buf.readUnsignedByte() == 1 & buf.readUnsignedByte() == 250 & StringDecoder.decode(EMPTY).equals(new String(buf.readBytes(buf.readShort() * 2).array(), Charsets.UTF_16BE));
                    int payloadLength = buf.readUnsignedShort();
                    // The declared payload length must equal 3 plus the string's byte count plus 4
                    // (one byte, a short count, the UTF-16 chars, an int); a 9-char string gives 3
                    // + 18 + 4 = 25. No bytes may remain afterwards.
                    if (!(valid & (buf.readUnsignedByte() >= 73) & 3 + buf.readBytes(buf.readShort() * 2).array().length + 4 == payloadLength & buf.readInt() <= 65535 & buf.readableBytes() == 0)) {
                        return;
                    }
                    logger.debug(StringDecoder.decode(EMPTY), new Object[]{address.getAddress(), address.getPort()});
                    ByteBuf buf2 = this.buildKickPacket(String.format("", 127, c.getVersionName(), c.getMotd(), c.getPlayerCount(), c.getMaxPlayers()));
                    try {
                        this.sendAndClose(context, buf2);
                        break;
                    }
                    finally {
                        buf2.release();
                    }
                }
            }
            // Reached only after a reply was sent, so the request is consumed here and never
            // forwarded.
            buf.release();
            passThrough = false;
        }
        catch (RuntimeException e) {
            return;
        }
        finally {
            if (passThrough) {
                buf.resetReaderIndex();
                // Once removed, later reads on this channel skip the ping check entirely.
                context.channel().pipeline().remove(this);
                context.fireChannelRead(o);
            }
        }
    }

    private void sendAndClose(ChannelHandlerContext context, ByteBuf buf) {
        // Writing from the first context sends the bytes past every handler in the pipeline as
        // they are; the close listener ends the connection when the write completes.
        context.pipeline().firstContext().writeAndFlush(buf).addListener(ChannelFutureListener.CLOSE);
    }

    /**
     * Frames s as 0xFF, a 16-bit count of UTF-16 chars, then each char as two big-endian bytes;
     * "ab" yields 7 bytes: FF 00 02 00 61 00 62.
     */
    private ByteBuf buildKickPacket(String s) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(255);
        char[] chars = s.toCharArray();
        buf.writeShort(chars.length);
        char[] source = chars;
        int length = source.length;
        int i = 0;
        while (i < length) {
            char c = source[i];
            buf.writeChar(c);
            ++i;
        }
        return buf;
    }
}
