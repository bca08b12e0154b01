/*
 * Abstract base that keeps a fixed key and protected values which subclasses assign; each
 * ShapeProperties getter returns one stored field unchanged.
 */
package unnamed;

public abstract class AbstractValueHolder implements ShapeProperties {

    protected final ResourceKey key;

    /**
     * Returned by getVolume and getHeight; both start at 1.0, while the next three floats stay 0.0
     * until a subclass assigns them.
     */
    protected float width = 1.0f;
    protected float ResourceLocation3 = 1.0f;
    protected float classId;
    protected float blueFactor;
    protected float angleKey;

    /**
     * Returned by isLooping and getFadeTicks, so they report false and 0 unless changed.
     */
    protected boolean inverted = false;
    protected int index = 0;
    protected Defaults2 defaults = Defaults2.POSITIONAL;

    protected AbstractValueHolder(final ResourceKey key) {
        this.key = key;
    }

    @Override
    public ResourceKey getSettings() {
        return key;
    }

    @Override
    public boolean isLooping() {
        return inverted;
    }

    @Override
    public int getFadeTicks() {
        return index;
    }

    @Override
    public float getVolume() {
        return width;
    }

    @Override
    public float getHeight() {
        return ResourceLocation3;
    }

    @Override
    public float getAlpha() {
        return classId;
    }

    @Override
    public float getDepth() {
        return blueFactor;
    }

    @Override
    public float getScale() {
        return angleKey;
    }

    @Override
    public Defaults2 getAttenuationType() {
        return defaults;
    }

    private static final String LABEL = "CL_00001116";
}
