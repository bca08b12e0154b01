package unnamed;

import java.io.File;

import com.mojang.authlib.GameProfileRepository;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server (callers also say GameServer and Server): the one running instance, and the account
 * lookups it offers. There is no account service here, so it runs offline and every name lookup
 * falls back to the name's offline id.
 */
public class CommandRegistry2 implements Runnable, Collector
{
    public static final Logger logger = LogManager.getLogger();
    private static CommandRegistry2 instance;

    private final GameProfileRepository profileRepository = new GameProfileRepository() {};
    /** The worlds this server runs, by dimension index; empty until the server starts them. */
    public World2[] worlds = new World2[0];
    private volatile boolean running;
    private volatile boolean stopped;
    private Thread serverThread;
    private int tickCounter;
    /** Minutes a player may stay idle before being kicked; 0 for no limit. */
    private int threshold;
    private CommandTree commandManager;
    /** The message of the day shown in server lists. */
    protected String motd = "";
    protected int maxPlayers = 8;
    private AbstractTeamRegistry playerManager;
    private GameType gameType = GameType.FIRST;
    private boolean forceGameType;
    private Difficulty difficulty = Difficulty.NORMAL; // chosen for this build
    /** The name of the player whose game this is; null on a dedicated server. */
    private String owner;
    private java.security.KeyPair keyPair;
    private ProfileCache profileCache;
    /** Work queued for the server thread, run at the start of each tick. */
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<Runnable>();
    /** Takes remote and local connections in and ticks them. */
    private final LocalServerHost networkSystem = new LocalServerHost(this);
    /** The scoreboard all this server's worlds share; its changes go to the players. */
    private final SlotContainer2 scoreboard = new SlotContainer2(this);
    /** The server's profiler; the debug command starts and stops its recording. */
    public final Profiler handler = new Profiler();
    /** Set by reset: recording starts afresh at the next tick's start, outside any section. */
    private volatile boolean startTimings;

    public CommandRegistry2()
    {
        instance = this;
    }

    public SlotContainer2 getScoreboard()
    {
        return this.scoreboard;
    }

    public static CommandRegistry2 getInstance()
    {
        return instance;
    }

    public static CommandRegistry2 getServer()
    {
        return instance;
    }

    /** The account service's session check; no account service here, so no one has joined. */
    private final com.mojang.authlib.minecraft.MinecraftSessionService sessionService = new com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService(java.net.Proxy.NO_PROXY, java.util.UUID.randomUUID().toString()).createMinecraftSessionService();

