package unnamed;

public abstract class AbstractTimedTask extends AbstractGenome implements Getter {

    private static final String CLASS_ID = "CL_00001653";

    @Override
    public boolean canStart()
    {
        return world.isAreaClear(getBounds(), this);
    }

    @Override
    public int getTimeout()
    {
        return 120;
    }

    @Override
    public boolean isReflective()
    {
        return true;
    }
    @Override
    public boolean isPersistent()
    {
        return true;
    }

    @Override
    protected boolean isInterruptible()
    {
        return true;
    }

    @Override
    public boolean isFinite()
    {
        return false;
    }

    @Override
    protected int getDelay(final AbstractHighlightWidget context)
    {
        // nextInt(3) yields 0 to 2, so the delay is 1 to 3.
        return 1 + world.random.nextInt(3);
    }

    public AbstractTimedTask(final World2 world)
    {
        super(world);
    }

    @Override
    public void updateState()
    {
        // Read before super.updateState() so the countdown continues from the previous value and
        // overwrites whatever the superclass set.
        int ticks = getTicks();
        super.updateState();

        // counts down while active and not safe; at -20 the counter resets and a penalty is applied
        if (isActive() && !isSafe())
        {
            ticks--;
            setTicks(ticks);
            // Counting from 300 the penalty comes after 320 calls; after the reset to 0 it repeats
            // every 20 calls.
            if (getTicks() == -20)
            {
                setTicks(0);
                applyPenalty(PenaltyType.TIMEOUT, 2.0F);
            }
        }
        else
        {
            setTicks(300);
        }

    }
}
