/*
 * Walks two iterators in lockstep, pairing each String key with the BaseRule at the same position
 * into a RuleEntry.
 */
package unnamed;

import java.util.Iterator;

class PairIterator2 implements Iterator {

    final Iterator keys;
    final Iterator values;
    final Config config;

    PairIterator2(Config c, Iterator iterator, Iterator iterator1) {
        super();
        this.config = c;
        this.keys = iterator;
        this.values = iterator1;
    }

    @Override
    public boolean hasNext() {
        // Only the keys iterator is checked, so the values iterator must be at least as long or
        // values.next() throws.
        return this.keys.hasNext();
    }

    public RuleEntry nextEntry() {
        // Both iterators advance once per call, which keeps positions aligned; a wrong element
        // type throws ClassCastException.
        final String s = (String) this.keys.next();
        final BaseRule c = (BaseRule) this.values.next();

        return new RuleEntry(s, c);

    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return this.nextEntry();
    }
}
