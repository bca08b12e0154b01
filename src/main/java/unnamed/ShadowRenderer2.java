package unnamed;

import org.lwjgl.opengl.GL11;

public class ShadowRenderer2 extends AbstractNavigation {

    /**
     * The texture returned for entities drawn by this renderer.
     */
    private static final ResourceKey SHADOW_TEXTURE = new ResourceKey(StringDecoder.decode("Mzg4NGJjY2YxOWFlYTExZTUzYjg1NmI2MTQ3MzJjMzIzMzZhNGNhSOSC"));

    /**
     * The model that is rendered for the entity.
     */
    protected ModelBase shadowModel = new BoxModel();

    // Class identifier string; not read anywhere in this class
    private static final String CLASS_ID = "CL_00000981";

    public ShadowRenderer2(final BoxOutlineRenderer functionStack) {
        super(functionStack);
        lineWidth = 0.5f;
    }

    public void renderShadow(final CollisionRule entity, final double x, final double y, final double z, final float rotationYaw, final float partialTicks) {
        GL11.glPushMatrix();
        // raise the model slightly above the given position
        final float offsetFromGround = (float) 0.25D;
        GL11.glTranslatef((float) x, (float) y + offsetFromGround, (float) z);
        // rotate to match the entity's yaw
        GL11.glRotatef(180.0f - rotationYaw, 0, 1, 0);

        // tilt around the x axis depending on both values relative to partialTicks
        float blockMaxY = entity.getMaxY() - partialTicks;
        float blockMinY = entity.getMinY() - partialTicks;
        // A negative minimum becomes zero, so the product below gives no tilt.
        if (blockMinY < 0f) { blockMinY = 0f; }
        // No tilt unless the top is still above partialTicks.
        if (blockMaxY > 0f) {
            float blockProximityToGround = MathUtil.clamp(blockMaxY);
            // With maxY-partialTicks = 2, clamped minY-partialTicks = 1 and clamp result c, pitch
            // = c*2*1/10 = 0.2c degrees.
            float pitch = blockProximityToGround * blockMaxY * blockMinY / 10;
            pitch *= entity.getShadowScale();
            GL11.glRotatef(pitch, 1, 0, 0);
        }

        final float unitScalar = 0.75F;
        GL11.glScalef(unitScalar, unitScalar, unitScalar);
        // then scale it back up so we can render it normally
        GL11.glScalef(1.0f / unitScalar, 1.0f / unitScalar, 1.0f / unitScalar);

        tryNavigate(entity);

        // Flips the x and y axes for the model draw only; z is unchanged.
        GL11.glScalef(-1.0f, -1.0f, 1.0f);
        shadowModel.render(entity, 0, 0, -0.1f, 0, 0, 0.0625f);

        // Must pair with the push above so the translate, rotate and scale never reach
        // super.doRender or later draws.
        GL11.glPopMatrix();

        // The parent draws with the untransformed coordinates, after the matrix has been restored.
        super.renderEntity(entity, x, y, z, rotationYaw, partialTicks);
    }

    /**
     * Return the ResourceKey in which the shadow texture should be fetched from.
     *
     * @param entity the entity
     * @return the shadow texture
     */
    protected ResourceKey getShadowTexture(CollisionRule entity) {
        return SHADOW_TEXTURE;
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity) {
        return getShadowTexture((CollisionRule) entity);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float rotationYaw, float partialTicks) {
        // Any entity that is not a CollisionRule throws ClassCastException here.
        renderShadow((CollisionRule) entity, x, y, z, rotationYaw, partialTicks);
    }
}
