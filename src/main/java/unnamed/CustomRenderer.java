/*
 * Draws a creature with one fixed texture through a humanoid model whose third render argument
 * pulses with the creature's age, then hands off to the superclass render. The widget-typed
 * overrides cast to Creature and forward to the creature-specific methods.
 */
package unnamed;

public class CustomRenderer extends AbstractNavigation {

    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("Y2I1NzZlMzQyZDVjZWVkOTYxMjYxN2Q2MTM4NzVhMWUyNDBlN2UyNWRlSOSC"));

    private ModelBase model = new HumanoidModel5(0.0F, true);

    private static final String CLASS_ID = "CL_00000987";

    public CustomRenderer(BoxOutlineRenderer context) {
        super(context);
        this.shadowSize = 0.5F;
    }

    public void render(Creature c, double x, double y, double z, float yaw, float partialTicks) {
        float age = c.ticks + partialTicks;
        // The push is paired with the pop below so this translate stays out of super.render.
        GlState.pushMatrix();
        GlState.translate((float) x, (float) y, (float) z);
        this.bindTexture(TEXTURE);
        // For example, if sinWave returns 0, scale is 0.5, and the model argument is (0.5 + 0.25)
        // * 0.2 = 0.15.
        float scale = MathUtil.sinWave(age * 0.2F) / 2 + 0.5F;
        this.model.render(c, 0, age * 3, (scale + (scale * scale)) * 0.2F, 0, 0, 0.0625F);
        GlState.popMatrix();
        super.render(c, x, y, z, yaw, partialTicks);
    }

    protected ResourceKey getTexture(Creature c) {
        return TEXTURE;
    }

    @Override
    protected ResourceKey getEntityTexture(AbstractAnimatedWidget c) {
        return getTexture((Creature) c);
    }

    @Override
    public void render(AbstractAnimatedWidget c, double x, double y, double z, float yaw, float partialTicks) {
        // A widget that is not a Creature makes this cast throw ClassCastException.
        render((Creature) c, x, y, z, yaw, partialTicks);
    }
}
