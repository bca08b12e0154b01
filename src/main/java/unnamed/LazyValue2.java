/*
 * Supplies seeds by advancing the inherited iterator, then reading the long at the resulting index
 * in the descriptor's backing data.
 */
package unnamed;

class LazyValue2 extends BaseIterator implements SeedSource {
    private final BackingLongList descriptor;

    public LazyValue2(CharLongValues loader, BackingLongList descriptor) {
        super(descriptor);
        this.loader = loader;
        this.descriptor = descriptor;
    }

    @Override
    public long getSeed() {
        advance();
        return descriptor.data[index];
    }

    final CharLongValues loader;
}
