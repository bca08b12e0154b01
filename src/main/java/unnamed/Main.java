/*
 * Parses the command line as --name value pairs, fills each start setting from them or from a
 * default, and hands the bundled settings to AppBootstrap. It then starts a thread named Client
 * thread, and main waits for that thread before exiting with status 0.
 */
package unnamed;

import java.io.File;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

/**
 * The program's start: reads the command line into the start configuration, creates the game and
 * runs its loop on the client thread until the window is closed.
 */
public class Main {
    public static void main(String[] args) throws InterruptedException {
        WorkerThread thread = start(args);
        thread.join();
        System.exit(0);
    }

    /** Creates the game from the arguments and starts its client thread. */
    public static WorkerThread start(String[] args) {
        Map<String, String> options = new HashMap<String, String>();
        // Steps two at a time. A trailing argument without a value is dropped, a repeated option
        // keeps its last value, and a first word without -- aborts.
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!args[i].startsWith("--")) {
                throw new IllegalArgumentException("Expected an option, found " + args[i]);
            }
            options.put(args[i].substring(2), args[i + 1]);
        }
        // The default name is Player plus the current milliseconds modulo 1000, e.g. Player42. The
        // default uuid is derived from that name, so one name always gets the same uuid.
        String username = option(options, "username", "Player" + System.currentTimeMillis() % 1000L);
        String uuid = option(options, "uuid", UUID.nameUUIDFromBytes(username.getBytes()).toString());
        File gameDir = new File(option(options, "gameDir", "."));
        File assetsDir = options.containsKey("assetsDir") ? new File(options.get("assetsDir")) : new File(gameDir, "assets");
        File packDir = options.containsKey("resourcePackDir") ? new File(options.get("resourcePackDir")) : new File(gameDir, "resourcepacks");
        String server = options.get("server");
        Proxy proxy = Proxy.NO_PROXY;
        // A proxy is made only when proxyHost is given; it is always SOCKS, on port 8080 unless
        // proxyPort is set. Credentials become the JVM-wide default authenticator only when both
        // user and password are present.
        if (options.containsKey("proxyHost")) {
            proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(options.get("proxyHost"), Integer.parseInt(option(options, "proxyPort", "8080"))));
            if (options.containsKey("proxyUser") && options.containsKey("proxyPass")) {
                Authenticator.setDefault(new CredentialAuthenticator(options.get("proxyUser"), options.get("proxyPass")));
            }
        }
        AuthContext auth = new AuthContext(new InterceptorChain(username, uuid, option(options, "accessToken", ""), "legacy"), new PropertyMap(), proxy);
        // A non-numeric width or height throws NumberFormatException.
        CacheSettings display = new CacheSettings(Integer.parseInt(option(options, "width", "854")), Integer.parseInt(option(options, "height", "480")), Boolean.parseBoolean(option(options, "fullscreen", "false")), false);
        FileBundle files = new FileBundle(gameDir, packDir, assetsDir, options.get("assetIndex"));
        LabeledFlag game = new LabeledFlag(Boolean.parseBoolean(option(options, "demo", "false")), option(options, "version", "unknown"));
        // Without a server option the port is 0 and is never parsed.
        NameCount join = new NameCount(server, server == null ? 0 : Integer.parseInt(option(options, "port", "25565")));
        new AppBootstrap(new ComponentSet(auth, display, files, game, join));
        WorkerThread thread = new WorkerThread("Client thread");
        thread.start();
        return thread;
    }

    private static String option(Map<String, String> options, String name, String fallback) {
        String value = options.get(name);
        return value != null ? value : fallback;
    }
}
