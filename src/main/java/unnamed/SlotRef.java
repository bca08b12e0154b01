/*
 * Immutable holder pairing an ElementCollection owner with an int index and an int count, read
 * back only through getters.
 */
package unnamed;

public class SlotRef {
    private final int index;
    private final ElementCollection owner;
    private final int count;
    private static final String CLASS_ID = "CL_00000627";

    /**
     * Stores the arguments as given, without range or null checks.
     */
    public SlotRef(final int index, final ElementCollection owner, final int count) {
        this.owner = owner;
        this.index = index;
        this.count = count;
    }

    public ElementCollection getOwner() {
        return this.owner;
    }

    public int getIndex() {
        return this.index;
    }

    public int getCount() {
        return this.count;
    }
}
