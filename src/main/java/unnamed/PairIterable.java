/*
 * Iterable over two Vec3 values; each iterator() call builds a new PairIterator over this pair.
 */
package unnamed;

import java.util.Iterator;

final class PairIterable implements Iterable {
	final Vec3 first;
	final Vec3 second;

	PairIterable(final Vec3 first, final Vec3 second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public Iterator iterator() {
		return new PairIterator(this);
	}
}
