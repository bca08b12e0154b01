package unnamed;

/** Walks the entries of a short-to-long map: reset steps to the next entry, next reads its key, getValue and put its value. */
public interface ShortLongCursor extends RemovableIterator2 {
	void reset();

	short next();

	long getValue();

	/** Replaces the value of the current entry, returning the one it held. */
	long put(long value);
}
