package unnamed;

/** A list of primitive floats addressed by position, with a marker value standing for "no value". */
public interface BackingList2 {
	int size();

	float getNoValue();

	float getRaw(int index);

	float setRaw(int index, float value);

	void insert(int index, float value);

	float removeRaw(int index);

	/** The values from index from up to (not including) to. */
	BackingList2 subList(int from, int to);
}
