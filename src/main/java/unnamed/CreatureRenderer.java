/*
 * Draws a mob with an arm model, a held-item layer and one fixed texture. Each override taking a
 * general entity type casts it to WanderingMobEntity2 and forwards to a typed method, so any other
 * entity type throws ClassCastException. Before each draw, the arm model's swing flag is set from
 * whether the entity has a target.
 */
package unnamed;

public class CreatureRenderer extends LineRenderer {
    private static final ResourceKey TEXTURE = new ResourceKey(
            StringDecoder.decode("N2FlNWE5NTE5NzE5YWZmNTUyNzBkYzg1MzlhYjFlMjllODBkMWIwMmMwNDkzSOSC")
    );
    private static final String TYPE_ID = "CL_00001033";

    public CreatureRenderer(BoxOutlineRenderer context) {
        super(context, new ArmModel(0f), 0.5f);

        addLayer(new HeldItemLayer(this));
    }

    public void renderEntity(WanderingMobEntity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        ((ArmModel) mainModel).isSwinging = entity.getTarget() != null;
        super.renderLine(entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceKey getTexture(WanderingMobEntity2 entity) {
        return TEXTURE;
    }

    @Override
    public void setup() {
        // Offsets along y by 0.1875, which is 3/16 of a unit.
        GlState.translate(0f, 0.1875f, 0f);
    }

    protected void scaleModel(WanderingMobEntity2 entity, float scale) {
        // The scale argument is ignored; the model is scaled by 15/16 on all three axes.
        float size = 0.9375f;
        GlState.scale(size, size, size);
    }

    // The overrides below forward the general entity types to the typed overloads above.

    @Override
    public void renderLine(AbstractGenome entity, double x, double y, double z, float yaw, float partialTicks) {
        renderEntity((WanderingMobEntity2) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected void beforeRender(ParticleEmitter entity, float scale) {
        scaleModel((WanderingMobEntity2) entity, scale);
    }

    @Override
    public void renderLine(ParticleEmitter entity, double x, double y, double z, float yaw, float partialTicks) {
        renderEntity((WanderingMobEntity2) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity) {
        // Texture lookup returns the same constant key for every entity.
        return getTexture((WanderingMobEntity2) entity);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
        renderEntity((WanderingMobEntity2) entity, x, y, z, yaw, partialTicks);
    }
}
