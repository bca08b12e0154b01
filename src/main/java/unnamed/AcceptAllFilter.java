/*
 * Filter whose resolveValue accepts every ItemStack by always returning true.
 */
package unnamed;

public class AcceptAllFilter extends EntryRegistry5 {
    private static final String classId = "CL_00000065";

    public boolean resolveValue(ItemStack itemStack) {
        return true;
    }
}
