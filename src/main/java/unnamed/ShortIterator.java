package unnamed;

/** Walks the entries of a short-to-short map: rewind steps to the next entry, nextShort reads its key, peekShort and setShort its value. */
public interface ShortIterator extends RemovableIterator2 {
	void rewind();

	short nextShort();

	short peekShort();

	short setShort(short value);
}
