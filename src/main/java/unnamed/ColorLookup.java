/*
 * Maps a value and a factor to a color through a shared 256 by 256 table that setColorTable can
 * replace.
 */
package unnamed;

public class ColorLookup {
    private static int[] colorTable = new int[65536];
    private static final String classId = "CL_00000135";

    public static void setColorTable(int[] table) {
        colorTable = table;
    }

    /**
     * For example, value 0.5 and factor 1 give 127 << 8 | 127 = 32639.
     */
    public static int lookupColor(double value, double factor) {
        // 256x256 table: row from (1 - factor * value), column from (1 - value)
        return colorTable[(int) ((1.0 - factor * value) * 255.0) << 8 | (int) ((1.0 - value) * 255.0)];
    }

    public static int getPrimaryMask(){
        return 6396257;
    }
    public static int getSecondaryMask(){
        return 8431445;
    }
    public static int getTertiaryMask(){
        return 4764952;
    }
}
