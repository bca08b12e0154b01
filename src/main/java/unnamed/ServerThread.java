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

    /** The server's brand, reported in crash reports; this server keeps the unmodified brand. */
    public String getServerBrand()
    {
        return RegistryKeys.getLookupKey();
    }

    @Override
    public ErrorInfo addServerInfoToCrashReport(ErrorInfo report)
    {
        report.getSystemDetails().addDetail("Is Modded", new StringResolveTask(this));
        return super.addServerInfoToCrashReport(report);
    }

    /** Folders of the server's own (debug reports) lie in the world's folder. */
    @Override
    public File getFolder(String name)
    {
        return new File(this.worldFolder, name);
    }

    /** The integrated server runs a single-player game. */
    @Override
    public boolean isLocalGame()
    {
        return true;
    }

    /**
     * The overworld, the nether and the end (dimensions 0, -1 and 1), their chunks kept in the
     * region files of the world's folder (the save handler gives each dimension its own folder);
     * saved data (structure starts...) shared in the folder's data files.
     */
    @Override
    protected void loadAllWorlds()
    {
        this.worldFolder.mkdirs();
        FileStorageSaveHandler saveHandler = new FileStorageSaveHandler(this.worldFolder.getAbsoluteFile().getParentFile(), this.worldFolder.getName(), true);
        // The seed and world type saved at the world's creation; the dimensions read them from the
        // world as they make its biomes and generator.
        StateSnapshot info = saveHandler.getSnapshot();
        SavedDataStore data = new SavedDataStore(saveHandler);
        int[] dimensions = {0, -1, 1};
        this.worlds = new World2[dimensions.length];
        for (int i = 0; i < dimensions.length; ++i)
        {
            DimensionProvider2 provider = DimensionProvider2.createProvider(dimensions[i]);
            World2 world = new BatchFlusher(saveHandler.createSampler(provider));
            long seed = info == null ? world.getState().getFirstLong() : info.getFirstLong();
            Listener2 type = info == null ? null : Listener2.byName(info.getGeneratorName());
            world.setGenerator(seed, type == null ? Listener2.DEFAULT : type, "", null);
            world.setProvider(provider);
            world.setDataStore(data);
            this.worlds[i] = world;
        }
        // the scoreboard is read from the world's data files and marked for saving on each change
        StateTagCodec codec = (StateTagCodec) data.loadData(StateTagCodec.class, StateTagCodec.KEY);
        if (codec == null)
        {
            codec = new StateTagCodec(StateTagCodec.KEY);
            data.setData(StateTagCodec.KEY, codec);
        }
        codec.setIndex(this.getScoreboard());
        this.getScoreboard().setCodec(codec);
        // every change of the overworld's border goes to the players
        this.worlds[0].getWorldBorder().addOperation(new ShapeRenderer(this.getPlayerManager()));
        // the other dimensions' borders follow the overworld's
        for (int i = 1; i < this.worlds.length; ++i)
        {
            this.worlds[0].getWorldBorder().addOperation(new MouseDeltaListener(this.worlds[i]));
        }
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

    /** The publish command's form of shareToLAN: the port as text, or null when no port could be opened. */
    @Override
    public String openToLan()
    {
        try
        {
            return Integer.toString(this.shareToLAN());
        }
        catch (IOException e)
        {
            return null;
        }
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
