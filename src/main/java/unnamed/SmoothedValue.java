/*
 * Turns elapsed real time into progress scaled by baseValue and multiplier. Each update call
 * splits that progress into whole steps, capped at 10, and a fractional remainder. The elapsed
 * seconds are corrected by a smoothed ratio of AppBootstrap.getSystemTime deltas to nanoTime
 * milliseconds, measured over windows longer than one second.
 */
package unnamed;

public class SmoothedValue
{
    float baseValue;
    private double lastSeconds;
    public int wholeSteps;
    public float velocity;
    public float multiplier = 1.0F;
    public float currentValue;
    private long lastTime;
    private long windowStart;
    private long windowMillis;
    private double smoothedRatio = 1.0D;
    private static final String CLASS_ID = "CL_00000658";
    
    public SmoothedValue(final float base) {
        this.baseValue = base;
        this.lastTime = AppBootstrap.getSystemTime();
        this.windowStart = System.nanoTime() / 1000000L;
    }
    
    public void update() {
        final long now = AppBootstrap.getSystemTime();
        final long proposedInterval = now - this.lastTime;
        final long nowMillis = System.nanoTime() / 1000000L;
        final double nowSeconds = nowMillis / 1000.0;
        // An interval outside 0..1000 ms resets lastSeconds, so that jump adds no progress.
        if (proposedInterval <= 1000L && proposedInterval >= 0L) {
            this.windowMillis += proposedInterval;
            if (this.windowMillis > 1000L) {
                final long windowSpan = nowMillis - this.windowStart;
                final double actualWindowRatio = this.windowMillis / (double)windowSpan;
                // Moves the ratio 20% toward the measured value, so 1.0 toward 1.1 gives 1.02.
                this.smoothedRatio += (actualWindowRatio - this.smoothedRatio) * 0.20000000298023224;
                this.windowStart = nowMillis;
                this.windowMillis = 0L;
            }
            if (this.windowMillis < 0L) {
                this.windowStart = nowMillis;
            }
        }
        else {
            this.lastSeconds = nowSeconds;
        }
        this.lastTime = now;
        double rawAmount = (nowSeconds - this.lastSeconds) * this.smoothedRatio;
        this.lastSeconds = nowSeconds;
        final double maxAmount = MathUtil.clamp(rawAmount, 0.0, 1.0);
        this.currentValue = (float)(this.currentValue + maxAmount * this.multiplier * this.baseValue);
        // A currentValue of 2.7 gives 2 whole steps and keeps 0.7.
        this.wholeSteps = (int)this.currentValue;
        this.currentValue -= this.wholeSteps;
        // The cap applies after the remainder is taken, so any steps above 10 are dropped.
        if (this.wholeSteps > 10) {
            this.wholeSteps = 10;
        }
        this.velocity = this.currentValue;
    }
}
