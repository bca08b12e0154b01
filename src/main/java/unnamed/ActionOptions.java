package unnamed;

/**
 * An options object for use with actions.
 */
public final class ActionOptions {

    final private long deadline;
    final private GameType gameType;
    final private boolean sticky;
    final private boolean verbose;

    private boolean cached;
    private boolean retry;

    final private Listener2 listener;
    /**
     * Default label until withLabel replaces it; withLabel accepts any value, including null.
     */
    private String label = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

    private static final String TAG = "CL_00000147";

    /**
     * The options used by an action.
     *
     * @param deadline The deadline.
     * @param gameType The game type.
     * @param sticky Whether to use sticky mode.
     * @param verbose Whether to use verbose mode.
     * @param listener The listener object.
     */
    public ActionOptions(
            long deadline,
            GameType gameType,
            boolean sticky,
            boolean verbose,
            Listener2 listener) {

        this.deadline = deadline;
        this.gameType = gameType;
        this.sticky = sticky;
        this.verbose = verbose;
        this.listener = listener;
    }

    /**
     * Reads the five values once; later snapshot changes are not seen, and cached, retry and label
     * keep their defaults.
     */
    public ActionOptions(StateSnapshot snapshot) {
        this(
            snapshot.getDeadline(),
            snapshot.getGameType(),
            snapshot.getSticky(),
            snapshot.getVerbose(),
            snapshot.getListener()
        );
    }

    /**
     * Sets the cached flag.
     *
     * @return This options object, with the cached flag set.
     */
    public ActionOptions withCached() {
        // Mutates and returns this same instance, so every holder of it sees the flag; nothing
        // clears it again.
        this.cached = true;
        return this;
    }

    /**
     * Like withCached, a one-way switch on this instance.
     */
    public ActionOptions withRetry() {
        this.retry = true;
        return this;
    }

    public ActionOptions withLabel(String label) {
        this.label = label;
        return this;
    }

    public boolean isCached() {
        return cached;
    }

    public long getDeadline() {
        return deadline;
    }

    public GameType getGameType() {

        return gameType;
    }

    public boolean isVerbose() {

        return verbose;
    }

    public boolean isStrict() {

        // Reports the sticky flag passed at construction.
        return sticky;
    }

    public Listener2 getListener() {

        return listener;
    }

    public boolean isRetry() {

        return retry;
    }

    public static GameType fromCode(int code) {

        return GameType.fromCode(code);
    }

    /**
     * A string label.
     *
     * @return The label.
     */
    public String getLabel() {

        return label;
    }
}
