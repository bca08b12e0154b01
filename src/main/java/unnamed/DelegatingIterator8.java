/*
 * Adapts the source's values iterator to java.util.Iterator: next returns the wrapped iterator's
 * getScale result as a Double, while hasNext and remove pass straight through.
 */
package unnamed;

import java.util.Iterator;

class DelegatingIterator8
implements Iterator {
    final ElementSource source;
    private final DoubleValueProvider iterator;

    DelegatingIterator8(ElementSource c) {
        this.source = c;
        // Obtained once here, so every later call works on this same iterator.
        this.iterator = this.source.values.iterator();
    }

    public Double getDouble() {
        return this.iterator.getScale();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public void remove() {
        this.iterator.remove();
    }

    @Override
    public Object next() {
        return this.getDouble();
    }
}
