package unnamed;

import org.lwjgl.opengl.GL11;

/** Drawing helpers of the ring menu. */
public final class RenderUtil {
    private RenderUtil() {
    }

    /** A filled disc (packed ARGB fill) with a rim of the given line width and colour. */
    public static void drawCircle(int x, int y, double radius, double lineWidth, int fill, int outline) {
        GuiDrawUtils.drawCircle(x, y, radius, fill, 0);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glLineWidth((float) lineWidth);
        GL11.glColor4f((outline >> 16 & 255) / 255.0F, (outline >> 8 & 255) / 255.0F, (outline & 255) / 255.0F, (outline >> 24 & 255) / 255.0F);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        for (int angle = 0; angle < 360; angle += 5) {
            GL11.glVertex2d(x + Math.sin(Math.toRadians(angle)) * radius, y + Math.cos(Math.toRadians(angle)) * radius);
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GlState.resetColor();
    }

    public static void drawText(String text, int x, int y, int color) {
        AppBootstrap.getInstance().fontRenderer.drawString(text, x, y, color);
    }
}
