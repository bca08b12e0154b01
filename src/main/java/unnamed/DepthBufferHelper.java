package unnamed;

import org.lwjgl.opengl.EXTFramebufferObject;

public class DepthBufferHelper {

    /**
     * Replaces the depth buffer of the main framebuffer, if it has one, and marks it as unset.
     */
    public static void createDepthBuffer() {
        EntityTracker3 buffer = AppBootstrap.getInstance().getFramebuffer();

        // With no framebuffer, or one whose depth buffer is -1 or below, nothing is replaced.
        if (buffer != null) {
            if (buffer.depthBuffer > -1) {
                // This must run before the reset, since it deletes the id still held in
                // depthBuffer.
                deleteDepthBuffer(buffer);
                // The new renderbuffer's id is not stored, so a second call does nothing.
                buffer.depthBuffer = -1;
            }
        }
    }

    /**
     * Deletes the framebuffer's depth buffer and attaches a new depth-stencil
     * renderbuffer sized to the display.
     *
     * @param framebuffer The framebuffer whose depth buffer is replaced.
     */
    public static void deleteDepthBuffer(EntityTracker3 framebuffer) {
        EXTFramebufferObject.glDeleteRenderbuffersEXT(framebuffer.depthBuffer);
        int renderbuffer = EXTFramebufferObject.glGenRenderbuffersEXT();
        // Storage applies to the bound renderbuffer, so binding comes first.
        EXTFramebufferObject.glBindRenderbufferEXT('\u8d41', renderbuffer);
        EXTFramebufferObject.glRenderbufferStorageEXT('\u8d41', '\u84f9',
                AppBootstrap.getInstance().displayWidth, AppBootstrap.getInstance().displayHeight);
        // The same renderbuffer is attached at two points.
        EXTFramebufferObject.glFramebufferRenderbufferEXT('\u8d40', '\u8d20', '\u8d41', renderbuffer);
        EXTFramebufferObject.glFramebufferRenderbufferEXT('\u8d40', '\u8d00', '\u8d41', renderbuffer);
    }
}
