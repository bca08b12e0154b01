/*
 * Wraps the ByteReader obtained from the source's reader in a raw Iterator, forwarding hasNext,
 * remove and next to it.
 */
package unnamed;

import java.util.Iterator;

class ByteValueIterator implements Iterator {
    private final ByteReader delegate;
    final ByteSource source;

    ByteValueIterator(ByteSource source) {
        this.source = source;
        // The reader is fetched once here, so all calls share one position.
        this.delegate = this.source.reader.iterator();
    }

    public Byte nextByte() {
        return this.delegate.readByte();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    @Override
    public Object next() {
        return this.nextByte();
    }
}
