package unnamed;

/**
 * Abstract base class that holds a shared codec built from an encoded name.
 */
public abstract class BaseCodecEntry extends Box {

    /**
     * The shared codec of this class.
     */
    public static final NamedEnumSet AXIS = NamedEnumSet.of(StringDecoder.decode("MmE0ODdiZjgyZmQyZjg0ZDRjMzhkODVmNjExOTljOTQ2SOSC"), Axis.class);
    private static final String classId = "CL_00000302";

    /**
     * Creates a new entry using the specified container.
     *
     * @param container The container this entry belongs to
     */
    protected BaseCodecEntry(final Material container) {
        // Passes the container straight to Box; this class adds no per-instance state, only the
        // static codec shared by all subclasses.
        super(container);
    }
}
