/*
 * Adds up the nanoseconds over repeated start/stop pairs, and does nothing while
 * ProfilerHooks.enabled is false; a startTime of zero marks the timer as stopped.
 */
package unnamed;

public class ElapsedTimer
{
    public long startTime;
    public long elapsedTotal;

    public ElapsedTimer() {
        this.startTime = 0L;
        this.elapsedTotal = 0L;
    }

    public void start() {
        if (!ProfilerHooks.enabled) {
            return;
        }
        // A second start before stop keeps the earlier start time instead of restarting the timer.
        if (this.startTime == 0L) {
            this.startTime = System.nanoTime();
        }
    }

    public void stop() {
        if (!ProfilerHooks.enabled) {
            return;
        }
        if (this.startTime != 0L) {
            this.elapsedTotal += System.nanoTime() - this.startTime;
            this.startTime = 0L;
        }
    }

    final void reset() {
        this.elapsedTotal = 0L;
        this.startTime = 0L;
    }
}
