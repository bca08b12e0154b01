/*
 * A goal that draws the owner toward the nearest player within 10 units when that player holds the
 * item equal to entry in the main hand. start records where the player is and saves a navigator
 * flag, onDetach turns toward and walks to the player, and stop restores the flag and sets a
 * 100-call cooldown.
 */
package unnamed;

public class TimedAttackTask extends AbstractSlot2
{
    private AbstractSteeringTask owner;
    private double interval;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double lastDistance;
    private double maxDistance;
    private AbstractHighlightWidget target;
    private int counter;
    private boolean interruptible;
    private EntryRegistry5 entry;
    private boolean armed;
    private boolean blocked;

    private static final String CLASS_ID = "CL_00001616";

    public TimedAttackTask(AbstractSteeringTask owner, double interval, EntryRegistry5 entry, boolean armed)
    {
        this.owner = owner;
        this.interval = interval;
        this.entry = entry;
        this.armed = armed;
        this.setIndex(3);

        // start and stop cast the navigator to VoxelRayTracer, so any other navigator is rejected
        // here.
        if (!(owner.getNavigator() instanceof VoxelRayTracer))
        {
            throw new IllegalArgumentException(StringDecoder.decode("OTEwMWExNmRjMjQyNzViYmVmZjE3N2IwZThmZGMyODA1OGM5SOSC"));
        }
    }

    @Override
    public boolean canUse()
    {
        // Cooldown: with counter at 100, the next 100 calls each decrement and refuse, and the
        // 101st searches again.
        if (this.counter > 0)
        {
            --this.counter;
            return false;
        }
        else
        {
            this.target = this.owner.world.getNearestPlayer(this.owner, 10.0D);

            if (this.target == null)
            {
                return false;
            }
            else
            {
                ItemStack stack = this.target.getMainHandItem();
                // Item match is by identity with entry; an empty hand gives false.
                return stack == null ? false : stack.getItem() == this.entry;
            }
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        if (this.armed)
        {
            // 36 is a squared distance, so the checks run only within 6 units.
            if (this.owner.getDistanceSqToEntity(this.target) < 36.0D)
            {
                // stop once the target has moved away from where it was first seen
                if (this.target.getDistanceSq(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D)
                {
                    return false;
                }

                // or when the target turned too far since the last check
                if (Math.abs(this.target.pitch - this.lastDistance) > 5.0D || Math.abs(this.target.yaw - this.maxDistance) > 5.0D)
                {
                    return false;
                }
            }
            else
            {
                // While the player is farther away, the recorded spot follows them, so movement is
                // measured only after they come close.
                this.targetX = this.target.posX;
                this.targetY = this.target.posY;
                this.targetZ = this.target.posZ;
            }

            // Recorded on every armed call, so the turn check compares consecutive calls.
            this.lastDistance = this.target.pitch;
            this.maxDistance = this.target.yaw;
        }

        return this.canUse();
    }

    @Override
    public void start()
    {
        this.targetX = this.target.posX;
        this.targetY = this.target.posY;
        this.targetZ = this.target.posZ;
        this.interruptible = true;
        // Saved so stop can put the navigator flag back.
        this.blocked = ((VoxelRayTracer)this.owner.getNavigator()).isDone2();
        ((VoxelRayTracer)this.owner.getNavigator()).setFilled(false);
    }

    @Override
    public void stop()
    {
        this.target = null;
        this.owner.getNavigator().stop();
        this.counter = 100;
        this.interruptible = false;
        ((VoxelRayTracer)this.owner.getNavigator()).setFilled(this.blocked);
    }

    @Override
    public void onDetach()
    {
        this.owner.getRotationTracker().updateFromVec(this.target, 30.0F, this.owner.getLookPitchSpeed());

        // 6.25 is 2.5 squared: within 2.5 units the owner halts, otherwise it walks on with
        // interval passed to moveTo.
        if (this.owner.getDistanceSqToEntity(this.target) < 6.25D)
        {
            this.owner.getNavigator().stop();
        }
        else
        {
            this.owner.getNavigator().moveTo(this.target, this.interval);
        }
    }

    public boolean isInterruptible()
    {
        return this.interruptible;
    }
}
