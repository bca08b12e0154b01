/*
 * Renders a swimming creature through the line-renderer base with a TailModel, giving every
 * creature one fixed texture and a fixed 180-degree death rotation.
 */
package unnamed;

public class MobRenderer
extends LineRenderer {
    private static final ResourceKey texture = new ResourceKey(StringDecoder.decode("MzJkZmQwZDgyMDNiZTNjYTk2OTVjOWRmYTM1MzI1ZTMyYTk1M2Y5SOSC"));
    private static final String classId = "CL_00001022";

    public MobRenderer(BoxOutlineRenderer c) {
        super(c, new TailModel(), 0.3f);
    }

    /**
     * The value is the same for every creature; a subclass can override it to vary the value.
     */
    protected float getRotationSpeed(SwimmingCreature c) {
        return 180.0f;
    }

    protected ResourceKey getTexture(SwimmingCreature c) {
        return texture;
    }

    /**
     * Both base hooks cast their argument to SwimmingCreature, so any other argument type throws
     * ClassCastException.
     */
    @Override
    protected float getDeathMaxRotation(ParticleEmitter c) {
        return this.getRotationSpeed((SwimmingCreature)c);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget c) {
        return this.getTexture((SwimmingCreature)c);
    }
}
