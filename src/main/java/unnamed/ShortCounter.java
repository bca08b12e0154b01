/*
 * Adds a long count, a lowest short and per-value lookup to Refreshable2.
 */
package unnamed;

public interface ShortCounter extends Refreshable2
{
	long count();

	short lowest();

	short valueAt( short value );
}
