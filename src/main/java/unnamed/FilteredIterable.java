/*
 * Gives an Iterable over the values in a TypeIndexedSet that are instances of one class.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

class FilteredIterable<T> implements Iterable<T> {
    private static final String logger = "CL_00002265";

    final TypeIndexedSet typeSet;

    final Class<T> type;

    FilteredIterable(TypeIndexedSet typeSet, Class<T> type) {
        this.typeSet = typeSet;
        this.type = type;
    }

    @Override
    public Iterator<T> iterator() {
        // Reads the bucket stored under the class that findRegistered returns on each call, then
        // keeps only instances of type, cast to T.
        return Iterators.filter(typeSet.valuesByType.get(typeSet.findRegistered(type, true)).iterator(), type);
    }
}
