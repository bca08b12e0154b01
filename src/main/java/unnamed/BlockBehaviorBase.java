package unnamed;

public class BlockBehaviorBase extends Box {
    public static final FilteredEnumSet FILTERED_SET = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"),
            SideFilter.INSTANCE);
    public static final NamedEnumSet HALF_SET = NamedEnumSet.create(StringDecoder.decode("ZGJlZTQwNDI0OGExNjI1MDJhYzdlMzU1YWI2MmE5OWVlNTk1Y2RiMDMwSOSC"),
            BlockHalf.class);
    public static final NamedEnumSet roundShape = NamedEnumSet.create(StringDecoder.decode("NzRlN2Q4ZTlmYzFiYjlhNjUwMzJjNzlkMWFkYzkwODk1NDJmMzcwM2E4SOSC"),
            Ops.class);
    /**
     * Eight index pairs; the first four use only 4 to 7, the last four only 0 to 3, and each index
     * appears exactly twice.
     */
    private static final int[][] PAIRS = {{4,
            5}, {5, 7}, {6, 7}, {4, 6}, {0, 1}, {1, 3}, {2, 3}, {0, 2}};
    private final Box shape;
    private final KeyedStore store;
    private boolean circleShape;
    private int count2;
    private static final String classId = "CL_00000314";

    protected BlockBehaviorBase(KeyedStore c) {
        super(c.getShape().base);
        this.setProperties(defaults.copy().with(FILTERED_SET, Side.classId).with(HALF_SET, BlockHalf.typeId).with(roundShape, Ops.ALL));
        this.shape = c.getShape();
        this.store = c;
        // Must come after the shape assignment, because its argument reads this.shape.
        this.count2(this.shape.defaultShape);
        // Float division by three, so a shape scale of 1.5 gives 0.5.
        this.setScale(this.shape.scale / 3.0F);
        this.setSpacing(this.shape.offsets);
        this.setColor(255);
        this.setHandler(Handlers.DEFAULT);
    }

}
