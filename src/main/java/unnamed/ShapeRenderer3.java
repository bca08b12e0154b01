package unnamed;

/**
 * Holds one per-instance field and abstract operations only; a concrete subclass must implement
 * every one of them, and nothing here calls them, so any call order is left to subclasses and
 * callers.
 */
public abstract class ShapeRenderer3 {
    /**
     * Each instance gets its own value from AppBootstrap.createDefault() during construction,
     * before any subclass constructor body runs; because the field is public and not final,
     * callers may replace it later.
     */
    public AppBootstrap defaultPaint = AppBootstrap.createDefault();

    public abstract void drawPath(InputPanel panel, EventSource source);

    public abstract void clear();

    public abstract void drawLine(EventSource source, int x, int y);

    public abstract void drawPixel(EventSource source, int color);

    public abstract void moveTo(EventSource source, float x, float y);

    /**
     * This signature and fillRect below share the same parameters: two int coordinates plus an int
     * color. Most later families pair this int-with-color form with a float form that has no
     * color.
     */
    public abstract void drawRect(EventSource source, int x, int y, int color);

    public abstract void fillRect(EventSource source, int x, int y, int color);

    public abstract void drawShape(
        TextLabel2 shape,
        EventSource source
    );

    public abstract void drawShapeClip(
        TextLabel2 shape,
        EventSource source,
        int x,
        int y,
        int color
    );

    public abstract void scaleTo(
        TextLabel2 shape,
        float scaleX,
        float scaleY
    );

    /**
     * EffectLayer comes first in this signature and the next three, but last in the Widget,
     * Widget3, SceneNode and SpriteSlot signatures below. A subclass method with reordered
     * parameters does not override, and the subclass stays abstract.
     */
    public abstract void drawTexture(EffectLayer layer, TextLabel2 shape, float x, float y);

    public abstract void drawBox(EffectLayer layer, int x, int y, int color);

    public abstract void setScale(
        EffectLayer layer,
        float scaleX,
        float scaleY
    );

    public abstract void fillBox(EffectLayer layer, int x, int y, int color);

    public abstract void drawText(Widget widget, EffectLayer layer);

    public abstract void drawTextClip(Widget widget, int x, int y, int color, EffectLayer layer);

    public abstract void drawTextAt(Widget widget, float x, float y, EffectLayer layer);

    /**
     * Takes one int rather than a coordinate pair; nothing here limits its range, so each
     * implementation decides how to handle out-of-range values.
     */
    public abstract void setAlpha(Widget widget, int alpha);

    public abstract void drawImage(
        Widget3 widget,
        int x,
        int y,
        int color,
        EffectLayer layer
    );

    public abstract void drawImageAt(Widget3 widget, float x, float y, EffectLayer layer);

    public abstract void drawSprite(
        SceneNode node,
        float x,
        float y,
        EffectLayer layer
    );

    public abstract void drawSpriteClip(
        SceneNode node, 
        int x,
        int y,
        int color,
        EffectLayer layer
    );

    public abstract void fillSprite(
        SceneNode node, 
        float x,
        float y,
        EffectLayer layer
    );

    /**
     * The Pointer variants take no EffectLayer; the float form below drops the color argument.
     */
    public abstract void drawLayer(
        Pointer pointer,
        SceneNode node,
        int x,
        int y,
        int color
    );

    public abstract void drawLayerAt(
        Pointer pointer,
        SceneNode node,
        float x,
        float y
    );

    public abstract void drawGlyph(
        SpriteSlot slot,
        EffectLayer layer
    );

    public abstract void drawGlyphClip(
        SpriteSlot slot,
        int x,
        int y,
        int color,
        EffectLayer layer
    );

    public abstract void fillGlyph(
        SpriteSlot slot,
        int x,
        int y,
        int color,
        EffectLayer layer
    );

    public abstract void drawGlyphAt(
        SpriteSlot slot,
        float x,
        float y,
        EffectLayer layer
    );

    public abstract void drawMarker(
        TextLabel2 shape, 
        int x, 
        int y, 
        int color
    );

    /**
     * drawCurveClip breaks the usual pairing: it combines float coordinates with an int color.
     */
    public abstract void drawCurve(
        TextLabel textLabel, 
        float x, 
        float y,
        EventSource source
    );

    public abstract void drawCurveClip(
        TextLabel textLabel, 
        float x,
        float y,
        int color,
        EventSource source
    );

    public abstract void drawArc(Layer layer, float x, float y);

    public abstract void strokeArc(Layer layer, float x, float y);

    /**
     * The Tint variants name their parameters a and b; only the clip and fill forms add an int
     * color.
     */
    public abstract void drawOval(Tint tint, float a, float b);

    public abstract void drawOvalClip(Tint tint, float a, float b, int color);

    public abstract void fillOval(Tint tint, float a, float b, int color);
}
