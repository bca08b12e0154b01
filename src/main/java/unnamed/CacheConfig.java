package unnamed;

/**
 * The navigator base: finds a path for its mob through a ChunkCache of the search range and
 * follows it through the mob's move control, dropping it when the mob gets stuck.
 */
public abstract class CacheConfig {
    protected AbstractGenome entity;
    protected World2 world;
    protected Path currentPath;
    protected double speed;
    private final PathFinder pathFinder;
    private int totalTicks;
    private int ticksAtLastPos;
    private Vec32 lastPosCheck = new Vec32(0.0D, 0.0D, 0.0D);

    public CacheConfig(AbstractGenome entity, World2 world) {
        this.entity = entity;
        this.world = world;
        this.pathFinder = this.createResult();
    }

    protected abstract PathFinder createResult();

    /** Whether the mob can follow a path now (on the ground, swimming...). */
    protected abstract boolean isValid();

    /** The mob's position as the path is followed from it. */
    protected abstract Vec32 getOrigin();

    /** Whether a mob of the given size can go straight between the two points. */
    protected abstract boolean stepRay(Vec32 from, Vec32 to, int sizeX, int sizeY, int sizeZ);

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public float getSearchRange() {
        return (float) this.entity.getAttribute(Attributes.FOLLOW_RANGE).getValue();
    }

    public final Path createPath(double x, double y, double z) {
        return this.createPath(new Vec3(MathUtil.floor(x), (int) y, MathUtil.floor(z)));
    }

    public Path createPath(Vec3 target) {
        if (!this.isValid()) {
            return null;
        }
        float range = this.getSearchRange();
        Vec3 at = new Vec3(this.entity);
        int r = (int) (range + 8.0F);
        ChunkCache cache = new ChunkCache(this.world, at.add(-r, -r, -r), at.add(r, r, r), 0);
        return this.pathFinder.findPath(cache, this.entity, target, range);
    }

    public Path createPath(AbstractAnimatedWidget target) {
        if (!this.isValid()) {
            return null;
        }
        float range = this.getSearchRange();
        Vec3 at = new Vec3(this.entity).up();
        int r = (int) (range + 16.0F);
        ChunkCache cache = new ChunkCache(this.world, at.add(-r, -r, -r), at.add(r, r, r), 0);
        return this.pathFinder.findPath(cache, this.entity, target, range);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        return this.moveTo(this.createPath(x, y, z), speed);
    }

    public boolean moveTo(AbstractAnimatedWidget target, double speed) {
        Path path = this.createPath(target);
        return path != null && this.moveTo(path, speed);
    }

    /** Takes the path (unless it is the one followed already) and starts following it. */
    public boolean moveTo(Path path, double speed) {
        if (path == null) {
            this.currentPath = null;
            return false;
        }
        if (!path.isSamePath(this.currentPath)) {
            this.currentPath = path;
        }
        this.update();
        if (this.currentPath.getPathLength() == 0) {
            return false;
        }
        this.speed = speed;
        Vec32 origin = this.getOrigin();
        this.ticksAtLastPos = this.totalTicks;
        this.lastPosCheck = origin;
        return true;
    }

    public Path getPath() {
        return this.currentPath;
    }

    public void tick() {
        ++this.totalTicks;
        if (this.isDone()) {
            return;
        }
        if (this.isValid()) {
            this.followPath();
        }
        if (!this.isDone()) {
            Vec32 next = this.currentPath.getEntityPosition(this.entity);
            this.entity.getMoveControl().setTarget(next.xCoord, next.yCoord, next.zCoord, this.speed);
        }
    }

    /** Passes the points within reach, and skips ahead to the furthest one in a straight line. */
    protected void followPath() {
        Vec32 origin = this.getOrigin();
        int end = this.currentPath.getPathLength();
        float reach = this.entity.width * this.entity.width;
        for (int i = this.currentPath.getCurrentPathIndex(); i < end; ++i) {
            if (origin.squareDistanceTo(this.currentPath.getEntityPosition(this.entity, i)) < reach) {
                this.currentPath.setCurrentPathIndex(i + 1);
            }
        }
        int size = MathUtil.ceil(this.entity.width);
        int height = (int) this.entity.height + 1;
        for (int i = end - 1; i >= this.currentPath.getCurrentPathIndex(); --i) {
            if (this.stepRay(origin, this.currentPath.getEntityPosition(this.entity, i), size, height, size)) {
                this.currentPath.setCurrentPathIndex(i);
                break;
            }
        }
        this.resetNode(origin);
    }

    /** Every 100 ticks: a mob that moved less than 1.5 blocks since the last check drops its path. */
    protected void resetNode(Vec32 origin) {
        if (this.totalTicks - this.ticksAtLastPos > 100) {
            if (origin.squareDistanceTo(this.lastPosCheck) < 2.25D) {
                this.stop();
            }
            this.ticksAtLastPos = this.totalTicks;
            this.lastPosCheck = origin;
        }
    }

    public boolean isDone() {
        return this.currentPath == null || this.currentPath.isFinished();
    }

    public void stop() {
        this.currentPath = null;
    }

    /** Drops the path (stop), under the name the blaze's fireball attack uses. */
    public void stepRandom() {
        this.stop();
    }

    /** Drops the path (stop), under the name the creeper's swell goal uses. */
    public void refresh() {
        this.stop();
    }

    /** Trims the path before it is followed; nothing here. */
    protected void update() {
    }

    protected boolean isInLiquid() {
        return this.entity.isInWater() || this.entity.isInLava();
    }
}
