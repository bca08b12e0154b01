package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class AbstractNavigation {
    protected void renderMarker(AbstractAnimatedWidget abstractAnimatedWidget, String string, double d, double d2, double d3, int n) {
        Canvas canvas;
        VertexBufferWriter vertexBufferWriter;
        double d4 = abstractAnimatedWidget.distanceTo(ROTATION_FRAME.position);
        if (abstractAnimatedWidget instanceof AbstractHighlightWidget) {
            ToggleState toggleState = ToggleHolder.of(DefaultWrapper.class);
            toggleState.refresh();
            if (toggleState.isEnabled()) {
                return;
            }
        }
        // d4 is compared with n squared, so a marker for n = 8 is drawn only while d4 is at most
        // 64.
        if (d4 <= (double)(n * n)) {
            canvas = this.getCanvas();
            int n2 = 0;
            // 1/60 scaled by 1.6 gives about 0.0267 world units per text unit.
            float f = 0.016666668f;
            f *= 1.6f;
            Gl.pushMatrix();
            Gl.translate((float)d + 0.0f, (float)d2 + abstractAnimatedWidget.height + 0.5f, (float)d3);
            GL11.glNormal3f(0.0f, 1.0f, 0.0f);
            Gl.rotate(-ROTATION_FRAME.YAW, 0.0f, 1.0f, 0.0f);
            Gl.rotate(ROTATION_FRAME.PITCH, 1.0f, 0.0f, 0.0f);
            // Negative x and y flip the glyph axes so text reads upright and not mirrored toward
            // the viewer.
            Gl.scale(-f, -f, f);
            Gl.disableLighting();
            Gl.setDepthMask(false);
            Gl.disableDepth();
            Gl.enableBlend();
            // These are SRC_ALPHA and ONE_MINUS_SRC_ALPHA for colour, and ONE and ZERO for alpha.
            Gl.blendFunc(770, 771, 1, 0);
            IdRegistry idRegistry = IdRegistry.getInstance();
            vertexBufferWriter = idRegistry.getBuffer();
            // For this one label the box and text are raised by 10 units.
            if (string.equals(StringDecoder.decode("MWZkM2NhOWUxYzFkYmI1MjFiNzRmZWI3OWI5ZjYzNmViNzcyYzIxZDEySOSC"))) {
                n2 = -10;
            }
            Gl.disableTexture();
            vertexBufferWriter.begin();
            // Integer half width; the box extends one unit past the text on each side.
            int n3 = canvas.stringWidth(string) / 2;
            vertexBufferWriter.setColor(0.0f, 0.0f, 0.0f, 0.25f);
            vertexBufferWriter.addVertex(-n3 - 1, -1 + n2, 0.0);
            vertexBufferWriter.addVertex(-n3 - 1, 8 + n2, 0.0);
            vertexBufferWriter.addVertex(n3 + 1, 8 + n2, 0.0);
            vertexBufferWriter.addVertex(n3 + 1, -1 + n2, 0.0);
            idRegistry.draw();
            Gl.enableTexture();
            // translucent pass without depth testing, then an opaque pass with depth testing
            canvas.drawString(string, -canvas.stringWidth(string) / 2, n2, 553648127);
            Gl.enableDepth();
            Gl.setDepthMask(true);
            // -1 is opaque white over the faint 0x20FFFFFF copy drawn before.
            canvas.drawString(string, -canvas.stringWidth(string) / 2, n2, -1);
            Gl.enableLighting();
            Gl.disableBlend();
            // Reset the colour so later draws are not tinted.
            Gl.color(1.0f, 1.0f, 1.0f, 1.0f);
            Gl.popMatrix();
        }
    }
}
