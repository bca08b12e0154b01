package unnamed;

public class GroundPathNavigator2 extends CacheConfig {
    private static final String CLASS_ID = "CL_00002244";

    public GroundPathNavigator2(AbstractGenome genome, World2 worldIn) {
        super(genome, worldIn);
    }

    @Override
    protected PathFinder createResult() {
        return new PathFinder(new VolumeSearcher());
    }

    @Override
    protected boolean isValid() {
        return isInLiquid();
    }

    @Override
    protected Vec32 getOrigin() {
        return new Vec32(entity.posX, entity.posY + entity.height * 0.5, entity.posZ);
    }

    @Override
    protected void followPath() {
        Vec32 vec3 = getOrigin();
        float widthSquared = entity.width * entity.width;
        // The node counts as reached once the body centre is within one entity width.
        if (vec3.squareDistanceTo(currentPath.getEntityPosition(entity, currentPath.getCurrentPathIndex())) < widthSquared) {
            currentPath.incrementPathIndex();
        }
        int lookAhead = 6;
        // skip ahead to the furthest node within 6 blocks that can be reached in a straight line
        for (int index = Math.min(currentPath.getCurrentPathIndex() + lookAhead, currentPath.getPathLength() - 1); index > currentPath.getCurrentPathIndex(); --index) {
            Vec32 node = currentPath.getEntityPosition(entity, index);
            // 36.0 is 6 squared, matching lookAhead in squared distance.
            if (node.squareDistanceTo(vec3) <= 36.0D && stepRay(vec3, node, 0, 0, 0)) {
                currentPath.setCurrentPathIndex(index);
                break;
            }
        }

        resetNode(vec3);
    }

    @Override
    protected void update() {
        super.update();
    }

    @Override
    protected boolean stepRay(Vec32 start, Vec32 end, int sizeX, int sizeY, int sizeZ) {
        // The end is raised by half the entity height so the ray runs at mid-body level, matching
        // getTargetPos.
        Payload hit = world.checkSegment(start, new Vec32(end.xCoord, end.yCoord + entity.height * 0.5D, end.zCoord), false, true, false);
        return hit == null || hit.facing == HitType.MISS;
    }
}
