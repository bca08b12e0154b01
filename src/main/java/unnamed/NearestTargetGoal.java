/*
 * Finds entities of the widget type inside a box around the host and keeps the first one after
 * sorting as a pending target. After a countdown of onDetach calls it hands that target to the
 * parent goal, marks the owner provoked and applies a speed modifier, which stop removes. While
 * chasing, the owner teleports randomly when a target that passes the check is close, or toward a
 * target that fails it and is far off.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

class NearestTargetGoal extends WanderGoal7 {
	private AbstractHighlightWidget target;
	private int cooldown;
    private int searchTicks;
	private ConfidenceCheck owner;
	private static final String CLASS_ID = "CL_00002221";
	final ConfidenceCheck mob;

public NearestTargetGoal(ConfidenceCheck entity)
{
    super(entity, AbstractHighlightWidget.class, true);
    this.mob = entity;
    owner = this.mob;
}

@Override
public boolean canUse()
{
    double distance = this.getTargetDistance();
    // The box grows by the target distance horizontally and by 4.0 vertically.
    List list = host.world.collectWithin(AbstractHighlightWidget.class, host.getBoundingBox().inflate(distance, 4.0D, distance), targetFilter);
    Collections.sort(list, comparator);

    if (list.isEmpty())
    {
        return false;
    }
    else
    {
        this.target = (AbstractHighlightWidget)list.get(0);
        return true;
    }
}

@Override
public void start()
{
    // With 5, the pending target is adopted on the fifth onDetach call.
    this.cooldown = 5;
    this.searchTicks = 0;
}

@Override
public void stop()
{
    this.target = null;
    this.owner.setProvoked(false);
    this.owner.getAttribute(EntityAttributes.movementSpeed).removeModifier(ConfidenceCheck.aggroModifier);
    super.stop();
}

@Override
public boolean canContinueToUse()
{
    if (this.target != null)
    {
        // A pending target that fails this check ends the goal.
        if (!ConfidenceCheck.access$100(this.owner, this.target))
        {
            return false;
        }

        this.owner.aggressive = true;
        this.owner.faceEntity(this.target, 10.0F, 10.0F);
        return true;
    }
    else
    {
        return super.canContinueToUse();
    }
}

@Override
public void onDetach()
{
    if (this.target != null)
    {
        // once the delay runs out, the pending target becomes the goal's target
        if (--this.cooldown <= 0)
        {
            // Moving the target into the parent field and clearing the pending one switches later
            // calls to the chase branch.
            super.target = this.target;
            this.target = null;
            super.start();
            this.owner.playSound(StringDecoder.decode("NjlmYjQ5NWU1MGJjNWEyY2U1OGZkMDQ2NDgxNWEyOWNjMjE1NmNjMTA3SOSC"), 1.0F, 1.0F);
            this.owner.setProvoked(true);
            this.owner.getAttribute(EntityAttributes.movementSpeed).applyModifier(ConfidenceCheck.aggroModifier);
        }
    }
    else
    {
        if (super.target != null)
        {
            if (super.target instanceof AbstractHighlightWidget && ConfidenceCheck.access$100(this.owner, (AbstractHighlightWidget)super.target))
            {
                // Distances are squared, so 16.0 means within 4 units.
                if (super.target.distanceSqTo(this.owner) < 16.0D)
                {
                    this.owner.teleportRandomly();
                }

                this.searchTicks = 0;
            }
            else if (super.target.distanceSqTo(this.owner) > 256.0D && this.searchTicks++ >= 30 && this.owner.teleportToEntity(super.target))
            {
                this.searchTicks = 0;
            }
        }

        super.onDetach();
    }
}
}
