package unnamed;

import com.mojang.authlib.GameProfileRepository;

/**
 * The server (callers also say GameServer and Server): the one running instance, and the account
 * lookups it offers. There is no account service here, so it runs offline and every name lookup
 * falls back to the name's offline id.
 */
public class CommandRegistry2
{
    private static CommandRegistry2 instance;

    private final GameProfileRepository profileRepository = new GameProfileRepository() {};
    /** The worlds this server runs, by dimension index; empty until the server starts them. */
    public World2[] worlds = new World2[0];
    private boolean running;

    public CommandRegistry2()
    {
        instance = this;
    }

    public static CommandRegistry2 getInstance()
    {
        return instance;
    }

    public GameProfileRepository getProfileRepository()
    {
        return this.profileRepository;
    }

    /** Whether the server is running. */
    public boolean isActive()
    {
        return this.running;
    }

    public World2 getSection(int index)
    {
        return this.worlds[index];
    }

    public boolean isOnlineMode()
    {
        return false;
    }
}
