/*
 * Gives a scale by calling advance and then reading the weight at the current index from the
 * ItemBuffer2 that was also passed to the base class.
 */
package unnamed;

class LazyDoubleValue extends BaseIterator implements DoubleValueProvider {

    final DoubleValueSource values;
    private final ItemBuffer2 logger;

    public LazyDoubleValue(DoubleValueSource values, ItemBuffer2 logger) {
        super(logger);
        this.values = values;
        this.logger = logger;
    }

    @Override
    public double getScale() {
        advance();
        return logger.weights[index];
    }
}
