package unnamed;

/** Limits of the names sent in packets. */
public final class NameLimits {
    /** The longest painting kind name the painting spawn packet reads; chosen for this build. */
    public static final int MAX_LENGTH = 13;

    private NameLimits() {
    }
}
