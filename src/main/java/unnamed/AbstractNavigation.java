package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class AbstractNavigation {
    private static final ResourceKey NAVIGATION_KEY = new ResourceKey(StringDecoder.decode("NzUzY2RjMmU0NGY5YzY1MGZmODM1MDYxMjMyOTQyMTEwSOSC"));

    protected final BoxOutlineRenderer renderContext;

    protected float lineWidth;
    protected float speedModifier = 1f;
    private static final String CLASS_TAG = "CL_00000992";

    protected AbstractNavigation(BoxOutlineRenderer c) {
        this.renderContext = c;
    }

    public boolean canSelect(AbstractAnimatedWidget c, Selector c1, double d, double d1, double d2) {
        // Being inside the point is always required; a locked widget then skips the selector,
        // while any other widget also needs the selector to accept its offset.
        return c.isInside(d, d1, d2) && (c.locked || c1.matches(c.getBoundingBox()));
    }

    public void renderEntity(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
        renderNode(c, d, d1, d2);
    }

    protected void renderNode(AbstractAnimatedWidget c, double d, double d1, double d2) {
        // Only enabled widgets that are visible get a marker.
        if (isNavigable(c)) {
            renderMarker(c, c.getName(), d, d1, d2, 64);
        }
    }

    protected boolean isNavigable(AbstractAnimatedWidget c) {
        return c.isEnabled() && c.isVisibleTo();
    }

    /**
     * The two trailing arguments are unused here; the label is drawn with the same fixed 64 as
     * renderNode.
     */
    protected void renderLabel(AbstractAnimatedWidget c, double d, double d1, double d2, String s, float f, double d3) {
        renderMarker(c, s, d, d1, d2, 64);
    }

    protected abstract ResourceKey getKey(AbstractAnimatedWidget abstractanimatedwidget);

    /**
     * A null key means no navigation happens and false is returned; otherwise the key is handed on
     * and true is returned.
     */
    protected boolean tryNavigate(AbstractAnimatedWidget c) {
        ResourceKey c1 = getKey(c);
        if (c1 == null) {
            return false;
        }
        navigate(c1);
        return true;
    }

    // Hands the key to the render context's handler.
    public void navigate(ResourceKey c) {
        this.renderContext.textureManager.bindTexture(c);
    }

    protected void renderMarker(AbstractAnimatedWidget abstractAnimatedWidget, String string, double d, double d2, double d3, int n) {
        Canvas canvas;
        VertexBufferWriter vertexBufferWriter;
        double d4 = abstractAnimatedWidget.getDistanceSqToEntity(this.renderContext.widget);
        if (abstractAnimatedWidget instanceof AbstractHighlightWidget) {
            ToggleState toggleState = SubscriberRegistry.getEvent(DefaultWrapper.class);
            toggleState.disable();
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
            GlState.pushMatrix();
            GlState.translate((float)d + 0.0f, (float)d2 + abstractAnimatedWidget.height + 0.5f, (float)d3);
            GL11.glNormal3f(0.0f, 1.0f, 0.0f);
            GlState.rotate(-this.renderContext.angle, 0.0f, 1.0f, 0.0f);
            GlState.rotate(this.renderContext.pitch, 1.0f, 0.0f, 0.0f);
            // Negative x and y flip the glyph axes so text reads upright and not mirrored toward
            // the viewer.
            GlState.scale(-f, -f, f);
            GlState.disableLighting();
            GlState.setDepthMask(false);
            GlState.disableDepth();
            GlState.enableBlend();
            // These are SRC_ALPHA and ONE_MINUS_SRC_ALPHA for colour, and ONE and ZERO for alpha.
            GlState.blendFunc(770, 771, 1, 0);
            IdRegistry idRegistry = IdRegistry.getInstance();
            vertexBufferWriter = idRegistry.getBuffer();
            // For this one label the box and text are raised by 10 units.
            if (string.equals(StringDecoder.decode("MWZkM2NhOWUxYzFkYmI1MjFiNzRmZWI3OWI5ZjYzNmViNzcyYzIxZDEySOSC"))) {
                n2 = -10;
            }
            GlState.disableTexture2D();
            vertexBufferWriter.initDefaults();
            // Integer half width; the box extends one unit past the text on each side.
            int n3 = canvas.getStringWidth(string) / 2;
            vertexBufferWriter.setColor(0.0f, 0.0f, 0.0f, 0.25f);
            vertexBufferWriter.addVertex(-n3 - 1, -1 + n2, 0.0);
            vertexBufferWriter.addVertex(-n3 - 1, 8 + n2, 0.0);
            vertexBufferWriter.addVertex(n3 + 1, 8 + n2, 0.0);
            vertexBufferWriter.addVertex(n3 + 1, -1 + n2, 0.0);
            idRegistry.draw();
            GlState.enableTexture2D();
            // translucent pass without depth testing, then an opaque pass with depth testing
            canvas.drawString(string, -canvas.getStringWidth(string) / 2, n2, 553648127);
            GlState.enableDepth();
            GlState.setDepthMask(true);
            // -1 is opaque white over the faint 0x20FFFFFF copy drawn before.
            canvas.drawString(string, -canvas.getStringWidth(string) / 2, n2, -1);
            GlState.enableLighting();
            GlState.disableBlend();
            // Reset the colour so later draws are not tinted.
            GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
            GlState.popMatrix();
        }
    }

    public Canvas getCanvas() {
        return this.renderContext.getTarget();
    }

    /** Draws the six faces of the box as untextured white quads, translated by the given offset. */
    public static void renderBox(BoundingBox box,
            double x, double y, double z) {
        // Texturing is off only while the quads are drawn. It is always re-enabled at the end,
        // whatever its state was on entry.
        GlState.disableTexture2D();
        IdRegistry registry = IdRegistry.getInstance();
        final VertexBufferWriter buffer;
        buffer = registry.getBuffer();
        GlState.setColor(1.0F,
                1.0F, 1.0F, 1.0F);
        // The batch holds 24 vertices, four per face, and is submitted by registry.draw().
        buffer.initDefaults();
        buffer.setTranslation(x,
                y, z);
        // Each face sets its outward normal, then adds four corners that share the face's fixed
        // coordinate. The faces run -Z, +Z, -Y, +Y, -X, +X.
        buffer.setNormal(0.0F,
                0.0F, -1.0F);
        buffer.addVertex(box.minX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.minX,
                box.minY,
                box.minZ);
        buffer.setNormal(0.0F,
                0.0F, 1.0F);
        buffer.addVertex(box.minX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.maxZ);
        buffer.setNormal(0.0F,
                -1.0F, 0.0F);
        buffer.addVertex(box.minX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.minY,
                box.maxZ);
        buffer.setNormal(0.0F,
                1.0F, 0.0F);
        buffer.addVertex(box.minX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.minZ);
        buffer.setNormal(-1.0F,
                0.0F, 0.0F);
        buffer.addVertex(box.minX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.minX,
                box.minY,
                box.minZ);
        buffer.setNormal(1.0F,
                0.0F, 0.0F);
        buffer.addVertex(box.maxX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.maxZ);
        // Clear the offset before drawing so the translation set above does not stay on the buffer
        // shared through the registry after this call.
        buffer.setTranslation(0.0,
                0.0, 0.0);
        registry.draw();
        GlState.enableTexture2D();
    }

    public BoxOutlineRenderer getBoxOutlineRenderer()
    {
        return renderContext;
    }
}
