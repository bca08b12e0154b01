/*
 * Flag whose isEnabled value is fixed at construction, separate from the initial value given to
 * the superclass.
 */
package unnamed;

public class ToggleOption extends TaggedFlag {

    private final boolean enabled8;
    private static final String typeId = "CL_00001949";

    public ToggleOption(int index, String name, boolean initialValue, boolean type) {
        super(index, name, initialValue);
        enabled8 = type;
    }

    public boolean isEnabled() {
        return enabled8;
    }

}
