/*
 * Exposes a tick count to read and set, plus a budget value.
 */
package unnamed;

public interface TickSource extends Refreshable2 {
   long getTicks();

   long getBudget();

   long setTicks(long ticks);
}
