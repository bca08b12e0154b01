/*
 * Represents an integer 3D position that can hand out the same neighbour objects again when offset
 * by one step in a direction, instead of building a new vector each time. Neighbours are created
 * lazily and kept in a per-direction array. Each neighbour caches its own neighbours down to the
 * depth given by count. When set moves a position, its neighbours are only re-positioned on its
 * next single-step offset call.
 */
package unnamed;

public class CachedVec3 extends Vec3 {

    /**
     * These fields hold the real coordinates returned by getX, getY and getZ; the coordinates
     * passed to the superclass stay zero.
     */
    private int index, step, depth;
    // How many more levels of neighbours may still be cached below this one
    private int count;
    private CachedVec3[] cache;
    /**
     * Set by set and cleared by updateCache, so cached neighbours are moved only when next needed.
     */
    private boolean dirty;

    public CachedVec3(int index, int step, int depth) {
        this(index, step, depth, 0);
    }

    public CachedVec3(double x, double y, double z) {
        this(MathUtil.toInt(x), MathUtil.toInt(y), MathUtil.toInt(z));
    }

    public CachedVec3(int index, int step, int depth, int count) {
        super(0, 0, 0);
        this.index = index;
        this.step = step;
        this.depth = depth;
        this.count = count;
    }

    @Override
    public int getX() {
        return index;
    }

    @Override
    public int getY() {
        return step;
    }

    @Override
    public int getZ() {
        return depth;
    }

    public void set(int index, int step, int depth) {
        this.index = index;
        this.step = step;
        this.depth = depth;
        dirty = true;
    }

    public void set(double x, double y, double z) {
        set(MathUtil.toInt(x), MathUtil.toInt(y), MathUtil.toInt(z));
    }

    @Override
    public Vec3 offset(Direction direction) {
        // With count 2, the returned neighbour has count 1, and that neighbour's neighbours have
        // count 0, so they fall back to uncached offsets.
        if (count <= 0) {
            return super.offset(direction, 1);
        } else {
            if (cache == null) {
                cache = new CachedVec3[Direction.VALUES.length];
            }

            // The cache is refreshed before lookup so a returned neighbour never reflects this
            // position's old coordinates.
            if (dirty) {
                updateCache();
            }

            int i = direction.getIndex();

            CachedVec3 cached = cache[i];

            if (cached == null) {
                int x = index + direction.getOffsetX();
                int y = step + direction.getOffsetY();
                int z = depth + direction.getOffsetZ();
                cached = new CachedVec3(x, y, z, count - 1);
                cache[i] = cached;
            }

            return cached;
        }
    }

    @Override
    public Vec3 offset(Direction direction, int distance) {
        // Only single steps use the cache; any other distance builds its result through the
        // superclass.
        return distance == 1 ? offset(direction) : super.offset(direction, distance);
    }

    // Moves the cached neighbours along after this position has changed
    private void updateCache() {
        for (int i = 0; i < 6; i++) {
            CachedVec3 cached = cache[i];

            if (cached != null) {
                Direction direction = Direction.VALUES[i];
                // Calling set on the neighbour marks it dirty, so its own cached neighbours follow
                // on its next offset call.
                cached.set(index + direction.getOffsetX(),
                        step + direction.getOffsetY(),
                        depth + direction.getOffsetZ());
            }
        }

        dirty = false;
    }

    public static Iterable boundsOf(Vec3 first, Vec3 second) {
        // Each axis takes its own minimum and maximum, so (3,0,5) and (1,4,2) give corners (1,0,2)
        // and (3,4,5).
        Vec3 min = new Vec3(Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ()));
        Vec3 max = new Vec3(Math.max(first.getX(), second.getX()), Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ()));
        return new PairIterable(min, max);
    }
}
