package unnamed;

public class CollisionRule extends AbstractAnimatedWidget{
    private boolean canCollide = true;;
    private double walkSpeed = 0.07;
    private int spawnTimer;
    private double stepSize;
    private double targetX, targetY, targetZ;
    private double speed;
    private double lastPitch;
    private double prevSpeed;
    private double fallDistance;

    private static final String ID = "CL_00001667";

    public CollisionRule(World2 worldIn)
    {
        super(worldIn);

        isSolid = true;
        this.setSize(1.5f, 0.6f);
    }

    @Override
    protected boolean isCollisionEnabled() {
        // Collision is always reported as off here, whatever isSolid or canCollide hold.
        return false;
    }

    @Override
    protected void entityInit()
    {
        // Watcher slots 17, 18 and 19 start as 0, 1 and 0.0F; readers must use the same ids and
        // types.
        this.dataWatcher.register(17, new Integer(0));
        this.dataWatcher.register(18, new Integer(1));
        this.dataWatcher.register(19, new Float(0.0F));
    }


    /**
     * Returns the bounding box used to collide this entity with the given entity.
     */
    @Override
    public BoundingBox getCollisionBox(AbstractAnimatedWidget other)
    {
        // Uses the other widget's own box, not this one's.
        return other.getBoundingBox();
    }

    /**
     * Returns the boundingBox for this entity
     */
    @Override
    public BoundingBox getCollisionBox()
    {
        return getBoundingBox();
    }

    /**
     * Returns true if this entity can be pushed by another entity.
     */
    @Override
    public boolean canBePushed()
    {
        return true;
    }

    public CollisionRule(World2 worldIn, double anchorX, double depth, double mass) {
        this(worldIn);
        // The anchorX, depth and mass arguments go in as the x, y and z position.
        this.setPosition(anchorX, depth, mass);
        // Starts at rest.
        this.motionX = 0;
        this.motionY = 0;
        this.motionZ = 0;
        originXCopy = anchorX;
        this.depth = depth;
        this.mass = mass;
    }


}
