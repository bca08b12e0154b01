package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Static front of the GL fixed-function state used by the drawing code. The current colour is
 * cached, so repeated equal colours reach GL once; {@link #resetColor()} forgets the cache after
 * GL changed the colour behind its back (for example by a colour array).
 */
public class GlState {
    private static float red = -1.0F;
    private static float green = -1.0F;
    private static float blue = -1.0F;
    private static float alpha = -1.0F;

    /** Keeps the GL state (enables, blending, colour) for {@link #popState()} to put back. */
    public static void pushState() {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
    }

    /** Puts back the GL state kept by {@link #pushState()}; the colour cache is forgotten. */
    public static void popState() {
        GL11.glPopAttrib();
        resetColor();
    }

    /** Plain-colour drawing over what is drawn: textures off, blending by the source alpha. */
    public static void setup() {
        disableTexture2D();
        enableBlend();
        blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void enableAlpha() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void disableAlpha() {
        GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    public static void enableTexture2D() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void disableTexture2D() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void enableLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void disableLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void enableCull() {
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public static void disableCull() {
        GL11.glDisable(GL11.GL_CULL_FACE);
    }

    public static void enableDepth() {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void disableDepth() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void setDepthMask(boolean flag) {
        GL11.glDepthMask(flag);
    }

    public static void depthMask(boolean flag) {
        setDepthMask(flag);
    }

    public static void depthFunc(int func) {
        GL11.glDepthFunc(func);
    }

    /**
     * Every call of this class reaches GL at once (only the colour is cached, and it is sent when
     * it changes), so no state waits to be handed on: the end of StateColors' mode changes has
     * nothing left to send.
     */
    public static void commit() {
    }

    public static void setColorMask(boolean r, boolean g, boolean b, boolean a) {
        GL11.glColorMask(r, g, b, a);
    }

    public static void blendFunc(int src, int dst) {
        GL11.glBlendFunc(src, dst);
    }

    /** Separate factors for colour and alpha. */
    public static void blendFunc(int src, int dst, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(src, dst, srcAlpha, dstAlpha);
    }

    public static void tryBlendFuncSeparate(int src, int dst, int srcAlpha, int dstAlpha) {
        blendFunc(src, dst, srcAlpha, dstAlpha);
    }

    public static void shadeModel(int mode) {
        GL11.glShadeModel(mode);
    }

    public static int getMaxTextureSize() {
        return GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE);
    }

    public static void bindTexture(int id) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    public static void color(float r, float g, float b, float a) {
        if (r != red || g != green || b != blue || a != alpha) {
            red = r;
            green = g;
            blue = b;
            alpha = a;
            GL11.glColor4f(r, g, b, a);
        }
    }

    public static void setColor(float r, float g, float b, float a) {
        color(r, g, b, a);
    }

    public static void resetColor() {
        red = green = blue = alpha = -1.0F;
    }

    public static void matrixMode(int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void loadIdentity() {
        GL11.glLoadIdentity();
    }

    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    public static void rotate(float angle, float x, float y, float z) {
        GL11.glRotatef(angle, x, y, z);
    }

    public static void translate(float x, float y, float z) {
        GL11.glTranslatef(x, y, z);
    }

    public static void scale(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }

    /** The same as translate, scale and matrixMode, under the names the sign renderer uses. */
    public static void transform(float x, float y, float z) {
        translate(x, y, z);
    }

    public static void configure(float x, float y, float z) {
        scale(x, y, z);
    }

    public static void setState(int mode) {
        matrixMode(mode);
    }

    public static void scale(double x, double y, double z) {
        GL11.glScaled(x, y, z);
    }

    public static void scalef(float x, float y, float z) {
        scale(x, y, z);
    }

    public static void clear(int mask) {
        RenderState.clear(mask);
    }

    /** Rescaled normals, kept in RenderState's cached record. */
    public static void enableRescaleNormal() {
        RenderState.enableRescaleNormal();
    }

    public static void disableRescaleNormal() {
        RenderState.disableRescaleNormal();
    }

    public static void alphaFunc(int func, float ref) {
        RenderState.alphaFunc(func, ref);
    }

    public static void enableTexture() {
        enableTexture2D();
    }

    public static void disableTexture() {
        disableTexture2D();
    }

    /** Around a label of the ring menu: the matrix is kept, blending on, then both put back. */
    public static void beginFrame() {
        pushMatrix();
    }

    public static void endFrame() {
        enableBlend();
    }

    public static void pop() {
        popMatrix();
    }

    public static void flush() {
        resetColor();
    }

    /** Pulls the next faces towards the viewer so an overlay on a block's faces wins the depth test (offset chosen for this build). */
    public static void enablePolygonOffset() {
        GL11.glPolygonOffset(-3.0F, -3.0F);
        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    public static void disablePolygonOffset() {
        GL11.glPolygonOffset(0.0F, 0.0F);
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    }
}
