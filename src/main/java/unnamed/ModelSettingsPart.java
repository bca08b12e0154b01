/*
 * Draws a widget's bounding box, then hands off to the inherited entity rendering, and returns no
 * resource key.
 */
package unnamed;

public class ModelSettingsPart extends AbstractNavigation {

    private static final String id = "CL_00000986";

    public ModelSettingsPart(BoxOutlineRenderer c) {
        super(c);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
        // The push/pop pair keeps state changed by box drawing from leaking into super.renderEntity.
        GlState.pushMatrix();
        // The offset is the render position minus the previous position; for example, d 10 and
        // prevX 8 shift the box by 2 on x.
        renderBox(c.getBoundingBox(), d - c.prevX, d1 - c.prevY, d2 - c.prevZ);
        GlState.popMatrix();
        super.renderEntity(c, d, d1, d2, f, f1);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget c) {
        // Null for every widget.
        return null;
    }
}
