/*
 * Presents the keys of a DataTable as a set, passing iteration, membership and removal on to the
 * table.
 */
package unnamed;

import java.util.Iterator;

public class SetView2 extends AbstractSetView {
    final DataTable wrapped;
    protected SetView2(DataTable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator2<>(wrapped);
    }

    @Override
    public boolean remove(Object o) {
        // Removal counts as done when removeKey returns anything other than the table's empty
        // value.
        return wrapped.empty != wrapped.removeKey(o);
    }

    @Override
    public boolean contains(Object o) {
        return wrapped.contains(o);
    }
}
