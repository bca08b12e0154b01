/*
 * Measures wall-clock milliseconds since the last reset().
 */
package unnamed;

public class Timer2 {
    /**
     * Stays -1 until reset(), so elapsed() returns the current time plus one.
     */
    private long startTime = -1;

    /**
     * With 1500f, this is true 1.5 seconds after reset().
     */
    public boolean hasElapsed(float f) {
        return elapsed()>=f;
    }

    public long elapsed() {
        return now()-startTime;
    }

    public void reset() {
        startTime = now();
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
