package unnamed;

public abstract class AbstractContainer2 extends Box {

    /**
     * Built once at class load and covers the four horizontal directions.
     */
    public static final FilteredEnumSet FACING = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);

    private static final String ID = "CL_00000227";

    protected AbstractContainer2(Material c) {
        super(c);
    }
}
