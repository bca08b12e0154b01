package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

/**
 * The integrated server: runs a single-player world from its save folder on its own thread, and
 * can open it to the local network.
 */
public class ServerThread extends CommandRegistry2
{
    private final File worldFolder;
    private final String worldName;
    private LanAnnouncer lanAnnouncer;

    public ServerThread(File worldFolder, String worldName)
    {
        this.worldFolder = worldFolder;
        this.worldName = worldName;
        this.motd = worldName;
        this.setPlayerManager(new WhitelistLoginHandler(this));
    }

    @Override
    public File getWorldFolder()
    {
        return this.worldFolder;
    }

    /** The integrated server runs a single-player game. */
    @Override
    public boolean isLocalGame()
    {
        return true;
    }

    /** The overworld, its chunks kept in the region files of the world's folder. */
    @Override
    protected void loadAllWorlds()
    {
        this.worldFolder.mkdirs();
        this.worlds = new World2[] {new World2(new ChunkRegionLoader(this.worldFolder), false)};
        // The seed and world type saved at the world's creation; the type is set first, as the
        // generator reads it from the world.
        StateSnapshot info = new EntryHandle(this.worldFolder).loadData();
        long seed = info == null ? this.worlds[0].getState().getFirstLong() : info.getFirstLong();
        Listener2 type = info == null ? null : Listener2.byName(info.getGeneratorName());
        type = type == null ? Listener2.DEFAULT : type;
        this.worlds[0].setGenerator(seed, type, "", null);
        // The debug world shows every block state on a grid, the flat world its layers; other types are the overworld.
        BlockAccess generator = type == Listener2.SINGLE_BIOME ? new ChunkGenerator(this.worlds[0]) : type == Listener2.FLAT ? new StructureChunkProvider(this.worlds[0], seed, true, "") : new ChunkGenerator2(this.worlds[0], seed, true, "");
        this.worlds[0].setGenerator(seed, type, "", generator);
    }

    /**
     * Opens the game to the local network: listens on a free port of every interface and
     * announces it there under the world's name; returns the port.
     */
    public int shareToLAN() throws IOException
    {
        int port;
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        this.getNetworkSystem().bindTcp(null, port);
        this.lanAnnouncer = new LanAnnouncer(this.worldName, Integer.toString(port));
        this.lanAnnouncer.start();
        return port;
    }

    @Override
    protected void stopServer()
    {
        super.stopServer();
        if (this.lanAnnouncer != null)
        {
            this.lanAnnouncer.interrupt();
            this.lanAnnouncer = null;
        }
    }
}
