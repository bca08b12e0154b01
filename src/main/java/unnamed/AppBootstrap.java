package unnamed;

import com.mojang.authlib.properties.PropertyMap;

import com.google.common.collect.Queues;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * The central game class: holds the start configuration, opens the window and runs the main loop
 * on the frame timer until the window is closed or {@link #shutdown()} is called.
 */
public class AppBootstrap {
    private static final Logger LOGGER = LogManager.getLogger();
    private static AppBootstrap instance;

    final SmoothedValue timer = new SmoothedValue(20.0F);
    public final File gameDirectory;
    public final InterceptorChain session;
    public int displayWidth;
    public int displayHeight;
    private final boolean fullscreen;
    /** The start's demo flag and launched version name. */
    public final LabeledFlag launchInfo;
    private volatile boolean running = true;
    public long ticks;
    public long frames;
    public final Profiler profiler = new Profiler();
    public final ConfigFileLoader settings;
    public ListSink resourceManager;
    private TextureManager textureManager;
    /** Finds the renderer of each entity class. */
    public BoxOutlineRenderer renderManager;
    /** The item/block model store (baked on each resource reload) and the item renderer over it. */
    public NodeStore modelManager;
    OverlayRenderer itemRenderer;
    /** The particles of the world played: ticked with the world, drawn by the world renderer. */
    public CacheLevels effectRenderer;
    /** The block texture atlas, loaded at start; "textures" is its base path, chosen for this build. */
    public TextureAtlas blockAtlas;
    /** The metadata section readers; the sound handler and language manager reload with the resource manager. */
    public final GsonRegistry metadataSerializer = new GsonRegistry();
    public TemplateLoader soundHandler;
    public EntryRegistry3 languageManager;
    private final FileBundle files;
    private final Proxy proxy;
    private final MinecraftSessionService sessionService;
    private TextureCache skinManager;
    /** Work handed over from other threads, run on this one at the start of the next frame. */
    private final Queue scheduledTasks = Queues.newArrayDeque();
    public Canvas fontRenderer;
    /** The same text renderer as fontRenderer (set together). */
    public Canvas font;
    /** The screen shown over the game, or null. */
    public volatile Screen currentScreen;

    public AppBootstrap(ComponentSet config) {
        instance = this;
        this.gameDirectory = config.files.root;
        this.session = config.registry.profile;
        this.displayWidth = config.settings.priority > 0 ? config.settings.priority : 1;
        this.displayHeight = config.settings.limit > 0 ? config.settings.limit : 1;
        this.fullscreen = config.settings.enabled;
        this.launchInfo = config.flag;
        this.settings = new ConfigFileLoader(new File(this.gameDirectory, "options.txt"));
        this.files = config.files;
        this.proxy = config.registry.proxy;
        this.properties = config.registry.properties;
        this.sessionService = new YggdrasilAuthenticationService(this.proxy, UUID.randomUUID().toString()).createMinecraftSessionService();
        // the item registry and the crafting recipes are filled at start
        Items.BOOK.getLevel();
        Registry2.getInstance();
        // and the furnace's smelting table
        BiomeSpawnTable.getInstance();
        // and the dispense behaviours
        Bootstrap3.init();
    }

    public OverlayRenderer getItemRenderer() {
        return this.itemRenderer;
    }

    /** The same as getItemRenderer (the worn-head layer draws worn blocks with it). */
    public OverlayRenderer getSkullRenderer() {
        return this.itemRenderer;
    }

    /** The main framebuffer: none is made, the build draws straight to the display (as the screenshot passes null). */
    public EntityTracker3 getFramebuffer() {
        return null;
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /** The body of the client thread: runs the current game's loop. */
    public static void runLoop() {
        instance.run();
    }

    public static long getSystemTime() {
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    /** getSystemTime (milliseconds) under the name the spectator menu bar times its fade with. */
    public static long currentTime() {
        return getSystemTime();
    }

    public InterceptorChain getSession() {
        return this.session;
    }

    public void run() {
        try {
            this.initDisplay();
            while (this.running) {
                this.runFrame();
            }
        } catch (StructureError e) {
            // thrown to leave the loop
        } catch (ProtocolException e) {
            this.crash(e.getDetail());
        } catch (Throwable t) {
            this.crash(ErrorInfo.create(t, "Unexpected error"));
        } finally {
            this.destroy();
        }
    }

    public void initDisplay() {
        try {
            if (this.fullscreen) {
                Display.setFullscreen(true);
                DisplayMode mode = Display.getDisplayMode();
                this.displayWidth = Math.max(1, mode.getWidth());
                this.displayHeight = Math.max(1, mode.getHeight());
            } else {
                Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
            }
            Display.setResizable(true);
            Display.setTitle("Client");
            // the world is drawn with depth testing: 24 depth bits (the default has 8)
            Display.create(new org.lwjgl.opengl.PixelFormat().withDepthBits(24));
        } catch (LWJGLException e) {
            throw new IllegalStateException(e);
        }
        this.gameDirectory.mkdirs();
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GlState.enableTexture2D();
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        Flags.init();
        this.resourceManager = new ResourceIndex2(this.metadataSerializer);
        this.textureManager = new TextureManager(this.resourceManager);
        this.resourceManager.offer(this.textureManager);
        this.startResources();
        this.fontRenderer = new Canvas();
        this.font = this.fontRenderer;
        this.blockAtlas = new TextureAtlas("textures", null);
        this.textureManager.loadTexture(TextureAtlas.location, this.blockAtlas);
        this.modelManager = new NodeStore(this.blockAtlas);
        this.resourceManager.offer(this.modelManager);
        this.itemRenderer = new OverlayRenderer(this.textureManager, this.modelManager);
        this.achievementPanel = new AnimatedPanel(this);
        this.resourceManager.offer(this.itemRenderer);
        this.resourceManager.offer(new Writable());
        this.renderManager = new BoxOutlineRenderer(this.textureManager, this.itemRenderer);
        this.effectRenderer = new CacheLevels(null, this.textureManager);
        this.worldRenderer = new Config2(this);
        this.modules = new EntryLookup(ConfigurableEntity.class);
        this.modules.reset();
        ConfigurableEntity.applySettings();
        try {
            this.externalService.start();
        } catch (Throwable t) {
            // the broadcast library could not be loaded: the broadcast screens then tell why
            this.streamFailure = new CallbackStub(t);
        }
        this.displayGuiScreen(new PanoramaRenderer());
    }

    /** Offers the language manager and the sound handler to the resource manager, then loads the packs. */
    private void startResources() {
        this.metadataSerializer.registerAdapter(new SetJsonDeserializer(), CollectionHolder.class);
        this.metadataSerializer.registerAdapter(new LutDeserializer(), FloatArrayHolder.class);
        this.languageManager = new EntryRegistry3(this.metadataSerializer, this.settings.language);
        this.resourceManager.offer(this.languageManager);
        this.skinManager = new TextureCache(this.textureManager, new File(this.files.backup, "skins"), this.sessionService);
        this.soundHandler = new TemplateLoader(this.resourceManager, this.settings);
        this.resourceManager.offer(this.soundHandler);
        this.fileCache = new FileCache2(this.files.cache, new File(this.gameDirectory, "server-resource-packs"),
                new FileResourceLoader(new ResourceIndex(this.files.backup, this.files.label).getPages()), this.metadataSerializer, this.settings);
        this.refreshResources();
    }

    /** Reloads every resource from the default pack and, above it, the chosen packs found in the pack folder. */
    public void refreshResources() {
        List packs = new ArrayList();
        packs.add(new FileResourceLoader(new ResourceIndex(this.files.backup, this.files.label).getPages()));
        for (Object name : this.settings.packNames) {
            File file = new File(this.files.cache, (String) name);
            if (new ResourceFileFilter().accept(file)) {
                packs.add(file.isDirectory() ? new FolderResourcePack2(file) : new ZipResourcePack(file));
            }
        }
        if (this.fileCache != null && this.fileCache.getPack() != null) {
            packs.add(this.fileCache.getPack());
        }
        this.languageManager.populate(packs);
        this.resourceManager.addAll(packs);
    }

    public MinecraftSessionService getSessionService() {
        return this.sessionService;
    }

    public TextureCache getSkinManager() {
        return this.skinManager;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public void addScheduledTask(Runnable task) {
        synchronized (this.scheduledTasks) {
            this.scheduledTasks.add(task);
        }
    }

    public ListSink getResourceManager() {
        return this.resourceManager;
    }

    /** Shows the screen (null for none), laid out for the window's scaled size; the old one is told it closed. */
    public void displayGuiScreen(Screen screen) {
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed();
        }
        if (screen != null) {
            ScaledImage scaled = new ScaledImage(this, this.displayWidth, this.displayHeight);
            screen.setWorldAndResolution(this, scaled.getWidth(), scaled.getHeight());
        }
        this.currentScreen = screen;
        if (screen == null && this.world != null) {
            this.mouseGrabber.grabMouse();
        } else if (Mouse.isCreated() && Mouse.isGrabbed()) {
            // the keys held for the game let go, so the player stops while the screen is up
            RegistryEntry.resetAll();
            this.mouseGrabber.releaseMouse();
        }
    }

    /** The entity the world is seen from: the player. */
    public AbstractAnimatedWidget getCameraEntity() {
        return this.player;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    /** Whether text is drawn with the unicode font, which wants an even GUI scale. */
    public boolean isGated() {
        return this.settings.forceUnicode;
    }

    /** Draws the current screen over the frame in scaled units, origin top left. */
    private void drawScreen(float partialTicks) {
        Screen screen = this.currentScreen;
        if (screen == null) {
            return;
        }
        ScaledImage scaled = new ScaledImage(this, this.displayWidth, this.displayHeight);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GlState.matrixMode(GL11.GL_PROJECTION);
        GlState.loadIdentity();
        GL11.glOrtho(0.0D, scaled.getScaledWidth(), scaled.getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GlState.matrixMode(GL11.GL_MODELVIEW);
        GlState.loadIdentity();
        GlState.translate(0.0F, 0.0F, -2000.0F);
        int mouseX = Mouse.getX() * scaled.getWidth() / this.displayWidth;
        int mouseY = scaled.getHeight() - Mouse.getY() * scaled.getHeight() / this.displayHeight - 1;
        try {
            screen.drawScreen(mouseX, mouseY, partialTicks);
        } catch (Throwable t) {
            ErrorInfo report = ErrorInfo.create(t, "Rendering screen");
            CrashSection section = report.addCategory("Screen render details");
            section.addDetail("Screen name", new ResultCallable2(this));
            section.addDetail("Mouse location", new MousePositionTask(this, mouseX, mouseY));
            section.addDetail("Screen size", new ReportTask(this, scaled));
            throw new ProtocolException(report);
        }
    }

    /** A failure of the open screen's input or tick as a crash report naming the screen (labels chosen for this build). */
    private ProtocolException screenCrash(Throwable t, String description) {
        if (t instanceof StructureError) {
            throw (StructureError) t; // leaves the loop, no failure
        }
        if (t instanceof ProtocolException) {
            return (ProtocolException) t; // already reported where it failed
        }
        ErrorInfo report = ErrorInfo.create(t, description);
        report.addCategory("Affected screen").addDetail("Screen name", new NamedCallable3(this));
        return new ProtocolException(report);
    }

    /** Adds the game's details to the report, saves it under the game folder's crash-reports and logs it. */
    public void crash(ErrorInfo report) {
        report.getSystemDetails().addDetail("LWJGL", new VersionSupplier(this));
        report.getSystemDetails().addDetail("OpenGL", new GpuInfoCallable(this));
        report.getSystemDetails().addDetail("Version", new NamedCallable2(this));
        report.getSystemDetails().addDetail("Client brand", new SignerMessageTask(this));
        report.getSystemDetails().addDetail("Launch kind", new StringSupplierTask(this));
        report.getSystemDetails().addDetail("Language", new DescriptionTask2(this));
        report.getSystemDetails().addDetail("Profiler section", new ResultCallable(this));
        if (this.currentScreen != null) {
            report.getSystemDetails().addDetail("Screen", new NameCallable5(this));
        }
        if (this.world != null) {
            this.world.addWorldInfoToCrashReport(report);
        }
        File file = report.save(this.gameDirectory);
        LOGGER.fatal("The game loop failed, crash report saved to " + file + "\n" + report.getCompleteReport());
    }

    private void runFrame() {
        this.profiler.startSection(StringDecoder.decode("MDdmMzUwMjkwNGE1MmQyYWM4NWQ4MDhkZGFiY2NlM2IxSOSC"));
        if (Display.isCreated() && Display.isCloseRequested()) {
            this.shutdown();
        }
        this.timer.update();
        this.externalService.flushEvents();
        synchronized (this.scheduledTasks) {
            while (!this.scheduledTasks.isEmpty()) {
                ((Runnable) this.scheduledTasks.poll()).run();
            }
        }
        for (int i = 0; i < this.timer.wholeSteps; ++i) {
            this.ticks++;
            this.soundHandler.refresh();
            this.musicTicker.refresh();
            SubscriberRegistry.getEvent(ByteSourceBase.class).disable();
            if (this.currentScreen != null) {
                try {
                    this.currentScreen.handleInput();
                } catch (Throwable t) {
                    throw this.screenCrash(t, "Updating screen events");
                }
            } else {
                this.dispatchKeys();
                this.dispatchMouse();
            }
            if (this.currentScreen != null) {
                try {
                    this.currentScreen.updateScreen();
                } catch (Throwable t) {
                    throw this.screenCrash(t, "Ticking screen");
                }
            }
            this.tickWorld();
        }
        this.turnPlayer();
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (this.world != null) {
            this.worldRenderer.renderWorld(this.timer.currentValue);
        }
        this.drawOverlay(this.timer.currentValue);
        this.drawScreen(this.timer.currentValue);
        this.achievementPanel.update();
        Display.update();
        Display.sync(60);
        this.frames++;
        if (Display.wasResized()) {
            this.displayWidth = Math.max(1, Display.getWidth());
            this.displayHeight = Math.max(1, Display.getHeight());
            GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
            if (this.currentScreen != null) {
                ScaledImage scaled = new ScaledImage(this, this.displayWidth, this.displayHeight);
                this.currentScreen.setWorldAndResolution(this, scaled.getWidth(), scaled.getHeight());
            }
        }
        this.profiler.endSection();
    }

    /** With no screen shown, the key events go to the key bindings: held while down, counted per press. */
    private void dispatchKeys() {
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            RegistryEntry.setFlagFor(key, Keyboard.getEventKeyState());
            if (Keyboard.getEventKeyState()) {
                RegistryEntry.incrementFor(key);
                ((IntValueHolder) SubscriberRegistry.getEvent(IntValueHolder.class)).setValue(key); // key presses reach the modules (ring menu)
            }
            KeyBindings.processKeyboard(false);
        }
    }

    /** Asks the loop to stop after the current frame. */
    public void shutdown() {
        this.running = false;
    }

    public boolean isRunning() {
        return this.running;
    }

    /** The add-on's modules, registered at start. */
    public EntryLookup modules;

    /** Starts the background music between waits. */
    private final WanderTask3 musicTicker = new WanderTask3(this);

    /** The music for what is shown: the game's own while a world is played, else the menus'. */
    public Path2 getPath() {
        return this.player != null ? Path2.GAME : Path2.MENU;
    }

    /** The integrated server of the open single-player world, or null. */
    public ServerThread integratedServer;

    /** The joined world's difficulty for the options hub, or null while no world is joined. */
    public DifficultySetting setting;
    private final ExternalService externalService = new ExternalService();

    /** Whether the open world is the single-player one (its integrated server runs here). */
    public boolean refreshSyncState() {
        return this.integratedServer != null;
    }

    /** The live broadcast service. */
    public ExternalService getExternalService() {
        return this.externalService;
    }

    /** Set when the broadcast library failed to start: it then stands for the broadcast client. */
    private CallbackStub streamFailure;

    /** The broadcast client: the service, or the failure stand-in when its library did not start. */
    public StreamClient getStream() {
        return this.streamFailure != null ? this.streamFailure : this.externalService;
    }

    /** The profile properties the start was given (a broadcast token among them, when there is one). */
    private final PropertyMap properties;

    public PropertyMap getProperties() {
        return this.properties;
    }

    public void setScreen(Screen screen) {
        this.displayGuiScreen(screen);
    }

    /** The resource packs of the pack folder, the chosen ones, and a server's downloaded pack. */
    private FileCache2 fileCache;
    /** Runs downloads off the client thread; its threads never keep the program alive. */
    private final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setDaemon(true).setNameFormat("Downloader %d").build()));

    public FileCache2 getFileCache() {
        return this.fileCache;
    }

    public static AppBootstrap getBootstrap() {
        return instance;
    }

    /** The request headers of downloads: none in this build. */
    public static Map getOptions() {
        return new HashMap();
    }

    public ListeningExecutorService getExecutor() {
        return this.executor;
    }

    /** Runs the task on the client thread with the scheduled tasks; the future is done once it has run. */
    public ListenableFuture runTask(Runnable task) {
        ListenableFutureTask future = ListenableFutureTask.create(task, null);
        this.addScheduledTask(future);
        return future;
    }

    /** Reloads the resources (with a server's pack, if one is loaded) on the client thread. */
    public ListenableFuture submitPack() {
        return this.runTask(new Runnable() {
            public void run() {
                AppBootstrap.this.refreshResources();
            }
        });
    }

    /** Opens the single-player world saved in the folder folderName: its integrated server starts. */
    public void launchIntegratedServer(String folderName, String worldName) {
        this.integratedServer = new ServerThread(new File(new File(this.gameDirectory, "saves"), folderName), worldName);
        this.integratedServer.setOwner(this.getSession().getUsername());
        this.integratedServer.startServerThread();
        this.connectLocal(this.integratedServer.getNetworkSystem().bindLocal());
    }

    /**
     * Opens the client's connection to the integrated server's local endpoint and asks to log in
     * (handshake, then the session's profile). The client login handler (LoginEncryptionHandler,
     * then the play handler ArrayVisitor) answers the server; launchIntegratedServer calls this
     * with integratedServer.getNetworkSystem().bindLocal().
     */
    public void connectLocal(java.net.SocketAddress address) {
        this.connection = NetworkClient.connectLocal(address);
        this.connection.setHandler(new LoginEncryptionHandler(this.connection, this, null));
        this.connection.sendPacket(new ItemStackPacket(47, address.toString(), 0, ConnectionState.LOGIN));
        this.connection.sendPacket(new ProfileHolder(this.getSession().getProfile()));
    }

    /** The play handler of the connection to the server, or null before the login is done. */
    public ArrayVisitor getNetworkHandler() {
        return this.getNetHandler();
    }

    public ArrayVisitor getNetHandler() {
        return this.connection != null && this.connection.getHandler() instanceof ArrayVisitor ? (ArrayVisitor) this.connection.getHandler() : null;
    }

    /** Draws the world played: its sky and its render sections. */
    public Config2 worldRenderer;

    /** The camera the world was last drawn from (null before a world frame). */
    public AxisBox getCamera() {
        return this.worldRenderer == null ? null : this.worldRenderer.camera;
    }
    private final SectionBlockRenderer blockRenderer = new SectionBlockRenderer();

    /** Draws single blocks into the render sections' buffers. */
    public SectionBlockRenderer getBlockRenderer() {
        return this.blockRenderer;
    }

    /** The client world of the game played, or null in the menus. */
    public ClientWorld world;
    /** The client player in world, or null. */
    public LocalPlayer player;
    /** Breaks and places blocks and uses items for the player, through the connection. */
    public PlayerController playerController;
    /** The connection to the server played on, or null. */
    public NetworkClient connection;
    /** The server-list entry joined, or null (single player). */
    public ConnectionProfile currentServer;

    /** Leaves the world shown; with null the game is in the menus again. */
    public void setHolder(ClientWorld world) {
        this.world = world;
        if (world == null) {
            this.player = null;
            this.playerController = null;
        }
    }

    /** The server-list entry being joined. */
    public void setSession(ConnectionProfile server) {
        this.currentServer = server;
    }
    private final MouseGrabber mouseGrabber = new MouseGrabber();
    /** The in-game overlay (crosshair, hotbar) drawn while a world is played. */
    public final IngameOverlay ingameGui = new IngameOverlay(this);
    /** The popup sliding in at the top right when an achievement is unlocked, drawn over everything. */
    public AnimatedPanel achievementPanel;

    /** While a world is played, draws the in-game overlay in scaled units, origin top left. */
    private void drawOverlay(float partialTicks) {
        if (this.world == null) {
            return;
        }
        ScaledImage scaled = new ScaledImage(this, this.displayWidth, this.displayHeight);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GlState.matrixMode(GL11.GL_PROJECTION);
        GlState.loadIdentity();
        GL11.glOrtho(0.0D, scaled.getScaledWidth(), scaled.getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GlState.matrixMode(GL11.GL_MODELVIEW);
        GlState.loadIdentity();
        GlState.translate(0.0F, 0.0F, -2000.0F);
        this.ingameGui.render(partialTicks);
    }
    /** How far the player reaches to hit and use blocks (4.5 blocks, chosen for this build). */
    private static final double REACH = 4.5D;

    /**
     * The server let the player join: the client world is the one played, its player (of the
     * server's entity id) is made with the keyboard as movement input, and the game takes the
     * mouse. Called on the client thread (the play handler hands it over with addScheduledTask).
     */
    public void joinWorld(ClientWorld world, int entityId) {
        this.world = world;
        this.playerController = new PlayerController(this, this.connection);
        this.player = this.playerController.createPlayer(world);
        this.player.movement = new KeyboardInputHandler(this.settings);
        world.addEntity(entityId, this.player);
        if (this.worldRenderer != null) {
            this.worldRenderer.setWorld(world);
        }
        if (this.effectRenderer != null) {
            this.effectRenderer.clearCells(world);
        }
        this.displayGuiScreen(null);
    }

    /**
     * One game tick of the world played: the connection sends and ticks its handler, the held
     * attack key breaks on, then the world and its entities (the player among them) tick.
     */
    private void tickWorld() {
        if (this.connection != null) {
            if (this.connection.isOpen()) {
                this.connection.tick();
            } else {
                this.connection.handleDisconnect();
                this.connection = null;
            }
        }
        if (this.world == null) {
            return;
        }
        this.ingameGui.tick();
        while (this.settings.keyChat.tryConsume()) {
            if (this.currentScreen == null) {
                this.displayGuiScreen(new CommandSuggestionScreen());
            }
        }
        while (this.settings.keyScreenshot.tryConsume()) {
            // the file's date and image format names are hidden strings, so writing fails at run
            // time (by design) and the chat tells of the failure
            this.ingameGui.getChat().addMessage(ScreenshotWriter.saveScreenshot(this.gameDirectory, this.displayWidth, this.displayHeight, null));
        }
        while (this.settings.keyInventory.tryConsume()) {
            if (this.currentScreen == null) {
                // The player's inventory screen: its container, the player figure and its effects.
                this.displayGuiScreen(new SpinningWidget(this.player));
            }
        }
        if (this.currentScreen == null && Mouse.isCreated() && Mouse.isButtonDown(0) && !this.ingameGui.isSpectating()) { // a spectator's left button is the spectator menu's
            Payload target = this.getTarget();
            if (target != null && target.widget == null) {
                this.playerController.continueBreaking(target.getSettings(), target.direction);
            }
        } else {
            this.playerController.resetBreaking();
        }
        if (this.rightClickDelay > 0) {
            --this.rightClickDelay;
        }
        if (this.player != null && this.player.isUsingItem()) {
            // an item in use (a drawn bow) is not used again while the key is held; letting go releases it
            if (!Mouse.isCreated() || !Mouse.isButtonDown(1)) {
                this.playerController.releaseUseItem(this.player);
            }
        } else if (this.rightClickDelay == 0 && this.currentScreen == null && Mouse.isCreated() && Mouse.isButtonDown(1)) {
            this.useHeld(this.getTarget());
        }
        this.world.tick();
        if (this.world instanceof ClientWorld && this.player != null) {
            ((ClientWorld) this.world).displayTick(MathUtil.floor(this.player.posX), MathUtil.floor(this.player.posY), MathUtil.floor(this.player.posZ));
        }
        if (this.effectRenderer != null) {
            this.effectRenderer.update();
        }
        if (this.worldRenderer != null && this.player != null) {
            this.worldRenderer.firstPerson.updateFade();
        }
    }

    /** With no screen shown, a mouse press hits (left) or uses (right) what the player looks at. */
    private void dispatchMouse() {
        while (Mouse.isCreated() && Mouse.next()) {
            if (this.world == null) {
                continue;
            }
            int wheel = Mouse.getEventDWheel();
            ItemBarWidget spectatorMenu = this.ingameGui.isSpectating() ? this.ingameGui.getSpectatorBar() : null;
            if (wheel != 0 && spectatorMenu != null) {
                // a spectator's wheel opens the spectator menu, then moves its selection
                if (spectatorMenu.hasSlotContainer()) {
                    spectatorMenu.scrollBy(-Integer.signum(wheel));
                } else {
                    spectatorMenu.refresh();
                }
            } else if (wheel != 0) {
                this.player.inventory.currentSlot = Math.floorMod(this.player.inventory.currentSlot - Integer.signum(wheel), 9);
                // the server holds the same hotbar slot
                this.connection.sendPacket(new ShortValue(this.player.inventory.currentSlot));
            }
            // the add-on modules hear each mouse button event (index = button, -1 for a move)
            ((IndexHolder) SubscriberRegistry.getEvent(IndexHolder.class)).setIndexAndNotify(Mouse.getEventButton(), Mouse.getEventButtonState());
            if (!Mouse.getEventButtonState()) {
                continue;
            }
            if (spectatorMenu != null) {
                // a spectator hits nothing: a click opens the menu, or takes the selected entry (again on the same one)
                if (Mouse.getEventButton() == 0) {
                    spectatorMenu.refresh();
                }
                continue;
            }
            Payload target = this.getTarget();
            if (Mouse.getEventButton() == 0 && target != null) {
                this.hit(target);
            } else if (Mouse.getEventButton() == 1) {
                this.useHeld(target);
            }
        }
    }

    /** A left click as the mouse gives it: hits the block looked at (the add-on auto clicker calls it). */
    public void clickMouse() {
        Payload target = this.getTarget();
        if (target != null) {
            this.hit(target);
        }
    }

    /** Attacks the entity picked, else hits the block picked. */
    private void hit(Payload target) {
        this.player.swingArm();
        if (target.widget != null) {
            this.playerController.attackEntity(this.player, target.widget);
        } else {
            this.playerController.clickBlock(target.getSettings(), target.direction);
        }
    }

    /** Ticks before a held use key uses again (4 after each use, chosen for this build). */
    public int rightClickDelay;

    /** Uses the entity or block looked at (target; the held item may act on them), or the held item on its own when there is none. */
    private void useHeld(Payload target) {
        this.rightClickDelay = 4;
        ItemStack held = this.player.inventory.getCurrentItem();
        if (target == null) {
            this.playerController.useItem(this.player, held);
        } else if (target.widget != null) {
            this.playerController.interactWithEntity(this.player, target.widget);
        } else {
            Vec3 pos = target.getSettings();
            if (!this.playerController.useItemOn(this.player, held, pos, target.direction, (float) (target.pos.xCoord - pos.getX()), (float) (target.pos.yCoord - pos.getY()), (float) (target.pos.zCoord - pos.getZ()))) {
                // neither the block nor the held item took the use on it: the item is used as in the air (buckets, boats)
                this.playerController.useItem(this.player, this.player.inventory.getCurrentItem());
            } else {
                // the block took the use (placed on, opened): the arm swings
                this.player.swingArm();
            }
        }
    }

    /** The block the player looks at within reach, or null. */
    public Payload getTarget() {
        if (this.player == null) {
            return null;
        }
        float yawCos = MathUtil.cos(-this.player.yaw * 0.017453292F - (float) Math.PI);
        float yawSin = MathUtil.sin(-this.player.yaw * 0.017453292F - (float) Math.PI);
        float pitchCos = -MathUtil.cos(-this.player.pitch * 0.017453292F);
        float pitchSin = MathUtil.sin(-this.player.pitch * 0.017453292F);
        Vec32 eyes = new Vec32(this.player.posX, this.player.posY + this.player.getEyeHeight(), this.player.posZ);
        Vec32 end = eyes.add(yawSin * pitchCos * REACH, pitchSin * REACH, yawCos * pitchCos * REACH);
        Payload block = this.world.checkSegment(eyes, end, false, false, false);
        // a pickable entity (its box grown by 0.1, chosen for this build) before the block is picked instead
        double nearest = block == null ? REACH : block.pos.distanceTo(eyes);
        Payload picked = block;
        for (Object o : this.world.getEntities(AbstractAnimatedWidget.class, this.player.getBoundingBox().addCoord(end.xCoord - eyes.xCoord, end.yCoord - eyes.yCoord, end.zCoord - eyes.zCoord).inflate(1.0D, 1.0D, 1.0D))) {
            AbstractAnimatedWidget entity = (AbstractAnimatedWidget) o;
            BoundingBox box = entity.getBoundingBox().inflate(0.1D, 0.1D, 0.1D);
            Payload hit = box.isVecInside(eyes) ? new Payload(entity, eyes) : box.rayTrace(eyes, end);
            if (entity != this.player && entity.isPickable() && hit != null && hit.pos.distanceTo(eyes) < nearest) {
                nearest = hit.pos.distanceTo(eyes);
                picked = new Payload(entity, hit.pos);
            }
        }
        return picked;
    }

    /** Each frame the mouse, grabbed while the game is played, turns the player. */
    private void turnPlayer() {
        if (this.player != null && this.currentScreen == null && Mouse.isCreated() && Mouse.isGrabbed()) {
            this.mouseGrabber.pollMouseDelta();
            this.player.turn((float) this.mouseGrabber.deltaX, (float) this.mouseGrabber.deltaY);
        }
    }

    /** The save folders under gameDirectory/saves, listed by the world list. */
    public EntryStorage getStorage() {
        return new EntryStorage(new File(this.gameDirectory, "saves"));
    }

    private void destroy() {
        LOGGER.info("Closing the window");
        if (this.integratedServer != null) {
            this.integratedServer.initiateShutdown();
        }
        if (this.soundHandler != null) {
            this.soundHandler.warmUp();
        }
        this.externalService.closeSession();
        Display.destroy();
    }
}
