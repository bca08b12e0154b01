/*
 * Read-only list view that also carries the RandomAccess marker and keeps it on sublists.
 */
package unnamed;

import java.util.RandomAccess;

public class RandomAccessSubList
extends ReadOnlyShortList
implements RandomAccess {
    private static final long serialVersionUID = -2542308836966382001L;

    public RandomAccessSubList(ListView listView) {
        super(listView);
    }

    @Override
    public ListView subList(int n, int n2) {
        return new RandomAccessSubList(this.list.subList(n, n2));
    }

    /**
     * Serialization writes a plain ReadOnlyShortList instead, so the restored list lacks the
     * RandomAccess marker.
     */
    private Object writeReplace() {
        return new ReadOnlyShortList(this.list);
    }
}
