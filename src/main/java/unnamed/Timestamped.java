/*
 * Adds a timestamp, a total count and indexed counts to Refreshable2.
 */
package unnamed;

public interface Timestamped extends Refreshable2
{
   public abstract long getTimestamp();
   public abstract int getCount();
   public abstract int getCountAt(int i);
}
