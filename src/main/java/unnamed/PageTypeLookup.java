/*
 * Builds a table indexed by Direction ordinal that gives NORTH, SOUTH, WEST and EAST the numbers 1
 * to 4; any other direction keeps 0.
 */
package unnamed;

final class PageTypeLookup
{
	// Maps a horizontal direction's ordinal to its switch case number
	static final int[] switchMap = new int[Direction.values().length];
	private static final String classLabel = "CL_00002468";

	static
	{
		// If a constant is missing at run time, its NoSuchFieldError is caught and its slot stays
		// 0.
		try {
			switchMap[Direction.NORTH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[Direction.SOUTH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[Direction.WEST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[Direction.EAST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
