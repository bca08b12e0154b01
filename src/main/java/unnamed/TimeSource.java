package unnamed;

/**
 * The wall clock in milliseconds, for times kept across threads (last-seen, last-access).
 */
public final class TimeSource {
    private TimeSource() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
