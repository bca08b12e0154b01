/*
 * Holds a label's text, size, enabled flag and event source in public mutable fields, and draws it
 * by passing itself to each renderer the registry returns.
 */
package unnamed;

public class TextLabel {

    public boolean enabled;
    public String text;
    public EventSource source;
    public float width, height;

    public TextLabel(EventSource source, String text, float width, float height, boolean enabled) {
        this.source = source;
        this.text = text;
        this.width = width;
        this.height = height;

        this.enabled = enabled;
    }

    public void drawAt(float x, float y) {
        for (ShapeRenderer3 c : RendererRegistry.getInstance().getRenderers()) {
            c.drawCurve(this, x, y, source);
        }
    }

    /**
     * Takes integer coordinates and passes a limit through to each renderer's clipped drawing.
     */
    public void drawClipped(int x, int y, int limit) {
        for (ShapeRenderer3 c : RendererRegistry.getInstance().getRenderers()) {
            c.drawCurveClip(this, x, y, limit, source);
        }
    }
}
