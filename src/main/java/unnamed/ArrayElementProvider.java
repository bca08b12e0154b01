package unnamed;

/**
 * Provides elements from the underlying element array of the backing collection.
 */
class ArrayElementProvider extends AbstractProvider {
    final BackedCollection source;

    ArrayElementProvider(BackedCollection source, BackingCollection6 backing) {
        super(source, backing);
        this.source = source;
    }

    /**
     * Reads through source.backing on each call; an out-of-range index throws.
     */
    @Override protected Object get(int index) {
        return source.backing.elements[index];
    }
}
