/*
 * Exposes a BackingCollection3 as a collection: iteration uses an ElementIterator2 over it, and
 * membership questions go to its find and contains methods.
 */
package unnamed;

import java.util.Iterator;

public class CollectionWrapper extends ForwardingCollection {
    final BackingCollection3 logger;

    protected CollectionWrapper(BackingCollection3 collection) {
        super(collection);
        logger = collection;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator2(logger);
    }

    @Override
    public boolean contains(Object o) {
        // find returns end when o is absent, so any other result means found.
        return logger.end != logger.find(o);
    }

    @Override
    public boolean containsAll(Object o) {
        return logger.contains(o);
    }
}
