package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The lighting around a batch of entities drawn inside another's layer (the arrows stuck in a
 * player): flushBatch turns the lights off, endBatch puts them back on if they were on before.
 */
public final class RenderBatch {
    private static boolean lit;

    private RenderBatch() {
    }

    public static void flushBatch() {
        lit = GL11.glIsEnabled(GL11.GL_LIGHTING);
        LightingSetup.initLights();
    }

    public static void endBatch() {
        if (lit) {
            LightingSetup.configureLights();
        }
    }
}
