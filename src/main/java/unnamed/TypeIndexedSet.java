/*
 * Keeps objects in a HashMultimap under every registered class they are instances of, with the
 * root type registered from the start. add and remove touch each matching registered bucket.
 * register back-fills a new class's bucket from its nearest registered supertype, which
 * findRegistered finds by walking the class hierarchy. Iteration and size read only the root
 * bucket.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang3.ClassUtils;

public class TypeIndexedSet extends AbstractSet {
    final Multimap valuesByType = HashMultimap.create();
    private final Set seen = Sets.newIdentityHashSet();
    private final Class type;

    public TypeIndexedSet(Class c) {
        type = c;
        seen.add(c);
    }

    public void register(Class c) {
        // Copies matches from the nearest registered supertype's bucket. For example, with root
        // Object holding "a" and 1, registering String copies only "a".
        for (Object o : valuesByType.get(findRegistered(c, false))) {
            if (c.isAssignableFrom(o.getClass())) {
                valuesByType.put(c, o);
            }
        }
        seen.add(c);
    }

    protected Class findRegistered(Class c, boolean z) {
        for (Class c1 : ClassUtils.hierarchy(c, ClassUtils.Interfaces.INCLUDE)) {
            if (seen.contains(c1)) {
                // With z set, a class whose nearest registered ancestor is the root gets
                // registered here, so later lookups use its own bucket.
                if (c1 == type && z) {
                    register(c);
                }
                return c1;
            }
        }
        throw new IllegalArgumentException(StringDecoder.decode("MDM2YTNhNDU4ZjU3YzhhZWRkMzA5ZWUwODVmZTNmNzZhSOSC") + c);
    }

    @Override
    public boolean add(Object o) {
        for (Class c : (Set<Class>) seen) {
            if (c.isAssignableFrom(o.getClass())) {
                valuesByType.put(c, o);
            }
        }
        return true;
    }

    @Override
    public boolean remove(Object o) {
        Object o1 = o;
        boolean z = false;
        for (Class c : (Set<Class>) seen) {
            if (c.isAssignableFrom(o1.getClass())) {
                z |= valuesByType.remove(c, o1);
            }
        }
        return z;
    }

    public Iterable valuesOf(Class c) {
        return new FilteredIterable(this, c);
    }


    @Override
    public Iterator iterator() {
        Iterator iterator = valuesByType.get(type).iterator();
        return new WrappingIterator2(this, iterator);
    }

    @Override
    public int size() {
        return valuesByType.get(type).size();
    }

    private static final String MAPPING_ID = "CL_00002266";
}
