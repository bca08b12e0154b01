/*
 * Immutable pair of an ElementCollection and an int count; neither is validated, so a null item or
 * negative count is stored as given.
 */
package unnamed;

public class CountedItem implements Marker4 {
    private final ElementCollection item;
    private final int count;
    private static final String __OBFID = "CL_00001112";

    public CountedItem(ElementCollection item, int count) {
        this.item = item;
        this.count = count;
    }

    public ElementCollection getItem() {
        return this.item;
    }

    public int getCount() {
        return this.count;
    }
}
