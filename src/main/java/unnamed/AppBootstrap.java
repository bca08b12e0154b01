package unnamed;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The central game class: holds the start configuration, opens the window and runs the main loop
 * on the frame timer until the window is closed or {@link #shutdown()} is called.
 */
public class AppBootstrap {
    private static final Logger LOGGER = LogManager.getLogger();
    private static AppBootstrap instance;

    private final SmoothedValue timer = new SmoothedValue(20.0F);
    public final File gameDirectory;
    public final InterceptorChain session;
    public int displayWidth;
    public int displayHeight;
    private final boolean fullscreen;
    private volatile boolean running = true;
    public long ticks;
    public long frames;

    public AppBootstrap(ComponentSet config) {
        instance = this;
        this.gameDirectory = config.files.root;
        this.session = config.registry.profile;
        this.displayWidth = config.settings.priority > 0 ? config.settings.priority : 1;
        this.displayHeight = config.settings.limit > 0 ? config.settings.limit : 1;
        this.fullscreen = config.settings.enabled;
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
        } catch (Throwable t) {
            LOGGER.fatal("The game loop failed", t);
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
            Display.create();
        } catch (LWJGLException e) {
            throw new IllegalStateException(e);
        }
        this.gameDirectory.mkdirs();
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
    }

    private void runFrame() {
        if (Display.isCreated() && Display.isCloseRequested()) {
            this.shutdown();
        }
        this.timer.update();
        for (int i = 0; i < this.timer.wholeSteps; ++i) {
            this.ticks++;
        }
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        Display.update();
        Display.sync(60);
        this.frames++;
        if (Display.wasResized()) {
            this.displayWidth = Math.max(1, Display.getWidth());
            this.displayHeight = Math.max(1, Display.getHeight());
            GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        }
    }

    /** Asks the loop to stop after the current frame. */
    public void shutdown() {
        this.running = false;
    }

    public boolean isRunning() {
        return this.running;
    }

    private void destroy() {
        LOGGER.info("Closing the window");
        Display.destroy();
    }
}
