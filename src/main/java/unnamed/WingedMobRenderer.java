/*
 * Draws an entity whose position and angles come from vectors it looks up around its interpolated
 * position. It first takes a center vector, then vectors at offsets +0.3 and -0.3, and uses them
 * to shift the draw point and work out yaw and pitch. It then tilts the entity by speed and roll,
 * draws the carried block state at a smaller scale when it is not air, and draws the model flipped
 * on X and Y. renderEntity and getKey cast the parent's widget type to AbstractContactSolver and
 * hand off to doRender and getTextureLocation.
 */
package unnamed;

public class WingedMobRenderer extends AbstractNavigation {
    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("MjUxZGFhZGZmODJiZGNkZDc0ZGE1MjU3ZDQwYWUzNzRlYzIxYjI5MTQzMWQ3SOSC"));

    protected ModelBase model = new ModelChair();
    private static final String CLASS_ID = "CL_00001013";

    public WingedMobRenderer(BoxOutlineRenderer c) {

        super(c);
        lineWidth = 0.5F;
    }

    public void doRender(AbstractContactSolver c, double x, double y, double z, float yaw, float partial) {
        RenderState.pushMatrix();
        tryNavigate(c);
        // Small pseudo-random offset seeded from the entity
        long seed = c.getTickCount() * 493286711L;
        long hash = (seed*seed*4392167121L + seed * 98761);
        // Each 3-bit field (0 to 7) maps to ((n + 0.5) / 8 - 0.5) * 0.004, so n = 0 gives -0.00175
        // and n = 7 gives +0.00175.
        RenderState.translate((((float)(hash >> 16 & 7) + 0.5F) / 8.0F - 0.5F) * 0.004F, (((float)(hash >> 20 & 7) + 0.5F) / 8.0F - 0.5F) * 0.004F, (((float)(hash >> 24 & 7) + 0.5F) / 8.0F - 0.5F) * 0.004F);
        // Blends the previous and current positions by partial; viewY holds X, viewZ holds Y and
        // viewX holds Z, and they are passed on in that order.
        double viewY = c.prevX + (c.posX - c.prevX) * partial;
        double viewZ = c.prevY + (c.posY - c.prevY) * partial;
        double viewX = c.prevZ + (c.posZ - c.prevZ) * partial;
        double offset = 0.3f;
        Vec32 center = c.getVectorAt(viewY, viewZ, viewX);
        float pitch = c.prevPitch + (c.pitch - c.prevPitch) * partial;

        // With no center vector, x, y, z and yaw stay as passed and pitch stays interpolated.
        if (center != null) {
            Vec32 facing = c.getVectorAtOffset(viewY, viewZ, viewX, offset);
            Vec32 delta = c.getVectorAtOffset(viewY, viewZ, viewX, (-offset));

            // A missing offset vector falls back to center, which can make planeDelta zero and
            // leave the angles unchanged.
            if (facing == null) facing = center;
            if (delta == null) delta = center;

            x += center.xCoord - viewY;
            // Height uses the mean of the two offset vectors rather than the center's.
            y += ((facing.yCoord + delta.yCoord) / 2.0) - viewZ;
            z += center.zCoord - viewX;
            Vec32 planeDelta = delta.add(-facing.xCoord, -facing.yCoord, -facing.zCoord);
            if (planeDelta.length() != 0) {
                planeDelta = planeDelta.normalize();
                // Converts the normalized delta to degrees; for example (0, 0, 1) gives 90.
                yaw = (float) (Math.atan2(planeDelta.zCoord, planeDelta.xCoord) * 180.0 / Math.PI);
                pitch = (float) (Math.atan(planeDelta.yCoord) * 73.0);
            }
        }

        RenderState.translate((float)x, (float)y + 0.375F, (float)z);
        RenderState.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        RenderState.rotate(-pitch, 0.0F, 0.0F, 1.0F);
        float speed = c.getSpeed() - partial;
        float roll = c.getRoll() - partial;

        // Roll is clamped at zero, and the X-axis tilt is applied only while speed is positive.
        if (roll < 0.0F) roll = 0.0F;

        if (speed > 0.0F) {
            RenderState.rotate(MathUtil.sin(speed) * speed * roll / 10.0F * c.getFlapRate(), 1.0F, 0.0F, 0.0F);
        }

        int size = c.resolveSize();
        KeyedStore state = c.getState();

        // The block pass is skipped when the cart carries no block.
        if (state.getBlock() != Blocks.AIR) {
            RenderState.pushMatrix();
            navigate(TextureAtlas.location);
            float wingScale = 0.75F;
            RenderState.scale(wingScale, wingScale, wingScale);
            // For example size 6 gives (6 - 8) / 16 = -0.125.
            RenderState.translate(-0.5F, (size - 8) / 16.0F, 0.5F);
            renderLabel(c, partial, state);
            RenderState.popMatrix();
            // Resets the color to white and repeats the tryNavigate(c) call made before the block
            // pass.
            RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
            tryNavigate(c);
        }

        RenderState.scale(-1.0F, -1.0F, 1.0F);
        model.render(c, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        RenderState.popMatrix();
        // The parent receives the adjusted x, y, z and yaw.
        super.renderEntity(c, x, y, z, yaw, partial);
    }

    protected ResourceKey getTextureLocation(AbstractContactSolver c) {
        return TEXTURE;
    }

    /** Draws the carried block (the TNT cart's LabelRenderer2 adds its fuse flash over it). */
    protected void renderLabel(AbstractContactSolver c, float f, KeyedStore state) {
        renderWing(c, f, state);
    }

    protected void renderWing(AbstractContactSolver c, float f, KeyedStore state) {
        RenderState.pushMatrix();
        AppBootstrap.getInstance().getBlockRenderer().renderAlone(state, c.getBrightness(f), true);
        RenderState.popMatrix();
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget c) {
        // Throws ClassCastException if the widget is not an AbstractContactSolver.
        return getTextureLocation((AbstractContactSolver) c);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget c, double x, double y, double z, float yaw, float partial) {
        doRender((AbstractContactSolver) c, x, y, z, yaw, partial);
    }
}
