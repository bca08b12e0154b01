package unnamed;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GLContext;

/**
 * Whether the graphics card can give the broadcast its frames: framebuffers (either extension) and
 * separate blend functions. Set once the window's GL context exists ({@link #init()}).
 */
public class Flags {
    public static boolean enabled;

    public static void init() {
        ContextCapabilities caps = GLContext.getCapabilities();
        enabled = (caps.GL_ARB_framebuffer_object || caps.GL_EXT_framebuffer_object) && caps.GL_EXT_blend_func_separate;
    }
}
