/*
 * Draws an extra, texture-scrolled pass of a shape's model boxes, but only when the shape reports
 * itself hidden. The pass binds a fixed texture, offsets the texture-space position over time, and
 * then animates, configures and renders its own box model before pushing, popping and flushing
 * render state. Callers reach it through paintShape, which hands off to paint, while isVisible
 * always answers false.
 */
package unnamed;

public class BoxRenderer2
implements Painter {
    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("ZGQyNjQ3MGRjZGJiNmM2ZDE4MDVhNjU3MzYxMjBhYWM1OWFmMzgySOSC"));
    private final LivingRenderer renderer;
    private final ModelBoxes boxes = new ModelBoxes(0.5f);
    private static final String CLASS_ID = "CL_00002406";

    public BoxRenderer2(LivingRenderer livingRenderer) {
        this.renderer = livingRenderer;
    }

    /**
     * Does nothing unless isHidden is true, and lighting is switched off when the shape is
     * disabled.
     */
    public void paint(BoundingShape boundingShape, float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        if (boundingShape.isHidden()) {
            boolean bl = boundingShape.isDisabled();
            RenderState.setLighting(!bl);
            this.renderer.bindTexture(TEXTURE);
            RenderState.setEnabled(5890);
            RenderState.pushState();
            // scroll the texture over time
            float f8 = boundingShape.size + f3;
            RenderState.translate(MathUtil.sin(f8 * 0.02f) * 3.0f, f8 * 0.01f, 0.0f);
            RenderState.setEnabled(5888);
            RenderState.enableBlend();
            RenderState.setColor(0.5f, 0.5f, 0.5f, 1.0f);
            RenderState.resetColor();
            RenderState.scale(1, 1);
            this.boxes.animate(boundingShape, f, f2, f3);
            this.boxes.copyAttributes(this.renderer.getTexture());
            this.boxes.render(boundingShape, f, f2, f4, f5, f6, f7);
            RenderState.setEnabled(5890);
            RenderState.pushState();
            RenderState.setEnabled(5888);
            RenderState.popState();
            RenderState.flush();
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void paintShape(Shape shape, float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        // The cast throws ClassCastException for any shape that is not a BoundingShape.
        this.paint((BoundingShape) shape, f, f2, f3, f4, f5, f6, f7);
    }
}
