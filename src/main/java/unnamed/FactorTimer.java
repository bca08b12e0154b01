/*
 * Keeps a float factor that update moves through AnimationUtil.animate, given the target and the
 * milliseconds since the previous call.
 */
package unnamed;

public class FactorTimer 
{
    private float factor;

    private long lastTime;

    public FactorTimer(float factor)
    {
        this.factor = factor;
    }

    public void update(float ticks, final int factor)
    {
        long now = System.currentTimeMillis();
        // lastTime starts at zero, so the first call sees the whole epoch time as elapsed.
        long elapsed = now - this.lastTime;
        this.lastTime = now;
        this.factor = AnimationUtil.animate(ticks, this.factor, elapsed, factor);
    }
    
    public float getFactor()
    {
        return this.factor;
    }

    public void setFactor(int factor)
    {
        this.factor = factor;
    }
}
