/*
 * Models a square region on the x/z plane, centred at (minValue, maxValue), whose side length
 * getProgress() can move linearly from limit to threshold over a timed span. Each edge lies half
 * the current size from the centre and is clamped to plus or minus index. The overlap and distance
 * checks read those clamped edges. Most setters push the new value to every registered RenderOps
 * over a copy of the list. getProgress ends a finished transition itself by calling setLimit,
 * which also notifies the listeners.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class Particle3
{
    /**
     * Raw list of RenderOps listeners, only ever read through the copy made by getOperations.
     */
    private final List        operations = Lists.newArrayList();
    private double            minValue;
    private double            maxValue;
    /**
     * Size when the current transition began; equal to threshold when no transition runs.
     */
    private double            limit;
    private double            threshold;
    /**
     * End time of the transition in milliseconds; lastUpdate holds its start.
     */
    private long              startTime;
    private long              lastUpdate;
    private int               index;
    private double            speed;
    private double            radius;
    private int               layer;
    private int               slot;
    private static final String __OBFID = "CL_00002012";

    /**
     * The initial size of 60000000 puts each half-size of 30000000 past index, so every edge
     * starts clamped to plus or minus 29999984.
     */
    public Particle3()
    {
        minValue = 0.0D;
        maxValue = 0.0D;
        limit = 60000000D;
        threshold = limit;
        index = 29999984;
        speed = 0.2D;
        radius = 5D;
        layer = 15;
        slot = 5;
    }

    /**
     * Treats the vector as a unit cell from x to x+1 and z to z+1; strict comparisons mean a cell
     * that only touches an edge does not overlap.
     */
    public boolean overlaps(Vec3 c)
    {
        return c.getX() + 1 > getLowerBound() && c.getX() < getUpperBound() && c.getZ() + 1 > getLowerLimit() && c.getZ() < getUpperLimit();
    }

    public boolean overlaps(IntPair c)
    {
        return c.getLeftLimit() > getLowerBound() && c.getLeftShifted() < getUpperBound() && c.getRightLimit() > getLowerLimit() && c.getRightShifted() < getUpperLimit();
    }

    /**
     * Strict comparisons: a box whose face lies exactly on an edge counts as outside.
     */
    public boolean overlaps(BoundingBox c)
    {
        return c.maxX > getLowerBound() && c.minX < getUpperBound() && c.maxZ > getLowerLimit() && c.minZ < getUpperLimit();
    }

    public double computeDistance(AbstractAnimatedWidget c)
    {
        return computeDistance(c.posX, c.posZ);
    }

    /**
     * Distance from point (d as x, d1 as z) to the nearest edge, negative when outside; centre 0
     * and size 10 give edges -5..5, and (3, -4) yields min(8, 2, 1, 9) = 1.
     */
    public double computeDistance(double d, double d1)
    {
        double d2 = d1 - getLowerLimit();
        double d3 = getUpperLimit() - d1;
        return Math.min(Math.min(Math.min(d - getLowerBound(), getUpperBound() - d), d2), d3);
    }

    /**
     * BELOW means the size is shrinking (target smaller than start), ABOVE growing.
     */
    public Mode getMode()
    {
        return threshold < limit ? Mode.BELOW : threshold > limit ? Mode.ABOVE : Mode.EQUAL;
    }

    /**
     * Centre 0 and size 10 give -5; a result below -index is raised to -index.
     */
    public double getLowerBound()
    {
        double d = getMinValue() - getProgress() / 2D;
        if (d < (double)(-index))
        {
            d = -index;
        }

        return d;
    }

    public double getLowerLimit()
    {
        double d = getMaxValue() - getProgress() / 2D;
        if (d < (double)(-index))
        {
            d = -index;
        }

        return d;
    }

    public double getUpperBound()
    {
        double d = getMinValue() + getProgress() / 2D;
        if (d > (double)index)
        {
            d = index;
        }

        return d;
    }

    public double getUpperLimit()
    {
        double d = getMaxValue() + getProgress() / 2D;
        if (d > (double)index)
        {
            d = index;
        }

        return d;
    }

    public double getMinValue()
    {
        return minValue;
    }

    public double getMaxValue()
    {
        return maxValue;
    }

    public void moveTo(double d, double d1)
    {
        minValue = d;
        maxValue = d1;

        for (Object obj : getOperations())
        {
            ((RenderOps)obj).moveTo(this, minValue, maxValue);
        }
    }

    /**
     * Starts a transition from d to d1 lasting l milliseconds, beginning now.
     */
    public void fadeTo(double d, double d1, long l)
    {
        limit = d;
        threshold = d1;
        lastUpdate = System.currentTimeMillis();
        startTime = lastUpdate + l;

        for (Object obj : getOperations())
        {
            ((RenderOps)obj).fadeTo(this, d, d1, l);
        }
    }

    public double getProgress()
    {
        // while a transition runs, interpolate linearly from limit to threshold
        if (getMode() != Mode.EQUAL)
        {
            // Fraction of the span elapsed, computed in float; a zero-length span gives infinity
            // or NaN, both failing the test below, so the target applies at once.
            double d = (float)(System.currentTimeMillis() - lastUpdate) / (float)(startTime - lastUpdate);
            if (d < 1.0D)
            {
                // Start 100, target 50, span 10000 ms, 2500 ms elapsed: d = 0.25, size 100 - 50 *
                // 0.25 = 87.5.
                return limit + (threshold - limit) * d;
            }

            // Finishes the transition, resetting mode to EQUAL and notifying listeners via
            // scaleBy.
            setLimit(threshold);
        }

        return limit;
    }

    public long getRemainingTime()
    {
        return getMode() != Mode.EQUAL ? startTime - System.currentTimeMillis() : 0L;
    }

    public double getThreshold()
    {
        return threshold;
    }

    /**
     * Applies a size at once, cancelling any running transition, since start, target and both
     * times are made equal.
     */
    public void setLimit(double d)
    {
        limit = d;
        threshold = d;
        lastUpdate = startTime = System.currentTimeMillis();

        for (Object obj : getOperations())
        {
            ((RenderOps)obj).scaleBy(this, d);
        }
    }

    /** = setLimit: the size at once. */
    public void scaleBy(double d)
    {
        setLimit(d);
    }

    /** = setSlot (warning time). */
    public void setColor(int i)
    {
        setSlot(i);
    }

    /** = setSpeed (damage per block). */
    public void setDelay(double d)
    {
        setSpeed(d);
    }

    /** = setRadius (safe zone). */
    public void setWidth(double d)
    {
        setRadius(d);
    }

    /**
     * A copy, so a listener callback that adds an operation cannot disturb the loop in progress.
     */
    protected List getOperations()
    {
        return Lists.newArrayList(operations);
    }

    public void addOperation(RenderOps c)
    {
        operations.add(c);
    }

    /**
     * Unlike the other setters, changing the clamp notifies no listener.
     */
    public void setIndex(int i)
    {
        index = i;
    }

    public int getIndex()
    {
        return index;
    }

    public double getRadius()
    {
        return radius;
    }

    public void setRadius(double d)
    {
        radius = d;

        for (Object obj : getOperations())
        {
            ((RenderOps)obj).setWidth(this, radius);
        }
    }

    public double getSpeed()
    {
        return speed;
    }

    public void setSpeed(double d)
    {
        speed = d;

        for (Object obj : getOperations())
        {
            ((RenderOps)obj).setDelay(this, d);
        }
    }

    /**
     * Size change per millisecond; 100 to 50 over 10000 ms gives 0.005, and zero once start and
     * end times match.
     */
    public double getRate()
    {
        return startTime == lastUpdate ? 0.0D : Math.abs(limit - threshold) / (startTime - lastUpdate);
    }

    public int getLayer()
    {
        return layer;
    }

    public void setLayer(int i)
    {
        layer = i;

        for (Object obj : getOperations())
        {
            ((RenderOps)obj).setLayer(this, layer);
        }
    }

    public int getSlot()
    {
        return slot;
    }

    public void setSlot(int i)
    {
        slot = i;

        for (Object obj : getOperations())
        {
            ((RenderOps)obj).setColor(this, i);
        }
    }
}
