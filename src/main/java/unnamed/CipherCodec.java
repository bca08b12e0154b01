/*
 * Passes bytes from Netty buffers through a Cipher using update only, so the cipher's multi-part
 * state carries across calls. transform returns a newly allocated buffer, while transformInto
 * appends to a buffer the caller supplies.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import javax.crypto.Cipher;

public class CipherCodec {
    private final Cipher cipher;
    private byte[] inBuffer = new byte[0];
    private byte[] outBuffer = new byte[0];
    private static final String classId = "CL_00001237";

    protected CipherCodec(Cipher cipher) {
        this.cipher = cipher;
    }

    /**
     * Drains the readable bytes into a scratch array that only grows. After 100 bytes and then 40,
     * the array stays 100 long, so callers must use the byte count rather than the array length.
     */
    private byte[] copyReadable(ByteBuf byteBuf) {
        int readableBytes = byteBuf.readableBytes();

        if (inBuffer.length < readableBytes) {
            inBuffer = new byte[readableBytes];
        }

        byteBuf.readBytes(inBuffer, 0, readableBytes);
        return inBuffer;
    }

    protected ByteBuf transform(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf) {
        try {
            int readableBytes = byteBuf.readableBytes();
            byte[] copyReadable = copyReadable(byteBuf);
            ByteBuf byteBuf1 = channelHandlerContext.alloc().heapBuffer(cipher.getOutputSize(readableBytes));
            // The cipher writes straight into the heap buffer's backing array. The writer index
            // becomes the count that update returns, which can be less than getOutputSize when the
            // cipher holds input back.
            byteBuf1.writerIndex(cipher.update(copyReadable, 0, readableBytes, byteBuf1.array(), byteBuf1.arrayOffset()));
            return byteBuf1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected void transformInto(ByteBuf byteBuf, ByteBuf byteBuf1) {
        try {
            int readableBytes = byteBuf.readableBytes();
            byte[] copyReadable = copyReadable(byteBuf);
            int outputSize = cipher.getOutputSize(readableBytes);

            if (outBuffer.length < outputSize) {
                outBuffer = new byte[outputSize];
            }

            // Only the bytes that update produced are appended, not the whole scratch array.
            byteBuf1.writeBytes(outBuffer, 0, cipher.update(copyReadable, 0, readableBytes, outBuffer));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
