/*
 * Groups five components into one object whose final fields are set once by the constructor.
 */
package unnamed;

public class ComponentSet {

    public final AuthContext registry;
    public final CacheSettings settings;
    public final FileBundle files;
    public final LabeledFlag flag;
    public final NameCount nameCount;

    private static final String classId = "CL_00001918";

    /**
     * Stores each argument as given, with no null checks.
     */
    public ComponentSet(AuthContext c, CacheSettings c1, FileBundle c2, LabeledFlag c3, NameCount c4)
    {
        registry = c;
        settings = c1;
        files = c2;
        flag = c3;
        nameCount = c4;
    }

}
