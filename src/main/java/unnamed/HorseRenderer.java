package unnamed;

/**
 * Draws the horse (BlockProcessor) with the four-legged model (CreatureModel) and the horse
 * texture. The horse's own model (CreatureModel2) and its variant renderer (VariantShape2) are
 * not in the build yet.
 */
public class HorseRenderer extends LineRenderer {

    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode(
        "ZWEzMmQ2YmFmYWU4MTBhMjRiYjkyNzViMWYxZDE0NjgzMjdhMjU1MzdiNTgxSOSC"));

    public HorseRenderer(BoxOutlineRenderer renderManager) {
        super(renderManager, new CreatureModel(), 0.75F);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget horse) {
        return TEXTURE;
    }
}
