/*
 * Holds state for a drawable text component: an enabled flag, a length limit that trims the stored
 * string, a flushed flag that resets a counter, and several plain accessors, plus an
 * inverted-colour rectangle fill.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CharMatchChecker extends GuiDrawUtils {

    public boolean isEnabled() {
        return enabled;
    }

    // Fills the rectangle by inverting the colors already drawn beneath it.
    private void drawXorRectangle(int x1, int y1, int x2, int y2) {
        // Swaps the coordinates so x1 and y1 are the larger ones, e.g. (5,10) becomes x1=10, x2=5,
        // so the quad's winding stays the same whatever order callers pass.
        if (x1 < x2) {
            int temp = x1;
            x1 = x2;
            x2 = temp;
        }
        if (y1 < y2) {
            int temp = y1;
            y1 = y2;
            y2 = temp;
        }
        VertexBufferWriter writer = VertexBufferHolder.getInstance().begin();
        GL11.glColor4f(0, 0, 255, 255);
        // GL_INVERT ignores the source colour, and texturing is off, so the quad only flips the
        // pixels beneath it.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glLogicOp(GL11.GL_INVERT);
        writer.initDefaults();
        writer.addVertex(x1, y2, 0.0);
        writer.addVertex(x2, y2, 0.0);
        writer.addVertex(x2, y1, 0.0);
        writer.addVertex(x1, y1, 0.0);
        writer.finish();
        // Restores logic-op and texture state so later drawing renders normally.
        GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public void setLimit(int newLimit) {
        limit = newLimit;
        // Trims existing text immediately, e.g. limit 3 turns "abcdef" into "abc".
        if (source.length() > newLimit) {
            source = source.substring(0,
                    newLimit);
        }
    }

    public int advance() {
        return limit;
    }

    public int extractMiddle() {
        return baseIndex;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlushed(boolean z) {
        // Resets counter only on a false-to-true change; setting true again keeps the count.
        if (z && !flushed) {
            counter = 0;
        }
        flushed = z;
    }

    public boolean isFlushed() {
        return flushed;
    }

    public void setDirtyCount(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBufferStart() {
        return secondCharsetStart;
    }

}
