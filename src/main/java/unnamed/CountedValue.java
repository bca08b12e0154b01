/*
 * Wraps one public, mutable int count set by the constructor.
 */
package unnamed;

public class CountedValue implements Marker5
{
    public int count;
    private static final String ID = "CL_00002237";

    public CountedValue(final int i) {
        this.count = i;
    }
}
