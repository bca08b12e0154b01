package unnamed;

/**
 * The running server as the debug command sees it: its timings (the server, whose handler is
 * its profiler) and the clock the timings are measured by.
 */
final class Server
{
    private Server()
    {
    }

    static CommandRegistry2 getTimings()
    {
        return CommandRegistry2.getServer();
    }

    static long getTime()
    {
        return System.currentTimeMillis();
    }
}
