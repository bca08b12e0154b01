package unnamed;

import java.util.Iterator;

public class BackedSetView2 extends AbstractSetView {
    final BackingSet backing;

    protected BackedSetView2(BackingSet backing) {
        super(backing);
        this.backing = backing;
    }

    @Override
    public Iterator iterator() {
        // Each call returns a fresh iterator built over the backing set rather than this view.
        return new ElementIterator2<>(this.backing);
    }

    @Override
    public boolean notContains(Object element) {
        // compared against the backing's no-entry sentinel
        return backing.noEntryValue
                != backing.entryValue(element);
    }

    @Override
    public boolean contains(Object element) {
        // Membership is decided by the backing set alone.
        return backing.contains(element);
    }
}
