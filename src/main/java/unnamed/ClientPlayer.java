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
    /** The server's handler of this player's connection; set as the player logs in. */
    public ServerPlayHandler connection;
    /** The account profile the player logged in with. */
    public com.mojang.authlib.GameProfile profile;

    public com.mojang.authlib.GameProfile getProfile()
    {
        return this.profile;
    }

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

    /** A player in the spectator game mode (FOURTH) only watches. */
    @Override
    public boolean isLeaf()
    {
        return this.inventory.getSelected() == GameType.FOURTH;
    }
}
