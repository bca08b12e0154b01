package unnamed;

public abstract class AbstractTimedTask extends AbstractGenome implements Hue {

    private static final String CLASS_ID = "CL_00001653";

    @Override
    public boolean isSpawned()
    {
        return world.isAreaClear(getBoundingBox(), this);
    }

    @Override
    public int getTalkInterval()
    {
        return 120;
    }

    @Override
    public boolean canStart()
    {
        return true;
    }
    public boolean isPersistent()
    {
        return true;
    }

    @Override
    protected boolean canDespawn()
    {
        return true;
    }

    public boolean isFinite()
    {
        return false;
    }

    @Override
    protected int getSpawnCount(final AbstractHighlightWidget context)
    {
        // nextInt(3) yields 0 to 2, so the delay is 1 to 3.
        return 1 + world.random.nextInt(3);
    }

    /** Ticks of air left out of water (300 when in water); at -20 the mob drowns a little. */
    private int air = 300;

    public int getTicks()
    {
        return air;
    }

    public void setTicks(int air)
    {
        this.air = air;
    }

    public AbstractTimedTask(final World2 world)
    {
        super(world);
    }

    @Override
    public void tick()
    {
        // Read before super.updateState() so the countdown continues from the previous value and
        // overwrites whatever the superclass set.
        int ticks = getTicks();
        super.tick();

        // counts down while active and not safe; at -20 the counter resets and a penalty is applied
        if (isAlive() && !isInWater())
        {
            ticks--;
            setTicks(ticks);
            // Counting from 300 the penalty comes after 320 calls; after the reset to 0 it repeats
            // every 20 calls.
            if (getTicks() == -20)
            {
                setTicks(0);
                reduceDamage(StyleModifier.DROWN, 2.0F);
            }
        }
        else
        {
            setTicks(300);
        }

    }
}
