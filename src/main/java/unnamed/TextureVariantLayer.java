/*
 * Draws a humanoid model whose texture depends on the profession number of the rendered
 * ConfigHolder, and shrinks it before drawing. The constructor builds the ModelHumanoid and
 * attaches a SkullHeadLayer bound to its head. The parent reaches this class through getBaseModel,
 * getKey and beforeRender, which route to getHumanoidModel, getVariantTexture and applyScale.
 */
package unnamed;

/**
 * Renderer for {@link ConfigHolder} with variant-specific texture selection.
 */
public class TextureVariantLayer extends LineRenderer {

    private static final ResourceKey DEFAULT_TEXTURE =
            new ResourceKey(StringDecoder.decode("YjAyYjhmMDU3NzU1YzIwYWZkMDdhNGI1M2E3NzhlMTJmN2E0SOSC"));
    private static final ResourceKey VARIANT_TEXTURE_0 =
            new ResourceKey(StringDecoder.decode("Mjk4Mzg0MDU4MmE5Zjc2OGM1MTViNmI5N2JiZGZjZDE0YWEwZGY3SOSC"));
    private static final ResourceKey VARIANT_TEXTURE_1 =
            new ResourceKey(StringDecoder.decode("OGNjNzFkOTQ2ZGJiMThlNDU3MGU1MjMxZTZhMjBmOWFhMmM2YjBmSOSC"));
    private static final ResourceKey VARIANT_TEXTURE_2 =
            new ResourceKey(StringDecoder.decode("YThiZmZkZjIzNWRkNzgxNmQyODEzMjVmMjZmZWMwMDhhZTc5MjI3YjAzZmM5SOSC"));
    private static final ResourceKey VARIANT_TEXTURE_3 =
            new ResourceKey(StringDecoder.decode("ZmJhM2QzMGE4M2ZkNjJiYWUzMjRhMWUwMTQwMTI0NzViZTY3MjQ2SOSC"));
    private static final ResourceKey VARIANT_TEXTURE_4 =
            new ResourceKey(StringDecoder.decode("Nzk4ZWIyMjI5YTA4MzU3MGVjMGI1ZGFmODAxYmY0NzUxZmI0SOSC"));

    private static final String LAYER_NAME = "CL_00001032";

    /**
     * The layer reads its head part from the model created in the super call, so it can only be
     * added after super returns.
     */
    public TextureVariantLayer(BoxOutlineRenderer context) {
        super(context, new ModelHumanoid(0.0F), 0.5F);

        addLayer(new SkullHeadLayer(getHumanoidModel().head));
    }

    /**
     * @return the base model
     */
    public ModelHumanoid getHumanoidModel() {
        // The cast holds because the constructor hands a ModelHumanoid to the parent.
        return (ModelHumanoid) super.getBaseModel();
    }

    /**
     * Professions 0 to 4 each get their own key; any other value, such as 5 or -1, falls to
     * DEFAULT_TEXTURE.
     */
    protected ResourceKey getVariantTexture(ConfigHolder holder) {
        switch (holder.getProfession()) {
            case 0:
                return VARIANT_TEXTURE_0;
            case 1:
                return VARIANT_TEXTURE_1;
            case 2:
                return VARIANT_TEXTURE_2;
            case 3:
                return VARIANT_TEXTURE_3;
            case 4:
                return VARIANT_TEXTURE_4;
            default:
                return DEFAULT_TEXTURE;
        }
    }

    protected void applyScale(ConfigHolder holder, float partialTicks) {
        // For example, a baby gets 0.9375 * 0.5 = 0.46875 on each axis with lineWidth 0.25, and an
        // adult gets 0.9375 with lineWidth 0.5.
        float scale = 0.9375F;

        // negative values render at half size with a smaller shadow
        if (holder.isBaby()) {
            scale *= 0.5;
            lineWidth = 0.25F;
        } else {
            lineWidth = 0.5F;
        }

        RenderState.scale(scale, scale, scale);
    }

    @Override
    protected void beforeRender(ParticleEmitter emitter, float partialTicks) {
        // Assumes every emitter passed here is a ConfigHolder; any other type throws
        // ClassCastException.
        applyScale((ConfigHolder) emitter, partialTicks);
    }

    @Override
    public ModelBase getBaseModel() {
        return getHumanoidModel();
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget widget) {
        // Uses the same cast assumption as beforeRender.
        return getVariantTexture((ConfigHolder) widget);
    }
}
