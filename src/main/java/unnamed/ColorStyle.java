package unnamed;

/**
 * A status effect kind: registered by id in values; bad effects are shown highlighted. An active
 * effect (StackCount) asks its kind each tick whether to apply, then applies it to the entity.
 */
public class ColorStyle
{
    public static final ColorStyle[] values = new ColorStyle[32];
    public final int id;
    private final ResourceKey key;
    private final boolean bad;
    private final int color;

    public ColorStyle(int id, ResourceKey key, boolean bad, int color)
    {
        this.id = id;
        this.key = key;
        this.bad = bad;
        this.color = color;
        values[id] = this;
    }

    public String getName()
    {
        return this.key.toString();
    }

    public boolean isHighlighted()
    {
        return this.bad;
    }

    public int getColor()
    {
        return this.color;
    }

    /**
     * Whether the effect works at once when given, rather than over time.
     */
    public boolean appliesImmediately()
    {
        return false;
    }

    /**
     * Whether the effect works on this tick, with remaining ticks left at this level.
     */
    public boolean shouldApply(int remaining, int level)
    {
        return false;
    }

    /**
     * The effect's work on the entity; plain kinds only last, kinds with work override it.
     */
    public void applyTo(ParticleEmitter entity, int level) {}
}
