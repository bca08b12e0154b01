package unnamed;

/** A collection of primitive ints. */
public interface CollectionView {
	int size();

	void clear();

	boolean addValue(int value);

	boolean containsValue(int value);

	boolean removeValue(int value);

	Countable iterator();
}
