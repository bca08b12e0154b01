/*
 * Synchronized helpers for allocating and deleting OpenGL display lists, plus factories for direct
 * NIO buffers that can be passed to GL calls. genLists converts a failed glGenLists call into an
 * IllegalStateException whose message carries the requested count, the GL error code and, when
 * that code is nonzero, GLU's text for it. The int and float factories reserve four bytes per
 * element through createByteBuffer and then return a typed view of that memory.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class GlUtil
{
    private static final String CLASS_ID = "CL_00000630";

    public static synchronized int genLists(int p_generateLists_0_)
    {
        int i = GL11.glGenLists(p_generateLists_0_);

        // glGenLists returns 0 when it cannot reserve the range; otherwise the value is the first
        // of the consecutive list names.
        if (i == 0)
        {
            int j = GL11.glGetError();
            String s = StringDecoder.decode("ZTNkNTZhMzgwMzU1NjM2YzcxZDQwZTMwYTQ2ODE0MmNiMDYzSOSC");

            // With no GL error recorded, the fallback message is kept instead of asking GLU for a
            // description.
            if (j != 0)
            {
                s = GLU.gluErrorString(j);
            }

            throw new IllegalStateException(StringDecoder.decode("Mjk4MDIzN2MwNDQyNzU5ZTI0MzAwMTY2NWQ5NWM4NTA3OWYzMDY1ODMyZDQ2SOSC") + p_generateLists_0_ + StringDecoder.decode("YWFlNmI4ZGQyY2ZjMGEzMmMxNTE2NTNkMDA3YjNmY2Q4N2Q3YWYxYmFkSOSC") + j + StringDecoder.decode("Y2QwNjAwNmVmNjMxYWM0OTA1YTdiYWY0MzgyZjdlNjYzNTIwSOSC") + s);
        }
        else
        {
            return i;
        }
    }

    
    public static synchronized void deleteLists(int p_deleteLists_0_, int p_deleteLists_1_)
    {
        GL11.glDeleteLists(p_deleteLists_0_, p_deleteLists_1_);
    }

    
    public static synchronized void deleteList(int p_deleteList_0_)
    {
        GL11.glDeleteLists(p_deleteList_0_, 1);
    }

    
    public static synchronized ByteBuffer createByteBuffer(int size)
    {
        // Direct memory in native byte order lets LWJGL give GL the buffer's address without
        // reordering the bytes.
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    
    public static IntBuffer createIntBuffer(int size)
    {
        // Shifting left by 2 multiplies by four bytes per int, e.g. 10 ints reserve 40 bytes.
        return createByteBuffer(size << 2).asIntBuffer();
    }

    
    public static FloatBuffer createFloatBuffer(int p_createFloatBuffer_0_)
    {
        return createByteBuffer(p_createFloatBuffer_0_ << 2).asFloatBuffer();
    }

}
