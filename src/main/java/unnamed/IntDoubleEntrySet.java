/*
 * Presents an IntDoubleMap as a set of Integer-to-Double entries. Size and removals use the map's
 * entries store directly, while emptiness, lookup and clearing go through the map's own methods.
 * IntDoubleEntryIterator handles iteration. Both add paths throw UnsupportedOperationException, so
 * the view can shrink but never grow.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class IntDoubleEntrySet extends AbstractSet {
    final IntDoubleMap map;

    IntDoubleEntrySet(final IntDoubleMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.entries.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean contains(final Object itr) {
        if(itr instanceof Map.Entry){
            final Object object = ((Map.Entry)itr).getKey();
            final Object object2 = ((Map.Entry)itr).getValue();
            // An entry counts only if its key is present and the stored value equals the given
            // value; anything that is not a Map.Entry is never contained.
            return this.map.containsKey(object) && this.map.get(object).equals(object2);
        }

        return false;
    }

    @Override
    public Iterator<Map.Entry<Integer, Double>> iterator() {
        return new IntDoubleEntryIterator(this);
    }

    public boolean addEntry(final Map.Entry<Integer, Double> itr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(final Object o) {
        boolean flag = false;

        if (this.contains(o))
        {
            final Integer integer = (Integer)((Map.Entry)o).getKey();
            // The Integer key goes through toKey before it is removed from entries, the same store
            // that size() counts.
            this.map.entries.remove(this.map.toKey(integer));
            flag = true;
        }

        return flag;
    }

    @Override
    public boolean addAll(final Collection list) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear()
    {
        this.map.clear();
    }

    @Override
    public boolean add(final Object o) {
        return this.addEntry((Map.Entry<Integer, Double>)o);
    }
}
