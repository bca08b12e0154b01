/*
 * A task that, while its holder's depth is negative and a 1-in-400 roll succeeds, selects the
 * nearest other non-hidden ConfigHolder with negative depth near it. If there is none, it runs
 * only when TargetUtils.findTarget returns a position. After start, each onDetach call counts down
 * from 1000. Until then it follows the chosen ConfigHolder, or walks to fresh random positions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class WanderTask extends AbstractSlot2
{
    private ConfigHolder anchorPos;
    private ParticleEmitter target;
    private double range;
    private int cooldown;
    private static final String TAG = "CL_00001605";

    public WanderTask(ConfigHolder anchor, double range)
    {
        this.anchorPos = anchor;
        this.range = range;
        this.setIndex(1);
    }

    @Override
    public boolean canUse()
    {
        if (this.anchorPos.getDepth() >= 0)
        {
            return false;
        }
        else if (this.anchorPos.getRandom().nextInt(400) != 0)
        {
            return false;
        }
        else
        {
            List list = this.anchorPos.world.getEntities(ConfigHolder.class, this.anchorPos.getBoundingBox().inflate(6.0D, 3.0D, 6.0D));
            // Starting at Double.MAX_VALUE lets the first qualifying candidate win, and the <=
            // test hands ties to the later entry in list order.
            double annoyance = Double.MAX_VALUE;
            Iterator dist = list.iterator();

            while (dist.hasNext())
            {
                ConfigHolder mobStat = (ConfigHolder)dist.next();

                if (mobStat != this.anchorPos && !mobStat.isHidden() && mobStat.getDepth() < 0)
                {
                    double dist1 = mobStat.distanceTo(this.anchorPos);

                    if (dist1 <= annoyance)
                    {
                        annoyance = dist1;
                        this.target = mobStat;
                    }
                }
            }

            if (this.target == null)
            {
                Vec32 position = TargetUtils.findTarget(this.anchorPos, 16, 3);

                // This position only proves one exists and is then discarded; onDetach asks for a
                // new one.
                if (position == null)
                {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        return this.cooldown > 0;
    }

    @Override
    public void start()
    {
        if (this.target != null)
        {
            // The busy flag is set only when following a ConfigHolder, but stop clears it in every
            // case.
            this.anchorPos.setBusy(true);
        }

        // canContinueToUse stays true until onDetach has decremented this to zero, so the task
        // lasts 1000 calls.
        this.cooldown = 1000;
    }

    @Override
    public void stop()
    {
        this.anchorPos.setBusy(false);
        this.target = null;
    }

    @Override
    public void onDetach()
    {
        --this.cooldown;

        if (this.target != null)
        {
            // Within 4 units no new path is issued, so the holder stops near its target instead of
            // pushing into it.
            if (this.anchorPos.distanceTo(this.target) > 4.0D)
            {
                this.anchorPos.getNavigator().moveTo(this.target, this.range);
            }
        }
        else if (this.anchorPos.getNavigator().isDone())
        {
            Vec32 position = TargetUtils.findTarget(this.anchorPos, 16, 3);

            if (position == null)
            {
                return;
            }

            this.anchorPos.getNavigator().moveTo(position.xCoord, position.yCoord, position.zCoord, this.range);
        }
    }
}
