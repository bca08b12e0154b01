package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Boxed Set view of a byte set; adding, removing and clearing go through to it. */
class ByteSource extends AbstractSet<Byte> {
	final ByteHashTable reader;

	ByteSource(ByteHashTable reader) {
		this.reader = reader;
	}

	@Override
	public Iterator<Byte> iterator() {
		return new ByteValueIterator(this);
	}

	@Override
	public int size() {
		return reader.size();
	}

	@Override
	public boolean contains(Object o) {
		return o instanceof Byte && reader.contains((Byte) o);
	}

	@Override
	public boolean add(Byte value) {
		return reader.add(value);
	}

	@Override
	public boolean remove(Object o) {
		return o instanceof Byte && reader.remove((Byte) o);
	}

	@Override
	public void clear() {
		reader.clear();
	}
}
