/*
 * Undoes a length-prefixed compression framing on a Netty pipeline. Each frame starts with a
 * VarInt declaring its uncompressed size: a value of zero passes the remaining bytes on unchanged,
 * and any other value inflates the rest into a buffer of exactly that size. Declared sizes below
 * the current threshold or above 2097152 are rejected with a DecoderException. One Inflater lasts
 * for the decoder's lifetime and is reset after each frame, and setThreshold can change the lower
 * bound between frames.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.DecoderException;

import java.util.List;
import java.util.zip.Inflater;

public class CompressionDecoder extends ByteToMessageDecoder {
   private final Inflater inflater;
   private int threshold;
   private static final String SOURCE_ID = "CL_00002314";

   public CompressionDecoder(int maxPacketSize) {
      this.threshold = maxPacketSize;
      this.inflater = new Inflater();
   }

   protected void decode(ChannelHandlerContext context, ByteBuf buf, List list) throws Exception {
      // An empty buffer produces no output message.
      if(buf.readableBytes() != 0) {
         PacketBuffer buffer = new PacketBuffer(buf);
         int uncompressedSize = buffer.readVarInt();
         // a declared size of 0 means the payload was sent uncompressed
         if(uncompressedSize == 0) {
            list.add(buffer.readBytes(buffer.readableBytes()));
         } else {
            if(uncompressedSize < this.threshold) {
               throw new DecoderException(StringDecoder.decode("N2I1Y2U0YjFkYzU3YmJiZmUwMTU5MzA4NzQ3YmE0MDlhYWNhOTcwNzAwMjg3SOSC") + uncompressedSize + StringDecoder.decode("N2ZjMDIzYzdkY2NhY2Q5NWMyYjFhZDY3ODBlNjdiZDA0MDllSOSC") + this.threshold);
            }

            // The upper bound is checked before allocating, so a declared size cannot force an
            // array larger than 2097152 bytes.
            if(uncompressedSize > 2097152) {
               throw new DecoderException(StringDecoder.decode("N2I1Y2U0YjFkYzU3YmJiZmUwMTU5MzA4NzQ3YmE0MDlhYWNhOTcwNzAwMjg3SOSC") + uncompressedSize + StringDecoder.decode("NDlmYmJlMDc1NjlmNjJjNWE5Yjg2MDMzMzU0MDliZTIwSOSC") + 2097152);
            }

            byte[] compressed = new byte[buffer.readableBytes()];
            buffer.readBytes(compressed);
            this.inflater.setInput(compressed);
            // The output array is sized from the declared value, so a header of 300 gives a
            // 300-byte buffer whatever the compressed length.
            byte[] uncompressed = new byte[uncompressedSize];
            this.inflater.inflate(uncompressed);
            list.add(Unpooled.wrappedBuffer(uncompressed));
            this.inflater.reset();
         }
      }

   }

   public void setThreshold(int maxPacketSize) {
      this.threshold = maxPacketSize;
   }
}
