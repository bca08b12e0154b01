/*
 * Callback given a long time and a partial-tick fraction, returning a boolean.
 */
package unnamed;

public interface TickListener {
   boolean update(long time, float partialTicks);
}
