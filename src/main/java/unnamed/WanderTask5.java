/*
 * Drives a young owner (negative age) toward a nearby PassiveCreature whose growing age is
 * positive. shouldExecute picks the target, start rolls a random timer and clears the path,
 * onDetach looks at the target and may move toward it, and reset drops the target.
 */
package unnamed;

import java.util.List;

public class WanderTask5 extends AbstractSlot2
{
    private ConfigHolder owner;
    private PassiveCreature target;
    private int timer;
    private boolean moved;
    private static final String CLASS_ID = "CL_00001615";

    public WanderTask5(ConfigHolder config)
    {
        this.owner = config;
        this.setIndex(3);
    }

    @Override
    public boolean shouldExecute()
    {
        // Only owners with negative age qualify; zero or more returns false.
        if (this.owner.getAge() >= 0) return false;
        else if (!this.owner.world.isActive()) return false;
        else
        {
        	// The search box grows by 6 horizontally and 2 vertically on each side.
        	List list = this.owner.world.getEntitiesInBox(PassiveCreature.class, this.owner.getBoundingBox().expand(6.0, 2.0, 6.0));

            if (list.isEmpty())
            {
                return false;
            }
            else
            {
            	// The first creature in list order with positive growing age becomes the target.
            	for (Object o: list)
            		if (((PassiveCreature) o).getGrowingAge() > 0) {
					this.target = (PassiveCreature) o;
					break;
				}
            	
                return this.target != null;
            }
        }
    }

    @Override
    public boolean shouldContinue()
    {
        return this.target.getGrowingAge() > 0;
    }

    @Override
    public void start()
    {
        // The timer falls in 0 to 319 and is matched against the target's growing age in onDetach.
        this.timer = this.owner.getRandom().nextInt(320);
        this.moved = false;
        this.owner.getNavigator().clearPath();
    }

    @Override
    public void reset()
    {
        this.target = null;
        this.owner.getNavigator().clearPath();
    }

    @Override
    public void onDetach()
    {
        this.owner.getLookHelper().lookAt(this.target, 30.0F, 30.0F);

        // Start walking towards the target once its age matches the random timer
        if (this.target.getGrowingAge() == this.timer)
        {
            this.owner.getNavigator().moveTo(this.target, 0.5D);
            this.moved = true;
        }

        // Squared distance under 4.0 means a true distance under 2.0, counted only after moving
        // began.
        if (this.moved && this.owner.distanceSqTo(this.target) < 4.0D)
        {
            this.target.setActive(false);
            this.owner.getNavigator().clearPath();
        }
    }
}
