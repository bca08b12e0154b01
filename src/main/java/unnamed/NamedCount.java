/*
 * Immutable pair of a text label and an integer count, both set at construction and read only
 * through getters.
 */
package unnamed;

public class NamedCount
{
    private final String label;
    private final int count;
    private static final String CLASS_CODE = "CL_00001389";

    public NamedCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public String getLabel() {
        return this.label;
    }

    public int getCount() {
        return this.count;
    }
}
