/*
 * Lets the mob act while its tier is positive or its emitter is close, remembers that emitter on
 * start, and on detach sets the tier from the remembered emitter's distance and region.
 */
package unnamed;

public class ValueRangeCheck extends AbstractSlot2
{
    WanderingMob2 context;
    ParticleEmitter emitter;
    private static final String registryId = "CL_00001614";

    public ValueRangeCheck(WanderingMob2 c)
    {
        this.context = c;
        this.setIndex(1);
    }

    @Override
    public boolean canUse()
    {
        ParticleEmitter c = this.context.getEmitter();
        // Squared distances: 9.0 is 3 units, so an emitter 2 units away (4.0) qualifies.
        return this.context.getTier() > 0 || (c != null && this.context.getDistanceSqToEntity(c) < 9.0);
    }

    @Override
    public void start()
    {
        this.context.getController().refresh();
        this.emitter = this.context.getEmitter();
    }

    @Override
    public void stop()
    {
        this.emitter = null;
    }

    @Override
    public void onDetach()
    {
        // stop clears the emitter, so a detach after stop gives tier -1.
        if (this.emitter == null)
        {
            this.context.setTier(-1);
        }
        else if (this.context.getDistanceSqToEntity(this.emitter) > 49.0)
        {
            this.context.setTier(-1);
        }
        else if (!this.context.getRegion().contains(this.emitter))
        {
            this.context.setTier(-1);
        }
        else
        {
            this.context.setTier(1);
        }
    }
}
