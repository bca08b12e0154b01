package unnamed;

public abstract class AbstractContainer
{
    protected final AppBootstrap ResourceLocation3;
    protected int itemCount;
    protected int classId;
    protected int blueFactor;
    protected int itemHeight;
    protected int base;
    protected int angleKey;
    /**
     * limit is final, so unlike the other sizes it stays as passed to the constructor.
     */
    protected final int limit;
    private int logger;
    private int debugEnabled;
    protected int shouldStop;
    protected int enabled;
    protected boolean ready = true;
    protected float threshold = -2.0F;
    protected float weight;
    protected float speed;
    /**
     * done starts at -1, not the default 0.
     */
    protected int done = -1;
    protected long elapsedMillis;
    protected boolean active = true;
    protected boolean visible = true;
    protected boolean loaded;
    protected int bottom;
    private boolean pending = true;
    private static final String __OBFID = "CL_00000679";

    public AbstractContainer(AppBootstrap bootstrap, int itemCount, int classId, int blueFactor, int itemHeight, int limit)
    {
        this.ResourceLocation3 = bootstrap;
        this.itemCount = itemCount;
        this.classId = classId;
        this.blueFactor = blueFactor;
        this.itemHeight = itemHeight;
        this.limit = limit;
        this.angleKey = 0;
        // base starts equal to itemCount; the two only differ once subclass code changes one of
        // them.
        this.base = itemCount;
    }

}
