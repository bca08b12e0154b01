/*
 * Stores objects at chosen integer positions and looks them up both ways: by object to index and
 * by index to object. Gaps are filled with null and skipped during iteration.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class SparseList implements ElementSequence
{
    private final IdentityHashMap indexByObject;
    private final List elements;
    private static final String classId = "CL_00001203";

    public SparseList()
    {
        // Identity map compares by reference, so equal but distinct objects keep separate indices.
        indexByObject = new IdentityHashMap(512);
        elements = Lists.newArrayList();
    }

    public void setElement(Object obj, int index)
    {
        indexByObject.put(obj, index);

        // Pads with nulls; setting index 3 on an empty list adds four nulls, then replaces the
        // last one.
        while (elements.size() <= index)
        {
            elements.add(null);
        }

        elements.set(index, obj);
    }

    public int indexOf(Object obj)
    {
        Integer i = (Integer) indexByObject.get(obj);
        return i == null ? -1 : i;
    }

    public final Object getElement(int index)
    {
        // A negative or out-of-range index returns null instead of throwing.
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    @Override
    public Iterator iterator()
    {
        return Iterators.filter(elements.iterator(), Predicates.notNull());
    }
}
