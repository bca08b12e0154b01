/*
 * Renders WanderingMob entities through LineRenderer with a SegmentedTailModel and a 0.3F
 * superclass argument, using one fixed texture and 180.0F as the death rotation limit.
 */
package unnamed;

public class ProfileRenderer extends LineRenderer {

    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NzNjOTZmZTcwYzc5MjBhY2UxMzM0N2U0OWY4MGQyNWEwN2MxZjNhSOSC"));
    private static final String CLASS_ID = "CL_00002445";

    public ProfileRenderer(BoxOutlineRenderer c) {
        super(c, new SegmentedTailModel(), 0.3F);
    }

    protected float getDeathMaxRotation(WanderingMob c) {
        return 180.0F;
    }

    protected ResourceKey getMobTexture(WanderingMob c) {
        return TEXTURE;
    }

    /**
     * These overrides cast the general entity type to WanderingMob, so other entity types throw
     * ClassCastException.
     */
    @Override
    protected float getDeathMaxRotation(ParticleEmitter entity) {
        return this.getDeathMaxRotation((WanderingMob)entity);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity) {
        return this.getMobTexture((WanderingMob)entity);
    }
}
