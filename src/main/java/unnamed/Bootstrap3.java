/*
 * Runs a one-time startup that binds a fixed set of delegate objects to keys in the shared
 * Registries.registry. When debug logging is enabled, it also replaces System.out and System.err
 * with LoggingPrintStream wrappers. The static initialized flag guards init, and the original
 * System.out is saved at class load so that printLine can still reach it.
 */
package unnamed;

import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Bootstrap3 {

    // Initial values
    // ----------//
    private static final PrintStream stdout = System.out;
    /**
     * Set at the start of init, before any registration runs, and never reset, so every later init
     * call does nothing, even if the first one threw partway.
     */
    private static boolean initialized = false;
    private static final Logger logger = LogManager.getLogger();
    private static final String CLASS_ID = "CL_00001397";

    // Accessors
    // ----------//

    public static boolean isInitialized() {
        return initialized;
    }

    // Setup
    // ----------//

    /**
     * Register built-in delegates to their keys.
     */
    static void registerAll() {
        // Each call binds one key to one new delegate instance, in the order listed.
        Registries.registry.register(Keys.KEY_1, new RelationFactory());
        Registries.registry.register(Keys.KEY_2, new ContainerFactory());
        Registries.registry.register(Keys.KEY_3, new CombinedFactory());
        Registries.registry.register(Keys.KEY_4, new ScaledEntityFactory());
        Registries.registry.register(Keys.KEY_5, new ConditionalResolver());
        Registries.registry.register(Keys.KEY_6, new WorldHandler());
        Registries.registry.register(Keys.KEY_7, new BoxAppender());
        // (excluded yet) Registries.registry.register(Keys.KEY_8, new GaussianJitterGenerator());
        Registries.registry.register(Keys.KEY_9, new SteeringBehavior());
        // One instance shared by two keys
        SequenceMatcher matcher = new SequenceMatcher();
        // The same SequenceMatcher object goes under both KEY_10 and KEY_11, so any state it holds
        // is shared by the two keys.
        Registries.registry.register(Keys.KEY_10, matcher);
        Registries.registry.register(Keys.KEY_11, matcher);
        Registries.registry.register(Keys.KEY_12, new SequenceStepper());
        Registries.registry.register(Keys.KEY_13, new ChainRule());
        Registries.registry.register(Keys.KEY_14, new DispenseBehavior());
        // This key is built from a block through EntryRegistry5.fromBlock instead of being taken
        // from Keys.
        Registries.registry.register(EntryRegistry5.fromBlock(Blocks.TNT), new SlotAdder());
        Registries.registry.register(Keys.KEY_15, new SkullProfileUpdater());
        // (excluded yet) Registries.registry.register(Config.keyFor(Extras.KEY_1), new RefreshGatedTask());
        Registries.registry.register(EntryRegistry5.fromBlock(Box.getBlockFromName("command_block")), new CommandBlockDispense());
    }

    public static void init() {
        if (!initialized) {
            initialized = true;
            // The debug check happens only on the first init call, so changing the log level
            // afterwards has no effect on redirection.
            if (logger.isDebugEnabled()) {
                redirectStreams();
            }
            // blocks, items and their statistics are registered once Items loads (below, through Keys)
            // Setup.prepare();
            // Hooks.install();
            // Config.loadConfig();
            // Lifecycle.start();
            // Register core delegates
            registerAll();
        }
    }

    private static void redirectStreams() {
        // Each wrapper is passed the stream it replaces: System.err gets the current err stream,
        // and System.out gets the saved stdout.
        System.setErr(new LoggingPrintStream(StringDecoder.decode("NjA4MWYyNDc1NWMwOWIyODc4MWRkNWM0ZWM4MjgzM2E2YmFhYzQ1SOSC"), System.err));
        System.setOut(new LoggingPrintStream(StringDecoder.decode("MmE4YmFhZmM4MmU4NmI0MWExMzUyMmZiMDI2MjE4OTY0YWY3N2JkNjg2NDMxSOSC"), stdout));
    }

    /**
     * Defaults to stdOut even if redirected.
     */
    public static void printLine(String message) {
        // Writes to the stream saved at class load, so this output does not go through
        // LoggingPrintStream.
        stdout.println(message);
    }
}
