package unnamed;

/**
 * A renderer for variant mobs.
 */
public class VariantMobRenderer extends LineRenderer {
    private static final ResourceKey textureOne = new ResourceKey(StringDecoder.decode("YTM5NDkwMmIyNzRlZTg4ODFkOWVjOWFiMTU3YjVmNWE2ZDQwYzY5MmQ1NWM1SOSC"));
    private static final ResourceKey defaultTexture = new ResourceKey(StringDecoder.decode("ZmUyM2MyNzgyNTZlOGI1YjNkZWY5MWU4NGQ4ZWEwYzhiSOSC"));
    private static final ResourceKey textureTwo = new ResourceKey(StringDecoder.decode("YjAxNzQ5NjU1ODk3NTg4MjJlYzBiYmNlM2Q1NTU5MzA0MmEwSOSC"));
    private static final ResourceKey textureThree = new ResourceKey(StringDecoder.decode("MzEzMDE1NjMwMmRjMjU3ZTY3NTVlOGMxZmUwMmY1NzhkSOSC"));
    private static final String classId = "CL_00001017";

    /**
     * Passes the context, model and shadow size on to the base renderer.
     */
    public VariantMobRenderer(BoxOutlineRenderer context, ModelBase model, float shadowSize) {
        super(context, model, shadowSize);
    }

    /**
     * Returns the entity's texture, given its variant.
     */
    protected ResourceKey getEntityTexture(WanderingAnimal entity) {
        // Variants 1 to 3 each map to their own texture; any other value, including 0 or a
        // negative, falls back to the default texture.
        switch (entity.getVariant()) {
            case 1:
                return textureOne;
            case 2:
                return textureTwo;
            case 3:
                return textureThree;
            default:
                return defaultTexture;
        }
    }

    /**
     * Applies a grey tint to baby entities before they are rendered.
     */
    protected void preRenderCallback(WanderingAnimal entity, float partialTicks) {
        // Base setup runs first, so the baby tint is applied on top of it.
        super.beforeRender(entity, partialTicks);

        if (entity.isBaby()) {
            RenderState.setColor(0.8F, 0.8F, 0.8F);
        }
    }

    /**
     * Forwards to the typed pre-render callback.
     */
    @Override
    protected void beforeRender(ParticleEmitter emitter, float partialTicks) {
        // Throws ClassCastException if the emitter is not a WanderingAnimal.
        preRenderCallback((WanderingAnimal) emitter, partialTicks);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget widget) {
        // Returns the entity's variant texture; a widget that is not a WanderingAnimal throws
        // ClassCastException.
        return getEntityTexture((WanderingAnimal) widget);
    }

}
