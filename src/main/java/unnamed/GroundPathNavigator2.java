package unnamed;

public class GroundPathNavigator2 extends CacheConfig {
    private static final String CLASS_ID = "CL_00002244";

    public GroundPathNavigator2(AbstractGenome genome, World2 worldIn) {
        super(genome, worldIn);
    }

    @Override
    protected PathFinder createPath() {
        return new PathFinder(new VolumeSearcher());
    }

    @Override
    protected boolean isPathValid() {
        return canPassThrough();
    }

    @Override
    protected Vec32 getTargetPos() {
        return new Vec32(entity.posX, entity.posY + entity.height * 0.5, entity.posZ);
    }

    @Override
    protected void followPath() {
        Vec32 vec3 = getTargetPos();
        float widthSquared = entity.width * entity.width;
        // The node counts as reached once the body centre is within one entity width.
        if (vec3.distanceSquaredTo(path.nodeAt(entity, path.currentIndex())) < widthSquared) {
            path.nextNode();
        }
        int lookAhead = 6;
        // skip ahead to the furthest node within 6 blocks that can be reached in a straight line
        for (int index = Math.min(path.currentIndex() + lookAhead, path.count() - 1); index > path.currentIndex(); --index) {
            Vec32 node = path.nodeAt(entity, index);
            // 36.0 is 6 squared, matching lookAhead in squared distance.
            if (node.distanceSquaredTo(vec3) <= 36.0D && isDirectPathBetween(vec3, node, 0, 0, 0)) {
                path.setIndex(index);
                break;
            }
        }

        resetNode(vec3);
    }

    @Override
    protected void resetPath() {
        super.resetPath();
    }

    @Override
    protected boolean isDirectPathBetween(Vec32 start, Vec32 end, int sizeX, int sizeY, int sizeZ) {
        // The end is raised by half the entity height so the ray runs at mid-body level, matching
        // getTargetPos.
        Payload hit = world.checkSegment(start, new Vec32(end.xCoord, end.yCoord + entity.height * 0.5D, end.zCoord), false, true, false);
        return hit == null || hit.settings == PathState.NONE;
    }
}
