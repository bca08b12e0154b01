/*
 * Fills, once when the class loads, three int tables indexed by enum ordinal that map chosen
 * constants of Directions, Direction and Blocks3 to case numbers counting up from 1; every other
 * slot stays 0.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over these enums.
final class SwitchMaps2 {
	static final int[] modeOrdinals;
	static final int[] itemKindOrdinals;
	static final int[] eventTypeOrdinals;
	private static final String classTag = "CL_00002322";

	static {
		// Sizing from values().length makes every constant's ordinal a valid index.
		eventTypeOrdinals = new int[Directions.values().length];

		try {
			// If this constant is missing at run time, the NoSuchFieldError is swallowed and the
			// slot keeps 0, so class initialization still succeeds.
			eventTypeOrdinals[Directions.logger.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			eventTypeOrdinals[Directions.ResourceLocation3.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}

		itemKindOrdinals = new int[Direction.values().length];

		try {
			itemKindOrdinals[Direction.classId.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			itemKindOrdinals[Direction.secondKind.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			itemKindOrdinals[Direction.thirdKind.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			itemKindOrdinals[Direction.fourthKind.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			itemKindOrdinals[Direction.ResourceLocation3.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			itemKindOrdinals[Direction.logger.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {
		}

		// Blocks3 constants get 1 to 3 in the order assigned below.
		modeOrdinals = new int[Blocks3.values().length];

		try {
			modeOrdinals[Blocks3.logger.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			modeOrdinals[Blocks3.ResourceLocation3.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			modeOrdinals[Blocks3.classId.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
