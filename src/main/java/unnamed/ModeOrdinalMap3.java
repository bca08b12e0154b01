/*
 * Lookup table from each Direction constant's ordinal to a fixed number from 1 to 4, filled once
 * when the class is first initialized. The array is sized from Direction.values(), so every
 * ordinal is a valid index. Any ordinal not assigned stays 0. Each assignment sits in its own try
 * block, so a missing constant leaves its slot at 0 instead of stopping initialization.
 */
package unnamed;

final class ModeOrdinalMap3
{
    static final int[] ordinalMap;
    private static final String CLASS_ID = "CL_00002142";
    
    static {
        ordinalMap = new int[Direction.values().length];
        try {
            ModeOrdinalMap3.ordinalMap[Direction.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            ModeOrdinalMap3.ordinalMap[Direction.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            ModeOrdinalMap3.ordinalMap[Direction.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            ModeOrdinalMap3.ordinalMap[Direction.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
