package unnamed;

public abstract class AbstractContainer2 extends Box {

    /**
     * Built once at class load and covers every filter in Filters.ALL.
     */
    public static final FilteredEnumSet FILTER = FilteredEnumSet.createFiltered(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Filters.ALL);

    private static final String ID = "CL_00000227";

    protected AbstractContainer2(Material c) {
        super(c);
    }
}
