/*
 * Wraps a collection given at construction and returns that same reference, with no copy or
 * change.
 */
package unnamed;

import java.util.Collection;

public class CollectionHolder implements Marker4 {

    public CollectionHolder(Collection collection) {
        this.collection = collection;
    }

    public Collection getCollection() {
        return this.collection;
    }

    private final Collection collection;

    private static final String CLASS_ID = "CL_00001110";

}
