package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The GL steps of blocks drawn on a mob's model (the mooshroom's mushrooms, CuboidRenderer): the
 * model is flipped, so between begin and end the front faces are the ones culled.
 */
final class BoxBuilder {
    private BoxBuilder() {
    }

    static void begin() {
        GlState.enableCull();
        GL11.glCullFace(GL11.GL_FRONT);
    }

    static void end() {
        GL11.glCullFace(GL11.GL_BACK);
        GlState.disableCull();
    }

    static void push() {
        GlState.pushMatrix();
    }

    static void pop() {
        GlState.popMatrix();
    }

    static void setScale(float x, float y, float z) {
        GlState.scale(x, y, z);
    }

    static void translate(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    static void rotate(float angle, float x, float y, float z) {
        GlState.rotate(angle, x, y, z);
    }
}
