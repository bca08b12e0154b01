package unnamed;

// Maps each OptionType ordinal to its switch case index; constants missing at runtime are skipped.
final class OrdinalLookup {
    /**
     * Indexed by ordinal and holds a case index from 1 to 17, or 0 for no case. For example, the
     * slot for OPTION_3's ordinal holds 3.
     */
    static final int[] ordinalMap;
    private static final String CLASS_ID = "CL_00000652";

    static {
        // Sized from the enum when the class loads, so every current ordinal is in range even if
        // constants are added. Entries never assigned stay 0, which matches none of the case
        // indices 1 to 17.
        ordinalMap = new int[OptionType.values().length];
        // Each constant gets its own try, so one missing constant leaves its slot at 0 and the
        // later mappings are still filled in.
        try {
            ordinalMap[OptionType.OPTION_1.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_2.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_3.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_4.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_5.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_6.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_7.ordinal()] = 7;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_8.ordinal()] = 8;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_9.ordinal()] = 9;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_10.ordinal()] = 10;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_11.ordinal()] = 11;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_12.ordinal()] = 12;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_13.ordinal()] = 13;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_14.ordinal()] = 14;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_15.ordinal()] = 15;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_16.ordinal()] = 16;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
        try {
            ordinalMap[OptionType.OPTION_17.ordinal()] = 17;
        }
        catch (NoSuchFieldError e) {
            // empty catch block
        }
    }
}
