/*
 * Visitor that stores every object-float pair it receives into the BackingCollection through put,
 * always returning true.
 */
package unnamed;

class ObjectFloatConsumer implements ObjectFloatVisitor {
    final BackingCollection logger;

    ObjectFloatConsumer(BackingCollection collection) {
        logger = collection;
    }

    @Override
    public boolean accept(Object o, float f) {
        logger.put(o, f);
        return true;
    }
}
