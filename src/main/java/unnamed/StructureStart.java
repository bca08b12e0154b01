/*
 * Builds a BatchFlusher whose state begins as a copy of DEFAULT_OPTIONS. That option set is
 * created once at class load from a fixed code hash, the default header and an empty footer.
 */
package unnamed;

public class StructureStart extends BatchFlusher {

    private static final long CODE_HASH = StringDecoder.decode("ODdlYjNiNjIwODJkYjc2MTdhMGIzZWE3ZmFiMGNhYTM3MDRlZGE5SOSC").hashCode();
    public static final ActionOptions DEFAULT_OPTIONS = new ActionOptions(CODE_HASH, Header.DEFAULT, true, false, Footer.EMPTY).build();
    private static final String ID = "CL_00001428";

    public StructureStart(final CommandRegistry2 registry, final ResourceLocator2 locator,
                          final StateSnapshot state, final int writeHeadThreshold, final Profiler profiler) {
        super(registry, locator, state, writeHeadThreshold, profiler);
        this.state.copyFrom(DEFAULT_OPTIONS);
    }

}
