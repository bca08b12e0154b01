package unnamed;

// Switch lookup table: maps each StreamState ordinal to its case number.
final class EnumOrdinalMap18 {
    /**
     * Sized from the enum when the class loads, so every ordinal is a valid index. Any constant
     * not assigned below keeps 0, which matches no case and falls to the default branch.
     */
    static final int[] ordinalMap = new int[StreamState.values().length];
    private static final String ordinalMapId = "CL_00001821";

    static {
        // Each constant has its own try so that a constant absent from StreamState at run time
        // throws NoSuchFieldError for that entry alone. Its slot stays 0 and the later entries are
        // still filled.
        try {
            // Case numbers start at 1 because 0 stands for no case.
            ordinalMap[StreamState.FIRST_STATE.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.SECOND_STATE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.THIRD_STATE.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.FOURTH_STATE.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.FIFTH_STATE.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.SIXTH_STATE.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.SEVENTH_STATE.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.EIGHTH_STATE.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.NINTH_STATE.ordinal()] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.TENTH_STATE.ordinal()] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.ELEVENTH_STATE.ordinal()] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            ordinalMap[StreamState.TWELFTH_STATE.ordinal()] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
