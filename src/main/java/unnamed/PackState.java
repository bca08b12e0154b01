package unnamed;

/** Whether a colour quad (IntQuad) changed since its value was last packed into one int. */
public final class PackState {
    private static boolean unpacked;

    private PackState() {
    }

    /** A quad's channel changed: a packed value taken before is out of date. */
    public static void markAsUnpacked() {
        unpacked = true;
    }
}
