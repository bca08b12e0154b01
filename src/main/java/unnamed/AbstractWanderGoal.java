/*
 * A wander goal that finds a nearby block passing the subclass's isValidTarget test and walks the
 * mob to it. canUse limits searches with a random cooldown. start paths to the block and draws a
 * random time budget. Each onDetach call counts up while the mob is away and down while it is
 * close. canContinueToUse ends the goal once that count leaves its bounds or the block stops
 * qualifying.
 */
package unnamed;

public abstract class AbstractWanderGoal extends AbstractSlot2
{
    private final AbstractSteeringTask mob;
    private final double speed;
    protected int cooldown;
    private int waitTicks;
    private int range;
    protected Vec3 target = Vec3.ZERO;
    private boolean paused;
    private int searchRadius;
    private static final String CLASS_ID = "CL_00002252";

    public AbstractWanderGoal(final AbstractSteeringTask mob, final double speed, final int searchRadius)
    {
        this.mob = mob;
        this.speed = speed;
        this.searchRadius = searchRadius;
        this.setIndex(5);

    }

    @Override
    public boolean canUse()
    {
        if (cooldown > 0)
        {
            cooldown--;
            return false;
        }
        // The cooldown is reset to 200–399 even when the search then fails.
        cooldown = 200 + mob.getRandom().nextInt(200);
        return this.findTarget();
    }

    @Override
    public boolean canContinueToUse() {
        // Above 1200 means too long spent failing to arrive; below -range means the mob has stayed
        // near the target for range calls.
        return waitTicks >= -range && waitTicks <= 1200 && this.isValidTarget(mob.world, target);
    }

    @Override
    public void start() {
        mob.getNavigator().moveTo((float)target.getX() + 0.5, target.getY() + 1, (float)target.getZ() + 0.5, speed);
        waitTicks = 0;
        // The inner draw gives 1200–2399, so range ends up between 1200 and 3598.
        range = mob.getRandom().nextInt(mob.getRandom().nextInt(1200) + 1200) + 1200;
    }

    @Override
    public void stop() {
    }

    @Override
    public void onDetach() {
        // The squared distance is measured to the top centre of the block, so this means more than
        // one block away.
        if (mob.getDistanceSq(target.getX() + 0.5D, target.getY() + 1.5D, target.getZ() + 0.5D) > 1.0)
        {
            paused = false;
            waitTicks++;

            // Re-issue the path every 40 ticks while still away from the target
            if (waitTicks % 40 == 0)
            {
                mob.getNavigator().moveTo((float)target.getX() + 0.5, target.getY() + 1, (float)target.getZ() + 0.5, speed);
            }
        }
        else
        {
            paused = true;
            waitTicks--;
        }
    }

    protected boolean isPaused()
    {
        return paused;
    }

    // Searches outward in growing rings around the mob, first at its own level, then one block up
    private boolean findTarget()
    {
        int radius = this.searchRadius;
        int y = 1;
        Vec3 c = new Vec3(mob);

        // dy runs 0, 1, -1, so the candidate y offsets are -1, 0, then -2.
        for (int dy = 0; dy <= 1; dy = (dy > 0 ? -dy : 1 - dy))
        {
            for (int ring = 0; ring < radius; ++ring)
            {
                for (int dx = 0; dx <= ring; dx = (dx > 0 ? -dx : 1 - dx))
                {
                    // Only the ring's border is scanned: with ring 2 and dx 0, dz takes just 2 and
                    // -2.
                    for (int dz = dx < ring && dx > -ring ? ring : 0; dz <= ring; dz = (dz > 0 ? -dz : 1 - dz))
                    {
                        Vec3 candidate = c.add(dx, dy - 1, dz);

                        if (mob.isWithinRange(candidate) && this.isValidTarget(mob.world, candidate))
                        {
                            target = candidate;
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    protected abstract boolean isValidTarget(World2 world, Vec3 pos);
}
