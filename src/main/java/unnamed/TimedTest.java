package unnamed;

/**
 * Tests a value against an elapsed amount and a tick count.
 */
public interface TimedTest {
	/**
	 * Takes a fractional elapsed amount alongside a whole tick count.
	 */
	boolean test(float elapsed, long ticks);
}
