package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL15;

/** GL vertex buffer objects, for the render sections that keep their faces on the card. */
public class GlHelper {
    public static final int ARRAY_BUFFER = GL15.GL_ARRAY_BUFFER;

    /** Whether sections keep their faces in vertex buffer objects: the options have no switch for it, so display lists are used. */
    public static boolean useVertexBuffers() {
        return false;
    }

    public static int genBuffers() {
        return GL15.glGenBuffers();
    }

    public static void bindBuffer(int target, int buffer) {
        GL15.glBindBuffer(target, buffer);
    }

    public static void bufferData(int target, ByteBuffer data, int usage) {
        GL15.glBufferData(target, data, usage);
    }

    public static void deleteBuffers(int buffer) {
        GL15.glDeleteBuffers(buffer);
    }
}
