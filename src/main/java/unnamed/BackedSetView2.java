/*
 * Presents a set view over a BackingSet, passing iteration, removal and membership checks straight
 * to it, so changes made through the view act on the backing.
 */
package unnamed;

import java.util.Iterator;

public class BackedSetView2 extends AbstractDelegateSet {
    final BackingSet backing;

    protected BackedSetView2(BackingSet backing) {
        super(backing);
        this.backing = backing;
    }

    @Override
    public Iterator iterator() {
        // Each call builds a new iterator over the backing.
        return new ElementIterator2<>(this.backing);
    }

    /**
     * Returns true exactly when remove gives back something other than noEntryValue.
     */
    @Override
    public boolean removeItem(Object element) {
        // compared against the backing's no-entry sentinel
        return backing.noEntryValue
                != backing.remove(element);
    }

    @Override
    public boolean containsItem(Object element) {
        return backing.contains(element);
    }
}
