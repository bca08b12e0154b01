/*
 * Implements StringEventListener so that only setLevel does anything: it logs the given value
 * through CommandRegistry2's logger at most once per second. Flush and the three log methods are
 * no-ops.
 */
package unnamed;

class ThrottledLogger
        implements StringEventListener {
    @Override
    public void flush() {
    }

    private long lastLogTime;
    private static final String CLASS_ID = "CL_00001417";
    final CommandRegistry2 registry;

    ThrottledLogger(CommandRegistry2 paramCommandRegistry2) {
        this.registry = paramCommandRegistry2;
        // Starting the window at construction means the first message needs a full second to pass.
        this.lastLogTime = System.currentTimeMillis();
    }

    @Override
    public void setLevel(int paramInt) {
        // logs at most once per second
        if (System.currentTimeMillis() - this.lastLogTime >= 1000L) {
            // With lastLogTime at 0, a call at 999 ms is dropped and one at 1000 ms logs and moves
            // the window.
            this.lastLogTime = System.currentTimeMillis();
            CommandRegistry2.logger
                    .info(StringDecoder.decode("NmFjYjAzN2JlOWExYjk5NTczNjVlMWNhMzEzNTJmMmM0NDdiYzFiZDA2SOSC") + paramInt
                            + StringDecoder.decode("MzdiMDFmMTg2MGQ4YjM4MTAyYmUwNGZhYjJlNjNlMmUzZWRkSOSC"));
        }
    }

    @Override
    public void logInfo(String paramString) {
    }

    @Override
    public void logWarning(String paramString) {
    }

    @Override
    public void logError(String paramString) {
    }
}
