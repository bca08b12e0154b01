/*
 * Runs a night-time event that, at most once per night, picks a qualifying target around a
 * non-leaf entity, chooses a spawn point near its edge, and spawns up to 20 invaders there. tick
 * drives a state field: 0 waits for dusk, 1 runs the event, and 2 means the night is finished.
 * isBlocked must succeed first; it stores the target, spawn coordinates and counters that trySpawn
 * and findSpawnPosition then read. Daytime resets the state to 0.
 */
package unnamed;

import java.util.List;

public class SpawnController
{
    private World2 world;
    private boolean placed;
    /**
     * Starts at -1, and tick does nothing at night until a daytime tick has set it to 0.
     */
    private int state = -1;
    /**
     * Spawn attempts left in the current event; isBlocked sets it to 20.
     */
    private int timer;
    /**
     * Ticks to skip before the next spawn attempt.
     */
    private int remaining;
    private AbstractAnimatedWidget target;
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private static final String ID = "CL_00001634";
    
    public SpawnController(World2 w)
    {
        this.world = w;
    }
    
    public void tick()
    {
        if (this.world.isDaytime())
        {
            this.state = 0;
        }
        else if (this.state != 2)
        {
            if (this.state == 0)
            {
                float f = this.world.getBrightness(0.0f);

                // The event can only start while brightness is in the narrow window [0.5, 0.501].
                // Outside it, the state stays 0 and the check runs again next tick.
                if (f < 0.5D || f > 0.501D)
                {
                    return;
                }

                // One night in ten, on average, gets an event (state 1). Otherwise state 2 ends
                // the night with no event.
                this.state = this.world.rand.nextInt(10) == 0 ? 1 : 2;
                this.placed = false;

                if (this.state == 2)
                {
                    return;
                }
            }

            if (this.state != -1)
            {
                if (!this.placed)
                {
                    // Keeps searching every tick until a target and spawn point are found.
                    if (!this.isBlocked())
                    {
                        return;
                    }

                    this.placed = true;
                }

                if (this.remaining > 0)
                {
                    --this.remaining;
                }
                else
                {
                    // Setting this to 2 means two idle ticks follow, so a spawn is attempted every
                    // third tick. A failed trySpawn still uses up one of the 20 attempts.
                    this.remaining = 2;

                    if (this.timer > 0)
                    {
                        this.trySpawn();
                        --this.timer;
                    }
                    else
                    {
                        this.state = 2;
                    }
                }
            }
        }
    }

    private boolean isBlocked()
    {
        // Returns true at the first non-leaf entity whose target passes all checks. Later entities
        // are not looked at.
        for (AbstractHighlightWidget c : (List<AbstractHighlightWidget>) this.world.entities)
        {
            if (!c.isLeaf())
            {
                this.target = this.world.getController().getTarget(new GridPos(c), 1);

                // A target qualifies only with size at least 10, population at least 20 and age at
                // least 20.
                if (this.target != null && this.target.getSize() >= 10 && this.target.getPopulation() >= 20 && this.target.getAge() >= 20)
                {
                    GridPos center = this.target.getCenter();
                    float radius = this.target.getRadius();
                    boolean overlapping = false;

                    // pick a point on the edge that lies in no other target
                    for (int attempt = 0; attempt < 10; ++attempt)
                    {
                        float angle = this.world.rand.nextFloat() * 3.1415927F * 2.0F;
                        // Scaling by 0.9 keeps the point inside the edge. For example, radius 32
                        // and angle 0 give 28.8, which the int cast truncates to an offset of 28.
                        this.spawnX = center.getX() + (int) (MathUtil.cos(angle) * radius * 0.9D);
                        this.spawnY = center.getY();
                        this.spawnZ = center.getZ() + (int) (MathUtil.sin(angle) * radius * 0.9D);
                        overlapping = false;

                        for (AbstractAnimatedWidget other : (List<AbstractAnimatedWidget>) this.world.getController().getTargets())
                        {
                            if (other != this.target && other.isInside(new GridPos(this.spawnX, this.spawnY, this.spawnZ)))
                            {
                                overlapping = true;
                                break;
                            }
                        }

                        if (!overlapping)
                        {
                            break;
                        }
                    }

                    // If all 10 angles landed inside some other target, this entity is given up at
                    // once and the rest are not tried.
                    if (overlapping)
                    {
                        return false;
                    }

                    if (this.findSpawnPosition(new GridPos(this.spawnX, this.spawnY, this.spawnZ)) != null)
                    {
                        // Sets the counters so the first spawn attempt happens on the next
                        // eligible tick.
                        this.remaining = 0;
                        this.timer = 20;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private boolean trySpawn()
    {
        Point3 pos = this.findSpawnPosition(new GridPos(this.spawnX, this.spawnY, this.spawnZ));

        if (pos == null)
        {
            return false;
        }

        Invader invader;

        try
        {
            invader = new Invader(this.world);
            // Any exception while building the invader aborts only this attempt.
            invader.initialize(this.world.getDifficulty(new GridPos(invader)), (GroupData) null);
            invader.setVariant(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        invader.setPositionAndRotation(pos.x, pos.y, pos.z, this.world.rand.nextFloat() * 360.0F, 0.0F);
        this.world.spawnEntity(invader);
        // Ties the invader to the target's center and radius.
        invader.setHome(this.target.getCenter(), this.target.getRadius());
        return true;
    }

    private Point3 findSpawnPosition(GridPos pos)
    {
        for (int i = 0; i < 10; ++i)
        {
            // Offsets are x and z in [-8, 7] and y in [-3, 2]. A candidate must lie inside the
            // target and pass the on-ground spawn rule. After 10 misses the method returns null.
            GridPos candidate = pos.add(this.world.rand.nextInt(16) - 8, this.world.rand.nextInt(6) - 3, this.world.rand.nextInt(16) - 8);

            if (this.target.isInside(candidate) && SpawnRules.canSpawnAt(PlacementType.ON_GROUND, this.world, candidate))
            {
                return new Point3(candidate.getX(), candidate.getY(), candidate.getZ());
            }
        }

        return null;
    }
}
