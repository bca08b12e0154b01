package unnamed;

class LazyValue2 extends BaseIterator implements SeedSource {
    private final Descriptor2 descriptor;

    public LazyValue2(Loader loader, Descriptor2 descriptor) {
        super(descriptor);
        this.loader = loader;
        this.descriptor = descriptor;
    }

    @Override
    public long getSeed() {
        // initialize() runs before every read; the seed is the descriptor's table entry at
        // currentIndex.
        initialize();
        return descriptor.table[currentIndex];
    }

    final Loader loader;
}
