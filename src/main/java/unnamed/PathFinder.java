package unnamed;

public class PathFinder {
    /**
     * Open set of the search, ordered by each node's key, the estimated total cost.
     */
    private BinaryHeap nodeProcessor = new BinaryHeap();
    /**
     * Reused neighbour buffer that the context fills on each expansion; only the first returned
     * count of entries is read, so that count must not exceed 32.
     */
    private PackedPoint3[] nodes = new PackedPoint3[32];
    private AbstractRenderer2 context;
    private static final String ID = "CL_00000576";

    public PathFinder(AbstractRenderer2 context) {
        this.context = context;
    }

    /**
     * Aims at the target entity's feet, using the bottom of its bounding box as the height.
     */
    public Path findPath(BlockAccessor blockAccessor, AbstractAnimatedWidget entity, AbstractAnimatedWidget target, float searchRadius) {
        return this.findPathToCoords(blockAccessor, entity, target.posX, target.getBoundingBox().minY, target.posZ, searchRadius);
    }

    public Path findPath(BlockAccessor blockAccessor, AbstractAnimatedWidget entity, Vec3 target, float searchRadius) {
        // aim at the centre of the target block
        return this.findPathToCoords(blockAccessor, entity, target.getX() + 0.5F, target.getY() + 0.5F, target.getZ() + 0.5F, searchRadius);
    }

    private Path findPathToCoords(BlockAccessor blockAccessor, AbstractAnimatedWidget entity, double x, double y, double z, float range) {
        this.nodeProcessor.clear();
        // The context is prepared before both endpoint lookups and reset after the search, so
        // those lookups and every neighbour query run against the given world and entity.
        this.context.init(blockAccessor, entity);
        PackedPoint3 pathPointFrom = this.context.lookup(entity);
        PackedPoint3 pathPointTo = this.context.lookupAt(entity, x, y, z);
        Path path = this.searchPath(entity, pathPointFrom, pathPointTo, range);
        this.context.reset();
        return path;
    }

    private Path searchPath(AbstractAnimatedWidget entity, PackedPoint3 from, PackedPoint3 to, float range) {
        // The start costs nothing to reach, so its key is just the squared distance to the goal.
        from.gCost = 0.0F; // cost from start
        from.hCost = from.distanceSquaredTo(to);
        from.key = from.hCost;
        this.nodeProcessor.clear();
        this.nodeProcessor.add(from);
        PackedPoint3 pathPoint4 = from;



        while (!this.nodeProcessor.isEmpty()) {
            PackedPoint3 pathPoint5 = this.nodeProcessor.poll();

            if (pathPoint5.equals(to)) {
                return this.buildPath(from, to);
            }

            // remember the point closest to the target in case it cannot be reached
            if (pathPoint5.distanceSquaredTo(to) < pathPoint4.distanceSquaredTo(to)) {
                pathPoint4 = pathPoint5;
            }

            pathPoint5.isIndexed = true;
            // Writes up to this many neighbours of the current node into the shared buffer.
            int tries = this.context.blend(this.nodes, entity, pathPoint5, to, range);

            for (int i = 0; i < tries; ++i) {
                PackedPoint3 pathPoint2 = this.nodes[i];
                // Step costs are squared distances, so a straight run of two unit steps costs 2
                // rather than the squared length 4 of the whole run.
                float water = pathPoint5.gCost + pathPoint5.distanceSquaredTo(pathPoint2);

                // With a range of 16, any neighbour whose accumulated cost reaches 32 is dropped.
                if (water < range * 2.0F && (!pathPoint2.isIndexed() || water < pathPoint2.gCost)) {
                    pathPoint2.parent = pathPoint5;
                    pathPoint2.gCost = water;
                    pathPoint2.hCost = pathPoint2.distanceSquaredTo(to);

                    if (pathPoint2.isIndexed()) {
                        // Already queued, so only its position in the heap is moved to the cheaper
                        // key.
                        this.nodeProcessor.updateKey(pathPoint2, pathPoint2.gCost + pathPoint2.hCost);
                    } else {
                        pathPoint2.key = pathPoint2.gCost + pathPoint2.hCost;
                        this.nodeProcessor.add(pathPoint2);
                    }
                }
            }
        }

        // No expanded node got closer than the start, so there is nothing to walk towards.
        if (pathPoint4 == from) {
            return null;

        } else {
            return this.buildPath(from, pathPoint4);
        }
    }

    private Path buildPath(PackedPoint3 from, PackedPoint3 to) {
        int l = 1;

        // Counts the chain, ending at the first node with no parent.
        for (PackedPoint3 pathboss = to; pathboss.parent != null; pathboss = pathboss.parent) {
            ++l;
        }

        PackedPoint3[] apathboss = new PackedPoint3[l];
        PackedPoint3 point = to;
        --l;

        // Fills backwards from the end, so for an end with parent A and a start above it the array
        // becomes start, A, end.
        for (apathboss[l] = to; point.parent != null; apathboss[l] = point) {
            point = point.parent;
            --l;
        }

        return new Path(apathboss);
    }
}
