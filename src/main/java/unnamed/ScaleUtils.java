/*
 * Copies a Measurable's total-per-count ratio and unit name into shared static fields, along with
 * a fixed size; each configure call overwrites them for every reader.
 */
package unnamed;

public final class ScaleUtils {

    public static float scale;
    public static int size;
    public static String label;
    public static boolean visible;
    private static final String classId = "CL_00000941";

    public static void configure(Measurable measurable, boolean visibleFlag) {
        scale = measurable.getTotal() / measurable.getCount();
        size = 100;
        label = measurable.getUnit().getName();
        visible = visibleFlag;
    }
}
