package unnamed;

class LazyDoubleValue extends BaseIterator implements DoubleValueProvider {

    final DoubleValueSource values;
    private final Logger logger;

    public LazyDoubleValue(DoubleValueSource values, Logger logger) {
        super(logger);
        this.values = values;
        this.logger = logger;
    }

    @Override
    public double getScale() {
        // Called first, so data is only read after ensureLoaded has run.
        ensureLoaded();
        return logger.data[SCALE_INDEX];
    }
}
