/*
 * Stores each value under both a key and an integer index, so it can be found by key, by index, or
 * traced back to its key through the inverse view; storeAt fills both stores, and iteration walks
 * the indexed values.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class BidirectionalMap extends ValueMap implements ElementSequence
{
    protected final SparseList elements = new SparseList();
    // Inverse view of the backing map: value -> key
    protected final Map inverse = ((BiMap)backingMap).inverse();
    private static final String ID = "CL_00001206";

    /**
     * Guava's HashBiMap rejects a value already bound to a different key with
     * IllegalArgumentException.
     */
    public void storeAt(int index, Object key, Object value)
    {
        this.elements.setElement(value, index);
        this.put(key, value);
    }

    @Override
    protected Map createMap()
    {
        return HashBiMap.create();
    }

    @Override
    public Object find(Object key)
    {
        return super.find(key);
    }

    public Object getKeyFor(Object value)
    {
        return this.inverse.get(value);
    }

    public boolean containsValue(Object value)
    {
        return this.backingMap.containsValue(value);
    }

    public int indexOf(Object element)
    {
        return this.elements.indexOf(element);
    }

    public Object getAt(int index)
    {
        return this.elements.getElement(index);
    }

    @Override
    public Iterator iterator()
    {
        return this.elements.iterator();
    }
}
