package unnamed;

/**
 * Walks the entries of an object-to-short map: nextIndex moves on, then the key and value there are read.
 * Each step has two names (nextIndex = reset, nextElement = next, currentIndex = nextShort): a cursor
 * implements one name of each pair.
 */
public interface Accessor2<K> extends RemovableIterator2 {
	default void nextIndex() {
		reset();
	}

	default K nextElement() {
		return next();
	}

	default short currentIndex() {
		return nextShort();
	}

	default void reset() {
		nextIndex();
	}

	default K next() {
		return nextElement();
	}

	default short nextShort() {
		return currentIndex();
	}

	/** Replaces the value of the current entry, returning the one it held; a cursor that cannot write throws. */
	default short add(short value) {
		throw new UnsupportedOperationException();
	}
}
