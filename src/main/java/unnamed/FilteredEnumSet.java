package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

/**
 * A facing property: the directions a block may face, all six or those a filter lets through.
 */
public class FilteredEnumSet extends NamedEnumSet {
    protected FilteredEnumSet(String name, Collection values) {
        super(name, Direction.class, values);
    }

    public static FilteredEnumSet create(String name) {
        return create(name, Predicates.alwaysTrue());
    }

    public static FilteredEnumSet create(String name, Predicate filter) {
        return ofCollection(name, Collections2.filter(Lists.newArrayList(Direction.values()), filter));
    }

    /** The same as create(name, filter) (the hopper's name). */
    public static FilteredEnumSet createFiltered(String name, Predicate filter) {
        return create(name, filter);
    }

    public static FilteredEnumSet ofCollection(String name, Collection values) {
        return new FilteredEnumSet(name, values);
    }
}
