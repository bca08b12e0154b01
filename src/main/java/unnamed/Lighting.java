package unnamed;

/**
 * GL set-up around a block drawn from its state outside the sections (the piston moving block,
 * BeamRenderer): the sections' faces carry colours and no texture, so texturing and lighting are
 * off meanwhile; disable puts back what the draw changed (texture, lighting, culling, blending).
 */
public class Lighting {

    /** Whether face culling was on before the draw (the renderer turns it off meanwhile). */
    private static boolean culling;

    public static void enable() {
        culling = org.lwjgl.opengl.GL11.glIsEnabled(org.lwjgl.opengl.GL11.GL_CULL_FACE);
        GlState.disableTexture2D();
        RenderHelper.disableLighting();
    }

    public static void disable() {
        GlState.disableBlend();
        if (culling) {
            GlState.enableCull();
        }
        GlState.shadeModel(org.lwjgl.opengl.GL11.GL_FLAT);
        GlState.enableTexture2D();
    }
}
