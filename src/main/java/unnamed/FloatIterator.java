package unnamed;

/** Cursor over a float-to-float map: finish moves to the next entry, nextFloat/previousFloat read its key and value. */
public interface FloatIterator extends RemovableIterator2 {
	float nextFloat();

	float previousFloat();

	void finish();

	/** Replaces the value of the entry here; returns the one it had. */
	float set(float value);
}
