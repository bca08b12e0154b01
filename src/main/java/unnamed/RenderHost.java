package unnamed;

/**
 * The renderer an armour layer (AbstractShapeRenderer) draws for: its main model, whose swing and
 * child state the armour models copy, and the texture binding.
 */
public interface RenderHost {
    ModelBase getTexture();

    void bindTexture(ResourceKey key);
}
