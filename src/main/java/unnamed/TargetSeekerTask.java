/*
 * Moves the entity toward a nearby target: canUse caches the target and picks a point toward it,
 * start sends the navigator there, and the task runs until navigation ends or the target dies or
 * leaves range.
 */
package unnamed;

public class TargetSeekerTask extends AbstractSlot2
{
    private AbstractSteeringTask entity;
    private ParticleEmitter target;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private float maxDistance;
    private static final String __OBFID = "CL_00001599";

    public TargetSeekerTask(AbstractSteeringTask entity, double d, float f)
    {
        this.entity = entity;
        speed = d;
        maxDistance = f;
        setIndex(1);
    }

    @Override
    public boolean canUse()
    {
        target = entity.getTarget();
        if (target == null) return false;
        // Squared distances avoid a square root, so a maxDistance of 8 is checked against 64.
        if (target.getDistanceSqToEntity(entity) > (double) (maxDistance * maxDistance)) return false;
        // Pick a point in the direction of the target
        Vec32 vec3d = TargetUtils.findTargetFrom(entity, 16, 7, new Vec32(target.posX, target.posY, target.posZ));
        // No point found means the task does not start.
        if (vec3d == null) return false;
        targetX = vec3d.xCoord;
        targetY = vec3d.yCoord;
        targetZ = vec3d.zCoord;
        return true;
    }

    @Override
    public boolean canContinueToUse()
    {
        // Uses the target cached by canUse.
        return !entity.getNavigator().isDone() && target.isAlive() && target.getDistanceSqToEntity(entity) < (double) (maxDistance * maxDistance);
    }

    @Override
    public void stop()
    {
        target = null;
    }

    @Override
    public void start()
    {
        entity.getNavigator().moveTo(targetX, targetY, targetZ, speed);
    }
}
