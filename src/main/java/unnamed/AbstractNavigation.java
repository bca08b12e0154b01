/*
 * Draws world-space overlays for widgets, all through the shared `renderContext` for camera
 * angles, world, texture manager and text target. `renderEntity` → `renderNode` → `renderLabel` →
 * `renderMarker` draws a camera-facing text label over a translucent backing quad. `renderOutline`
 * drives two other passes: `drawBoundingBox` projects a textured quad onto each qualifying block
 * around the entity through `renderBounds`, and `drawTree` stacks alternating sprite quads. Every
 * pass fills the single buffer from `IdRegistry` after `initDefaults` and then calls `draw`, so
 * vertices must be appended between those two calls. Subclasses only supply `getKey`, which
 * `tryNavigate` binds through `navigate`.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class AbstractNavigation {
    /**
     * Bound in `drawBoundingBox` before any ground quads are appended, so every quad from
     * `renderBounds` samples this texture.
     */
    private static final ResourceKey NAVIGATION_KEY = new ResourceKey(StringDecoder.decode("NzUzY2RjMmU0NGY5YzY1MGZmODM1MDYxMjMyOTQyMTEwSOSC"));

    /**
     * Shared by all passes: yaw and pitch for billboarding, the world for block lookups, the
     * texture manager for binding, and the text target.
     */
    protected final BoxOutlineRenderer renderContext;

    /**
     * Radius in blocks of the area `drawBoundingBox` scans, halved for babies, and the divisor of
     * the texture spread in `renderBounds`; a value of zero or below turns that pass off in
     * `renderOutline`.
     */
    protected float lineWidth;
    /**
     * Multiplies the strength computed in `renderOutline`; zero suppresses the ground pass
     * entirely.
     */
    protected float speedModifier = 1f;
    private static final String CLASS_TAG = "CL_00000992";

    protected AbstractNavigation(BoxOutlineRenderer c) {
        this.renderContext = c;
    }

    /**
     * Both conditions are needed: the point must lie inside the widget, and then a locked widget
     * passes regardless of the selector's verdict on its box.
     */
    public boolean canSelect(AbstractAnimatedWidget c, Selector c1, double d, double d1, double d2) {
        return c.isInside(d, d1, d2) && (c.locked || c1.matches(c.getBoundingBox()));
    }

    public void renderEntity(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
        renderNode(c, d, d1, d2);
    }

    protected void renderNode(AbstractAnimatedWidget c, double d, double d1, double d2) {
        if (isNavigable(c)) {
            renderLabel(c, d, d1, d2, c.getName(), 0.026666668F, c.getDistanceSqToEntity(this.renderContext.widget));
        }
    }

    protected boolean isNavigable(AbstractAnimatedWidget c) {
        return c.isEnabled() && c.isVisibleTo();
    }

    protected void renderLabel(AbstractAnimatedWidget c, double d, double d1, double d2, String s, float f, double d3) {
        // Passes 64 as the range, which `renderMarker` compares in squared form.
        renderMarker(c, s, d, d1, d2, 64);
    }

    protected abstract ResourceKey getKey(AbstractAnimatedWidget abstractanimatedwidget);

    /**
     * Returns false and binds nothing when the subclass has no key for this widget.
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
        // Kept squared and compared against n*n, so no square root is taken.
        double d4 = abstractAnimatedWidget.getDistanceSqToEntity(this.renderContext.widget);
        if (abstractAnimatedWidget instanceof AbstractHighlightWidget) {
            ToggleState toggleState = SubscriberRegistry.getEvent(DefaultWrapper.class);
            toggleState.disable();
            if (toggleState.isEnabled()) {
                return;
            }
        }
        // With n = 64 the label is drawn while the squared distance is at most 4096, that is
        // within 64 units.
        if (d4 <= (double)(n * n)) {
            canvas = this.getCanvas();
            int n2 = 0;
            float f = 0.016666668f;
            // The final scale is about 0.0266667 per text unit. The negative x and y factors at
            // the `scale` call flip the glyphs so they read upright in world space.
            f *= 1.6f;
            GlState.pushMatrix();
            // Places the label origin 0.5 above the top of the widget's height.
            GlState.translate((float)d + 0.0f, (float)d2 + abstractAnimatedWidget.height + 0.5f, (float)d3);
            GL11.glNormal3f(0.0f, 1.0f, 0.0f);
            // Undoing the camera yaw and then the pitch keeps the label facing the viewer from any
            // angle.
            GlState.rotate(-this.renderContext.angle, 0.0f, 1.0f, 0.0f);
            GlState.rotate(this.renderContext.pitch, 1.0f, 0.0f, 0.0f);
            GlState.scale(-f, -f, f);
            GlState.disableLighting();
            GlState.setDepthMask(false);
            // Depth writes and tests are off so the backing quad and first text pass show through
            // geometry in front.
            GlState.disableDepth();
            GlState.enableBlend();
            // Standard alpha blending (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA) for colour, with
            // alpha written as GL_ONE, GL_ZERO.
            GlState.blendFunc(770, 771, 1, 0);
            IdRegistry idRegistry = IdRegistry.getInstance();
            vertexBufferWriter = idRegistry.getBuffer();
            // Only this one label string is lifted 10 units; every other label keeps offset 0.
            if (string.equals(StringDecoder.decode("MWZkM2NhOWUxYzFkYmI1MjFiNzRmZWI3OWI5ZjYzNmViNzcyYzIxZDEySOSC"))) {
                n2 = -10;
            }
            GlState.disableTexture2D();
            vertexBufferWriter.initDefaults();
            // Half the text width centres the backing quad; for a width of 40 it spans x from -21
            // to 21 and y from -1 to 8, both shifted by n2.
            int n3 = canvas.getStringWidth(string) / 2;
            vertexBufferWriter.setColor(0.0f, 0.0f, 0.0f, 0.25f);
            vertexBufferWriter.addVertex(-n3 - 1, -1 + n2, 0.0);
            vertexBufferWriter.addVertex(-n3 - 1, 8 + n2, 0.0);
            vertexBufferWriter.addVertex(n3 + 1, 8 + n2, 0.0);
            vertexBufferWriter.addVertex(n3 + 1, -1 + n2, 0.0);
            // Texturing was turned off before this draw so the backing quad is a flat
            // quarter-alpha black, and it is re-enabled before the text is drawn.
            idRegistry.draw();
            GlState.enableTexture2D();
            // translucent pass without depth testing, then an opaque pass with depth testing
            canvas.drawString(string, -canvas.getStringWidth(string) / 2, n2, 553648127);
            GlState.enableDepth();
            GlState.setDepthMask(true);
            // After depth is restored, this second pass with colour -1 draws over the first
            // wherever the label is not hidden.
            canvas.drawString(string, -canvas.getStringWidth(string) / 2, n2, -1);
            // Reverses the earlier state changes so later rendering sees lighting on, blending
            // off, white colour and the original matrix.
            GlState.enableLighting();
            GlState.disableBlend();
            GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
            GlState.popMatrix();
        }
    }

    public Canvas getCanvas() {
        // The same target both measures string widths and draws them in `renderMarker`.
        return this.renderContext.getTarget();
    }

    /** Draws the six faces of the box as untextured white quads, translated by the given offset. */
    public static void renderBox(BoundingBox box,
            double x, double y, double z) {
        // Textures are off so the faces take the plain colour set below.
        GlState.disableTexture2D();
        IdRegistry registry = IdRegistry.getInstance();
        final VertexBufferWriter buffer;
        buffer = registry.getBuffer();
        // The translation applies to every vertex that follows.
        GlState.setColor(1.0F,
                1.0F, 1.0F, 1.0F);
        buffer.initDefaults();
        buffer.setTranslation(x,
                y, z);
        // Each face sets its outward normal first, then adds exactly four corners.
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
        // Resets the shared buffer's translation so the next user is not offset by this box.
        buffer.setTranslation(0.0,
                0.0, 0.0);
        registry.draw();
        GlState.enableTexture2D();
    }

    public BoxOutlineRenderer getBoxOutlineRenderer()
    {
        return renderContext;
    }

    public void renderOutline(AbstractAnimatedWidget entity, double x, double y, double z, float rotation, float partialTicks) {
        // Nothing at all is drawn without a loader, including the `isRareRoll` pass.
        if (this.renderContext.loader != null) {
            // The ground pass needs the loader flag on, a positive `lineWidth`, a visible entity
            // and a visible context.
            if (this.renderContext.loader.entityShadows && this.lineWidth > 0.0F && !entity.isInvisible() && this.renderContext.isVisible()) {
                // strength drops linearly as the level approaches 256
                float shadowStrength = (float)((1.0 - this.renderContext.lightLevel(entity.posX, entity.posY, entity.posZ) / 256.0) * this.speedModifier);
                // For a light level of 64 and a modifier of 1 the strength is 0.75; levels of 256
                // or more give zero or less and are skipped.
                if (shadowStrength > 0.0F) {
                    this.drawBoundingBox(entity, x, y, z, shadowStrength, partialTicks);
                }
            }

            // A burning entity gets the flames.
            if (entity.isRareRoll()) {
                this.drawTree(entity, x, y, z, partialTicks);
            }
        }
    }

    private void drawTree(AbstractAnimatedWidget widget, double x, double y, double z, float extra) {
        GlState.pushMatrix();
        TextureAtlas atlas = AppBootstrap.getInstance().blockAtlas;
        CacheEntry left = atlas.getSprite(StringDecoder.decode("Mzk2NjExZTEzNWE4ZTFmMTJlMDk0N2I1NTcyOGQ1YTliOGZkSOSC"));
        CacheEntry right = atlas.getSprite(StringDecoder.decode("MDQ5YmE1MjY5MGY4NGVlNzU0YWUxMWZmOTAzNTY2ZDFhY2FkOTAyOTliSOSC"));
        GlState.enableBlend();
        GlState.translate((float) x, (float) y, (float) z);
        // Everything below is in units of this scale; a width of 0.6 gives r = 0.84.
        float r = widget.width * 1.4f;
        GlState.scale(r, r, r);
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter writer = registry.getBuffer();
        float depth = 0.5f;
        float value = 0.0f;
        // Remaining height in scaled units, consumed 0.45 per quad; for height 1.8 and r 0.84, b ≈
        // 2.14 gives five quads.
        float b = widget.height / r;
        // Each quad spans 1.4 upward from -e, and e drops 0.45 per quad, so successive quads step
        // upward.
        float e = (float) (widget.posY - widget.getBoundingBox().minY);
        GlState.rotate(-this.renderContext.angle, 0.0f, 1.0f, 0.0f);
        // The depth offset grows with the whole part of b; for b ≈ 2.14 it is -0.3 + 2 × 0.02 =
        // -0.26.
        GlState.translate(0.0f, 0.0f, -0.3f + (int) b * 0.02f);
        GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
        float layer = 0.0f;
        int index = 0;
        writer.resetState();
        // Stacks shrinking quads, alternating between the two sprites, until the remaining length is used up
        while (b > 0.0f) {
            // Even indices use the first sprite and odd indices the second.
            CacheEntry sprite = index % 2 == 0 ? left : right;
            // The binding happens inside the loop, but only one draw follows the loop, so the
            // binding in effect at that draw is what is used.
            navigate(TextureAtlas.location);
            float u1 = sprite.getMinU();
            float v1 = sprite.getMinV();
            float u0 = sprite.getMaxU();
            float v0 = sprite.getMaxV();
            // True for indices 0, 1, 4, 5 and so on; swapping the u bounds mirrors those quads
            // horizontally.
            boolean alt = index / 2 % 2 == 0;
            if (alt) {
                float tmp = u0;
                u0 = u1;
                u1 = tmp;
            }
            writer.addVertexWithUV(depth - value, 0.0f - e, layer, u0, v0);
            writer.addVertexWithUV(-depth - value, 0.0f - e, layer, u1, v0);
            writer.addVertexWithUV(-depth - value, 1.4f - e, layer, u1, v1);
            writer.addVertexWithUV(depth - value, 1.4f - e, layer, u0, v1);
            b -= 0.45f;
            e -= 0.45f;
            // Each later quad is 10% narrower and 0.03 further along z, which keeps the layers
            // from overlapping exactly.
            depth *= 0.9f;
            layer += 0.03f;
            index++;
        }
        registry.draw();
        GlState.popMatrix();
        GlState.disableBlend();
    }

    /**
     * Draws the boxes of the blocks around an entity's interpolated position. Only blocks
     * with a visible shape and a count above 3 at their position are drawn.
     *
     * @param entity The entity whose surrounding blocks are drawn.
     * @param x      The x-coordinate of the entity in the render space.
     * @param y      The y-coordinate of the entity in the render space.
     * @param z      The z-coordinate of the entity in the render space.
     * @param rot    Passed on to renderPart for each drawn block.
     * @param dT     The partial tick used to interpolate between the previous and current position.
     */
    private void drawBoundingBox(AbstractAnimatedWidget entity, double x, double y, double z, float rot, float dT) {
        RenderState.pushState();
        RenderState.blendFunc(770, 771);
        // Depth testing is then disabled so the projected quads are not hidden by the surfaces
        // they lie on.
        renderContext.textureManager.bindTexture(NAVIGATION_KEY);
        World2 world = getRenderContext();
        RenderState.setDepthEnabled(false);
        float size = lineWidth;

        if (entity instanceof ScrollBarBase genome) {
            // Halved for a young one.
            if (genome.isBaby()) {
                size *= 0.5f;
            }
        }

        // Interpolates between ticks; prevX 10, posX 11 and dT 0.25 give 10.25.
        double entityX = entity.prevX + (entity.posX - entity.prevX) * dT;
        double entityY = entity.prevY + (entity.posY - entity.prevY) * dT;
        double entityZ = entity.prevZ + (entity.posZ - entity.prevZ) * dT;
        // Horizontal bounds reach `size` each way, but vertically the range runs only from `size`
        // below up to the entity's own block; for x = 10.25 and size 0.5 the x range is 9 to 10.
        int minX = MathUtil.floor(entityX - size);
        int maxX = MathUtil.floor(entityX + size);
        int minY = MathUtil.floor(entityY - size);
        int maxY = MathUtil.floor(entityY);
        int minZ = MathUtil.floor(entityZ - size);
        int maxZ = MathUtil.floor(entityZ + size);
        // These offsets turn world block coordinates into render-space coordinates in
        // `renderBounds`.
        double dx = x - entityX;
        double dy = y - entityY;
        double dz = z - entityZ;
        IdRegistry idRegistry = IdRegistry.getInstance();
        // Initialised once; `renderBounds` only appends, and the single `draw` below flushes every
        // block's quad together.
        idRegistry.getBuffer().initDefaults();

        for (Vec3 pos : Vec3.spanRange(new Vec3(minX, minY, minZ), new Vec3(maxX, maxY, maxZ))) {
            Box box = world.getBlockState(pos).getBlock();

            if (box.isSolid() && world.getLightLevel(pos, 0) > 3) {
                renderBounds(box, x, y, z, pos, rot, size, dx, dy, dz);
            }
        }

        idRegistry.draw();
        RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The state is popped before depth is re-enabled, so depth ends up on whatever the popped
        // state held.
        RenderState.popState();
        RenderState.setDepthEnabled(true);
    }

    private World2 getRenderContext() {
        return renderContext.world;
    }

    private void renderBounds(Box box, double x, double y, double z, Vec3 orig, float alpha, float sideLen,
                              double dx, double dy, double dz) {
        if (!box.isSolid()) {
            return;
        }
        // Render bounds:
        VertexBufferWriter buffer = IdRegistry.getInstance().getBuffer();

        // Fades with the height above the origin, scaled by the render context's depth scale
        double a = (alpha - (y - (orig.getY() + dy)) / 2.0) * 0.5 * getRenderContext().getBrightness(orig);

        // Also skips a NaN alpha
        if (!(a >= 0.0)) {
            // Negative results and NaN both end here without adding vertices.
            return;
        }
        // Alpha is capped at 1; for alpha 0.75 and a height difference of 0.5 the raw value is
        // (0.75 − 0.25) × 0.5 = 0.25 before the brightness factor.
        if (a > 1) {
            a = 1;
        }
        buffer.setColor(1.0F, 1.0F, 1.0F, (float) a);
        double minX = orig.getX() + box.minX + dx;
        double maxX = orig.getX() + box.maxX + dx;
        // Raises the quad 0.015625 above the box's lower bound.
        double minY = orig.getY() + box.minY + dy + 0.015625;
        double minZ = orig.getZ() + box.minZ + dz;
        double maxZ = orig.getZ() + box.maxZ + dz;
        // Maps the offset from the entity's render position onto the texture, so the entity sits
        // at u = v = 0.5; with sideLen 0.5 an offset of 0.5 reaches 1.0.
        float minU = (float) ((x - minX) / 2 / sideLen + 0.5);
        float maxU = (float) ((x - maxX) / 2 / sideLen + 0.5);
        float minV = (float) ((z - minZ) / 2 / sideLen + 0.5);
        float maxV = (float) ((z - maxZ) / 2 / sideLen + 0.5);
        // All four corners share `minY`, so the quad lies flat, in the order minZ, maxZ, maxZ,
        // minZ around the box.
        buffer.addVertexWithUV(minX, minY, minZ, minU, minV);
        buffer.addVertexWithUV(minX, minY, maxZ, minU, maxV);
        buffer.addVertexWithUV(maxX, minY, maxZ, maxU, maxV);
        buffer.addVertexWithUV(maxX, minY, minZ, maxU, minV);
    }
}
