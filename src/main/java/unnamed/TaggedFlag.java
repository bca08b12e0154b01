/*
 * Holds an index, a name and an enabled flag, each final and set once by the constructor, then
 * read back through plain getters.
 */
package unnamed;

public class TaggedFlag {
    private final int index;
    private final String name;
    private final boolean enabled;
    private static final String CLASS_ID = "CL_00001945";

    /**
     * No argument is checked, so a null name is stored and returned as is.
     */
    public TaggedFlag(int index, String name, boolean enabled) {
        this.index = index;
        this.name = name;
        this.enabled = enabled;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
