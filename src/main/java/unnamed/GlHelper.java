package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL15;

/** GL vertex buffer objects, for the render sections that keep their faces on the card. */
public class GlHelper {
    public static final int ARRAY_BUFFER = GL15.GL_ARRAY_BUFFER;

    /** Whether screenshots read the framebuffer's texture: the build draws straight to the display, so it reads the display. */
    public static boolean useTextureReadback() {
        return false;
    }

    /** Binds the framebuffer's texture for reading. */
    public static void bindTexture(int texture) {
        org.lwjgl.opengl.GL11.glBindTexture(org.lwjgl.opengl.GL11.GL_TEXTURE_2D, texture);
    }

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

    /** Selects the matrix stack that the calls below change (GL's modelview 5888, texture 5890). */
    public static void setMatrixMode(int mode) {
        GlState.matrixMode(mode);
    }

    /** The same as setMatrixMode (the skull renderer's name). */
    public static void setTextureMode(int mode) {
        setMatrixMode(mode);
    }

    /** Readies the head for drawing: both sides of its faces are drawn (no culling). */
    public static void prepareRender() {
        GlState.disableCull();
    }

    /** Keeps normals unit length under the scaling that follows. */
    public static void beginBatch() {
        GlState.enableRescaleNormal();
    }

    /** Lets the see-through texels of a hat layer fall away (alpha test on). */
    public static void setupLighting() {
        GlState.enableAlpha();
    }

    public static void pushMatrix() {
        GlState.pushMatrix();
    }

    public static void popMatrix() {
        GlState.popMatrix();
    }

    public static void scale(float x, float y, float z) {
        GlState.scale(x, y, z);
    }

    /** Moves the current matrix by the given offset. */
    public static void apply(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    public static void translate(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z) {
        GlState.rotate(angle, x, y, z);
    }

    public static void setColor(float r, float g, float b, float a) {
        GlState.setColor(r, g, b, a);
    }

    public static void enableLighting() {
        GlState.enableLighting();
    }

    public static void disableLighting() {
        GlState.disableLighting();
    }
}
