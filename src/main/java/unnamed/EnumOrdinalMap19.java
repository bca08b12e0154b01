/*
 * Builds a table once, when the class loads, that turns each Category2 constant's ordinal into a
 * case number from 1 to 5.
 */
package unnamed;

// Lookup table from Category2 ordinals to switch case indices.
final class EnumOrdinalMap19 {
	/**
	 * Sized to the current count of Category2 constants; any slot not set below keeps the default
	 * 0.
	 */
	static final int[] ordinalMap = new int[Category2.values().length];
	private static final String classCode = "CL_00002427";

	static {
		// Each constant has its own try, so if one constant is missing at run time only its slot
		// stays 0 and the rest are still filled.
		try {
			ordinalMap[Category2.FIRST.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			ordinalMap[Category2.SECOND.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			ordinalMap[Category2.THIRD.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			ordinalMap[Category2.FOURTH.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			ordinalMap[Category2.FIFTH.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {
			;
		}

	}
}
