/*
 * Makes an owner turn its gaze toward a nearby entity for a short while. canUse passes a random
 * chance check and then finds the nearest target, and start sets a countdown. Each onDetach call
 * aims the rotation tracker at the target and decrements that countdown. canContinueToUse checks
 * the countdown, whether the target is alive and whether it is in range, and stop clears the
 * target.
 */
package unnamed;

/**
 * Task that, with a small chance each check, makes its owner look at the nearest
 * entity of the given class within range for a short, random time.
 */
public class SpawnGroupEntry extends AbstractSlot2
{
    protected AbstractGenome context;
    protected AbstractAnimatedWidget target;
    protected float range;
    private int cooldown;
    private float mutationRate;
    protected Class targetClass;
    private static final String CLASS_TAG = "CL_00001592";
    
    public SpawnGroupEntry(AbstractGenome context, Class targetClass, float range)
    {
        this.context = context;
        this.targetClass = targetClass;
        this.range = range;
        // With the default rate of 0.02, canUse succeeds on about 2% of checks.
        this.mutationRate = 0.02F;
        this.setIndex(2);
    }
    
    public SpawnGroupEntry(AbstractGenome context, Class targetClass, float range, float mutationRate)
    {
        this.context = context;
        this.targetClass = targetClass;
        this.range = range;
        this.mutationRate = mutationRate;
        this.setIndex(2);
    }
    
    @Override
    public boolean canUse()
    {
        // nextFloat returns a value in [0, 1), so a rate of 0.02 lets only draws below 0.02
        // through.
        if (this.context.getRandom().nextFloat() >= this.mutationRate)
        {
            return false;
        }
        else {
            if (this.context.getTarget() != null) {
                this.target = this.context.getTarget();
            }
            if (this.targetClass == AbstractHighlightWidget.class)
            {
                this.target = this.context.world.getNearestPlayer((AbstractAnimatedWidget)this.context, (double)this.range);
            }
            else
            {
                // The box grows by range horizontally but by a fixed 3 vertically, so vertical
                // reach does not scale with range.
                this.target = this.context.world.getNearestEntity(this.targetClass, this.context.getBoundingBox().inflate((double)this.range, 3.0D, (double)this.range), this.context);
            }
            return this.target != null;
        }
    }
    
    @Override
    public boolean canContinueToUse()
    {
        // Stop when the target is dead, out of range (squared distance) or the look time ran out.
        return !this.target.isAlive() ? false : (this.context.getDistanceSqToEntity(this.target) > this.range * this.range ? false : this.cooldown > 0);
    }
    
    @Override
    public void start()
    {
        // nextInt(40) yields 0 to 39, giving a countdown of 40 to 79 calls.
        this.cooldown = 40 + this.context.getRandom().nextInt(40);
    }
    
    @Override
    public void stop()
    {
        this.target = null;
    }
    
    @Override
    public void onDetach()
    {
        // Aims at eye height rather than feet, so the owner meets the target's face.
        this.context.getRotationTracker().setPositionAndRotation(this.target.posX, this.target.posY + this.target.getEyeHeight(), this.target.posZ, 10.0F, this.context.getLookPitchSpeed());
        // Once this reaches 0, canContinueToUse returns false.
        --this.cooldown;
    }
}
