package unnamed;

/** Walks the entries of an object-to-short map: nextIndex moves on, then the key and value there are read. */
public interface Accessor2<K> extends RemovableIterator2 {
	void nextIndex();

	K nextElement();

	short currentIndex();
}