    public com.mojang.authlib.minecraft.MinecraftSessionService getSessionService()
    {
        return this.sessionService;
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

    /** The world of a dimension: worlds holds dimensions 0, -1 and 1 in that order (ServerThread.loadAllWorlds); null when it has none. */
    public World2 getWorldFor(int dimension)
    {
        int index = dimension == -1 ? 1 : dimension == 1 ? 2 : 0;
        return index < this.worlds.length ? this.worlds[index] : null;
    }

    public World2 getSection(int index)
    {
        return this.worlds[index];
    }

    /** Whether this server runs a local single-player game; a dedicated server does not. */
    public boolean isLocalGame()
    {
        return false;
    }

    /** Opens the game to the local network; the port as text, or null when this server cannot (publish command). */
    public String openToLan()
    {
        return null;
    }

    /** The command manager, made on first use. */
    public CommandRegistry getCommandManager()
    {
        if (this.commandManager == null)
        {
            this.commandManager = this.createCommandManager();
        }

        return this.commandManager;
    }

    /** Every command (ModuleRegistry), which also tells the operators of each command's feedback. */
    protected CommandTree createCommandManager()
    {
        return new ModuleRegistry();
    }

    /** The game mode new players join in; the default game mode command changes it. */
    public GameType getGameType()
    {
        return this.gameType;
    }

    public void setGameType(GameType gameType)
    {
        this.gameType = gameType;
    }

    /** The game's difficulty, told to players as they join; the difficulty command changes it. */
    public Difficulty getDifficulty()
    {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty)
    {
        this.difficulty = difficulty;
    }

    /** Whether changing the default game mode also puts every online player in it (not here). */
    public boolean isEnabled()
    {
        return this.forceGameType;
    }

    public AbstractTeamRegistry getPlayerManager()
    {
        return this.playerManager;
    }

    public AbstractTeamRegistry getPlayerList()
    {
        return this.playerManager;
    }

    /** The player list, which sets how far players see (getMaxSize). */
    public AbstractTeamRegistry getLimits()
    {
        return this.playerManager;
    }

    public void setPlayerManager(AbstractTeamRegistry playerManager)
    {
        this.playerManager = playerManager;
    }

    /** The player list, which keeps the ban lists. */
    public AbstractTeamRegistry getBanManager()
    {
        return this.playerManager;
    }

    public ProfileCache getUserCache()
    {
        return this.getProfileCache();
    }

    public String[] getPlayerNames()
    {
        return this.playerManager.getOnlinePlayerNames();
    }

    /** The names and ids of the players known to this server, kept in its folder; read on first use. */
    public ProfileCache getProfileCache()
    {
        if (this.profileCache == null)
        {
            this.profileCache = new ProfileCache(this, new java.io.File(this.getWorldFolder(), "usercache.json"));
        }

        return this.profileCache;
    }

    /** Whether the caller runs on the server thread. */
    @Override
    public boolean isReady()
    {
        return Thread.currentThread() == this.serverThread;
    }

    @Override
    public void submit(Runnable task)
    {
        this.tasks.add(task);
    }

    public LocalServerHost getNetworkSystem()
    {
        return this.networkSystem;
    }

    public String getOwner()
    {
        return this.owner;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    /** The key pair of the login key exchange, made on first use. */
    public java.security.KeyPair getKeyPair()
    {
        if (this.keyPair == null)
        {
            this.keyPair = CryptoUtils.generateKeyPair();
        }

        return this.keyPair;
    }

    /** The folder the worlds and player data are saved in; the base keeps the working folder. */
    public java.io.File getWorldFolder()
    {
        return new java.io.File(".");
    }

    /** Makes the worlds this server runs; the base runs none. */
    protected void loadAllWorlds()
    {
    }

    /** Starts the server on its own thread; it runs until initiateShutdown is called. */
    public void startServerThread()
    {
        this.running = true;
        this.serverThread = new Thread(this, "Server thread");
        this.serverThread.start();
    }

    /**
     * Makes the worlds, then ticks them 20 times a second, catching up on missed ticks but never
     * on more than two seconds of them; saves and stops when asked or on an error.
     */
    @Override
    public void run()
    {
        try
        {
            this.loadAllWorlds();
            long next = System.currentTimeMillis();
            while (this.running)
            {
                long now = System.currentTimeMillis();
                if (now - next > 2000L)
                {
                    logger.warn("Server is {} ms behind; skipping those ticks", now - next);
                    next = now;
                }
                while (this.running && now >= next)
                {
                    this.tick();
                    next += 50L;
                }
                Thread.sleep(Math.max(1L, next - System.currentTimeMillis()));
            }
        }
        catch (Throwable t)
        {
            logger.error("Server stopped on an error", t);
            if (t instanceof ProtocolException)
            {
                logger.error(this.addServerInfoToCrashReport(((ProtocolException)t).getDetail()).getCompleteReport());
            }
        }
        finally
        {
            this.running = false;
            this.stopServer();
            this.stopped = true;
        }
    }

    /** Adds the server's own details to a crash report's system details; the base adds none. */
    public ErrorInfo addServerInfoToCrashReport(ErrorInfo report)
    {
        return report;
    }

    /**
     * One server tick: the queued work runs, every world ticks, then the connections and
     * players; every 900 ticks (45 s) the players and worlds are saved.
     */
    public void tick()
    {
        if (this.startTimings)
        {
            this.startTimings = false;
            this.handler.recording = true;
            this.handler.clear();
        }
        this.handler.startSection(StringDecoder.decode("MDdmMzUwMjkwNGE1MmQyYWM4NWQ4MDhkZGFiY2NlM2IxSOSC"));
        ++this.tickCounter;
        Runnable task;
        this.handler.startSection("tasks"); // section names chosen for this build
        while ((task = this.tasks.poll()) != null)
        {
            task.run();
        }
        this.handler.replaceSection("worlds");
        for (World2 world : this.worlds)
        {
            try
            {
                world.tick();
            }
            catch (Throwable t)
            {
                ErrorInfo report = t instanceof ProtocolException ? ((ProtocolException)t).getDetail() : ErrorInfo.create(t, "Exception ticking world");
                world.addWorldInfoToCrashReport(report);
                throw new ProtocolException(report);
            }
        }
        this.handler.replaceSection("connections");
        this.networkSystem.processPending();
        if (this.playerManager != null)
        {
            this.playerManager.tick();
        }
        this.handler.replaceSection("save");
        if (this.tickCounter % 900 == 0)
        {
            if (this.playerManager != null)
            {
                this.playerManager.saveAllPlayerData();
            }
            this.saveAllWorlds();
        }
        this.handler.endSection();
        this.handler.endSection();
    }

    /** Starts the timings afresh at the next tick (the debug command's start). */
    public void reset()
    {
        this.startTimings = true;
    }

    /** Ticks run so far: the timings count ticks by it. */
    public int getCount()
    {
        return this.tickCounter;
    }

    /** A folder of the server's own by that name (the debug command's reports). */
    public File getFolder(String name)
    {
        return new File(name);
    }

    public void saveAllWorlds()
    {
        for (World2 world : this.worlds)
        {
            try
            {
                world.saveAllChunks();
            }
            catch (LoadException e)
            {
                logger.warn(e.getMessage());
            }
        }
    }

    /** Saves the worlds as the server stops. */
    protected void stopServer()
    {
        logger.info("Stopping server");
        if (this.playerManager != null)
        {
            this.playerManager.saveAllPlayerData();
            this.playerManager.removeAllPlayers();
        }
        this.networkSystem.close();
        this.saveAllWorlds();
    }

    /** Asks the server thread to stop after its current tick. */
    public void initiateShutdown()
    {
        this.running = false;
    }

    /** Asks the server to stop and waits until it has saved and stopped. */
    public void stopAndWait() throws InterruptedException
    {
        this.initiateShutdown();
        if (this.serverThread != null)
        {
            this.serverThread.join();
        }
    }

    public boolean isServerStopped()
    {
        return this.stopped;
    }

    public int getTickCounter()
    {
        return this.tickCounter;
    }

    public int getThreshold()
    {
        return this.threshold;
    }

    public void setThreshold(int minutes)
    {
        this.threshold = minutes;
    }

    public String getMotd()
    {
        return this.motd;
    }

    public int getPlayerCount()
    {
        return this.playerManager == null ? 0 : this.playerManager.players.size();
    }

    public int getMaxPlayers()
    {
        return this.maxPlayers;
    }

    public String getVersionName()
    {
        return "Protocol 47";
    }

    /** Packets at least this long go out compressed; a negative value turns compression off. */
    public int getCompressionThreshold()
    {
        return 256;
    }

    /** The status answer of a server list ping: motd, version, player counts. */
    public Record createPayload()
    {
        Record status = new Record();
        status.setStyle(new TextComponent(this.getMotd()));
        status.setNamedCount(new NamedCount(this.getVersionName(), 47));
        status.setHolder(new GameProfileHolder(this.getMaxPlayers(), this.getPlayerCount()));
        return status;
    }

    public boolean isOnlineMode()
    {
        return false;
    }

    /** = isActive (the command block runs only on a running server). */
    public boolean isRunning()
    {
        return this.isActive();
    }

    /** Whether command blocks run their commands here; always, chosen for this build. */
    public boolean allowsExecution()
    {
        return true;
    }

    /** = getCommandManager. */
    public CommandRegistry getCommandRegistry()
    {
        return this.getCommandManager();
    }
}
