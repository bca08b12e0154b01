/*
 * Static helpers that copy an iterable of iterables into a typed array and pass it, with a class,
 * to ChainedIterable; withoutNulls then maps that result through Iterables.transform using a
 * ListFunction.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class IterableUtils {
    private static final String logger = "CL_00002327";

    /**
     * Each element of the argument must itself be an Iterable, because toArray stores the elements
     * into an Iterable[] array.
     */
    public static Iterable filter(Class c, Iterable iterable) {
        return new ChainedIterable(c, (Iterable[]) toArray(Iterable.class, iterable), null);
    }

    public static Iterable withoutNulls(Iterable iterable) {
        return castElements(filter(Object.class, iterable));
    }

    private static Iterable castElements(Iterable iterable) {
        return Iterables.transform(iterable, new ListFunction(null));
    }

    /**
     * Copies every element into a list, then into an exact-size array of component type c; an
     * element not of type c raises ArrayStoreException, and an empty iterable gives a zero-length
     * array.
     */
    private static Object[] toArray(Class c, Iterable iterable) {
        ArrayList list = Lists.newArrayList();
        for (Object o : iterable) {
            list.add(o);
        }

        return list.toArray(newArray(c, list.size()));
    }

    static Object[] newArray(Class c, int i) {
        return (Object[]) ((Object[]) Array.newInstance(c, i));
    }
}
