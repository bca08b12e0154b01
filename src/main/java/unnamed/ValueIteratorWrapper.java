/*
 * Forwards level, getScale, refresh and hasNext to an iterator taken once from a ValueList's
 * collection at construction, while scale and remove throw UnsupportedOperationException, so the
 * wrapper cannot change anything.
 */
package unnamed;

class ValueIteratorWrapper implements Dimensioned {

    Dimensioned m;

    final ValueList c;

    ValueIteratorWrapper(ValueList c) {
        this.c = c;
        this.m = c.collection.iterator();
    }

    @Override
    public short level() { return m.level(); }

    @Override
    public float getScale() { return m.getScale(); }

    @Override
    public float scale(float f) { throw new UnsupportedOperationException(); }

    @Override
    public void refresh() {
        m.refresh();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return m.hasNext();
    }
}
