/*
 * Scales and textures a renderer for BlockProcessor targets according to their variant. Both
 * overrides at the end cast the generic target to BlockProcessor. The pre-render step applies a
 * uniform scale chosen by variant before the base pre-render. The texture step returns a fixed key
 * per variant for invalid sources, or, for valid sources, a key whose texture is built from the
 * source's strip and cached by variant key.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class VariantShape2 extends LineRenderer {

    /**
     * Shared by every instance; maps a variant key string to its ResourceKey so each key's texture
     * is registered only once.
     */
    private static final Map cache = Maps.newHashMap();

    private static final ResourceKey defaultKey = new ResourceKey(StringDecoder.decode(
        "ZWEzMmQ2YmFmYWU4MTBhMjRiYjkyNzViMWYxZDE0NjgzMjdhMjU1MzdiNTgxSOSC"));

    private static final ResourceKey variantB = new ResourceKey(StringDecoder.decode(
        "ODU4MzIwZDBhMTFkNmEwNWViNTNkODNiYTRkYjljZTZkSOSC"));

    private static final ResourceKey variantA = new ResourceKey(StringDecoder.decode(
        "MWVhZmJkZWFmYzU3Yzc3MDg0OTM2MzJlZDVmYjM4NzViNzQ0YTZjSOSC"));

    private static final ResourceKey variantC = new ResourceKey(StringDecoder.decode(
        "YTUxNjVlNmIwMmQ1YWY4NDlmYzM1NmYyNzRhODE2ZWZhNGE3NDhhSOSC"));

    private static final ResourceKey variantD = new ResourceKey(StringDecoder.decode(
        "NThhYTBmMWY1MzBjMDI0NDEzYjk4OGQwMzc4NDIyYTIySOSC"));

    private static final String classifier = "CL_00001000";

    public VariantShape2(BoxOutlineRenderer model, CreatureModel2 geometry, float scale) {
        super(model, geometry, scale);
    }

    /**
     * Applies specific scaling transforms before delegating to the base implementation.
     */
    protected void renderAt(BlockProcessor src, float delta) {
        float scale = 1.0f;

        int variant = src.getVariant();

        // Variant 1 shrinks the model to 0.87 on all three axes and variant 2 to 0.92; any other
        // variant keeps 1.0.
        if (variant == 1) scale *= 0.87f;
        else if (variant == 2) scale *= 0.92f;

        RenderState.scale(scale, scale, scale);

        super.preRender(src, delta);
    }

    /**
     * Resolves the texture to use for this specific variant.
     */
    protected ResourceKey getVariantFor(BlockProcessor src) {
        // Invalid sources use the fixed keys: variants 1 to 4 each map to one key, and any other
        // number, such as 0 or 5, falls through to defaultKey.
        if (!src.isValid()) {
            switch (src.getVariant()) {
                case 1:
                    return variantA;

                case 2:
                    return variantB;

                case 3:
                    return variantC;

                case 4:
                    return variantD;
            }

            return defaultKey;
        } else {
            return this.lookupVariant(src);
        }
    }

    /**
     * Retrieves the cached texture for the source's variant key, creating and registering it if absent.
     */
    private ResourceKey lookupVariant(BlockProcessor src) {
        String key = src.getVariantKey();

        // Disallowed sources get null, and nothing is cached or registered for them.
        if (!src.isAllowed()) {
            return null;
        }

        ResourceKey res = (ResourceKey)cache.get(key);

        // On the first lookup of a key, the texture is registered before it is cached, so later
        // lookups reuse it without registering again.
        if (res == null) {
            res = new ResourceKey(key);

            TextureRegistry.getInstance()
                .getTextureManager()
                .register(res, new ImageStrip(src.getStrip()));

            cache.put(key, res);
        }

        return res;
    }

    @Override
    protected void preRender(LivingEntity target, float delta) {
        // Throws ClassCastException if target is not a BlockProcessor.
        renderAt((BlockProcessor) target, delta);
    }

    @Override
    protected ResourceKey getTexture(AbstractAnimatedWidget target) {
        return getVariantFor((BlockProcessor) target);
    }
}
