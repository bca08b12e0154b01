/*
 * Immutable pair of a boolean flag and a text label, both fixed by the constructor.
 */
package unnamed;

public class LabeledFlag {
    public final boolean enabled;

    public final String label;

    private static final String __OBFID = "CL_00001915";

    public LabeledFlag(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
