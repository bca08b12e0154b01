package unnamed;

class Defaults {
    public GLCapability logger = new GLCapability(3058);
    public int defaultValue = 5379;
    private static final String classId = "CL_00002551";

    private Defaults() {}

    // The factory argument is not used
    Defaults(EnumOrdinalMap11 factory) {
        // Passing null for factory works, and field values never vary.
        this();
    }
}
