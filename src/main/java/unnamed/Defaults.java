package unnamed;

class Defaults {
    /** The entities a search may find (= EntityPredicates.SELECTABLE; the zombie's jockey search). */
    static final com.google.common.base.Predicate defaultPredicate = EntityPredicates.SELECTABLE;
    public GLCapability logger = new GLCapability(3058);
    public int defaultValue = 5379;
    private static final String classId = "CL_00002551";

    private Defaults() {}

    /** The enderman's drop: the ender pearl item. */
    static final EntryRegistry5 DEFAULT_DATA = EntryRegistry5.parse("ender_pearl");

    // The factory argument is not used
    Defaults(EnumOrdinalMap11 factory) {
        // Passing null for factory works, and field values never vary.
        this();
    }
}
