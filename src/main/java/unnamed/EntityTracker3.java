package unnamed;

/**
 * A framebuffer: the size of its texture, the size shown of it and its texture id. The build draws
 * straight to the display (GlHelper.useTextureReadback() is false), so none is made yet.
 */
public class EntityTracker3 {
    public int framebufferWidth;
    public int framebufferHeight;
    public int width;
    public int height;
    public int framebuffer;
    /** Its depth renderbuffer's id; -1 while it has none. */
    public int depthBuffer = -1;
}
