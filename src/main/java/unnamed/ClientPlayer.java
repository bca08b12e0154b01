package unnamed;

/**
 * A player as the server holds it: its name, experience level and interaction manager.
 */
public class ClientPlayer extends AbstractHighlightWidget
{
    private final String name;
    /** The experience level. */
    public int value;
    public final InteractionManager inventory = new InteractionManager();

    public ClientPlayer(World2 world, String name)
    {
        super(world);
        this.name = name;
    }

    @Override
    protected void readAdditional(NbtCompound tag)
    {
    }

    @Override
    protected void writeAdditional(NbtCompound tag)
    {
    }

    @Override
    public String getName()
    {
        return this.name;
    }
}
