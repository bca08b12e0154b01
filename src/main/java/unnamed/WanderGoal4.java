/*
 * Makes the steering task chase and strike its current target. canUse accepts a living target, of
 * targetClass when one is set, and builds a path that start hands to the navigator. Each onDetach
 * call turns toward the target, re-paths on a randomized, distance-scaled delay, and attacks once
 * within reach, at most every 20 calls. stop halts navigation.
 */
package unnamed;

public class WanderGoal4 extends AbstractSlot2
{
    World2 world;
    protected AbstractSteeringTask task;
    int timer;
    double radius;
    /**
     * When true, the goal continues while the target is within range instead of until navigation
     * finishes, and re-pathing skips the sight check.
     */
    boolean flag;
    Path path;
    /**
     * Null accepts any target type.
     */
    Class targetClass;

    /** Determines amount of ticks the entity has to wait. */
    private int waitTicks;
    /**
     * Target position at the last re-path; all three are zero until first set, which forces an
     * immediate re-path.
     */
    private double homeX;
    private double homeY;
    private double homeZ;

    private static final String ID = "CL_00001595";

    public WanderGoal4(AbstractSteeringTask task, Class targetClass, double radius, boolean flag)
    {
    	this(task, radius, flag);
    	this.targetClass = targetClass;
    }
    
    public WanderGoal4(AbstractSteeringTask task, double radius, boolean flag)
    {
        this.task = task;
        this.world = task.world;
        this.radius = radius;
        this.flag = flag;
        this.setIndex(3);
    }

	@Override
	public boolean canUse() {
        ParticleEmitter c = task.getTarget();
        if(c==null)
        	return false;
        if(!c.isAlive())
        	return false;
        
        if(targetClass!=null && !targetClass.isAssignableFrom(c.getClass()))
        	return false;
		// Stored for start(); without a path the goal is not used.
		this.path = task.getNavigator().createPath(c);
        return this.path!=null;
	}
	@Override
	public boolean canContinueToUse() {
        ParticleEmitter c = task.getTarget();
        if(c==null)
        	return false;
        if(!c.isAlive())
        	return false;

        if(!flag)
            return !task.getNavigator().isDone();
        else
            return task.isWithinRange(new Vec3(c));
	}
    
	@Override
	public void start() {
		task.getNavigator().moveTo(path, radius);
		
        // Zero lets the first update re-path at once.
        waitTicks = 0;
    }
	
	@Override
	public void stop()
    {
		task.getNavigator().stop();
    }
	
    /**
     * Updates the task
     */
    @Override
    public void onDetach()
    {
        ParticleEmitter c = task.getTarget();

		task.getRotationTracker().updateFromVec(c, 30f, 30f);
        double d = task.getDistanceSq(c.posX, c.getBoundingBox().minY, c.posZ);

        double d1 = this.getFollowDistance(c);

        {
            --waitTicks;

            // A re-path also needs the target to have moved at least one unit, since squared
            // distance ≥ 1, or a 5% random chance.
            if ((flag || task.getSenses().include(c)) && waitTicks <= 0 && (homeX == 0 && homeY == 0 && homeZ == 0 || c.getDistanceSq(homeX, homeY, homeZ) >= 1 || task.getRandom().nextFloat() < 0.05f)) 
            {
                homeX = c.posX;
                homeY = c.getBoundingBox().minY;
                homeZ = c.posZ;
                
            	
                // Base delay 4 to 10; e.g. d = 1500 exceeds 1024, giving 14 to 20.
                this.waitTicks = 4 + task.getRandom().nextInt(7);

                if (d > 16 * 16 * 4)
                    waitTicks += 10;
                else if (d > 16 * 16)
                    waitTicks += 5;
                
                if (!task.getNavigator().moveTo(c, radius))
                {
                    waitTicks += 15;
                }
            }
        }

        timer = Math.max(this.timer - 1, 0);

        // d is the squared distance to the target's feet.
        if (d <= d1 && timer<=0)
        {
        	timer = 20;
        	
    		if(task.getMainHandItem()!=null)
    			task.swingArm();
        	
            task.attackEntityAsMob(c);
        }
    }




    protected double getFollowDistance(ParticleEmitter other)
    {
        // Width 0.6 for both gives 1.2 * 1.2 + 0.6 = 2.04.
        return task.width * 2f * task.width * 2f + other.width;
    }
}
