package unnamed;

/** Cursor over a double-to-float map: reset moves to the next entry, nextDouble/nextFloat read its key and value. */
public interface Cursor5 extends RemovableIterator2 {
	double nextDouble();

	float nextFloat();

	void reset();

	/** Replaces the value of the entry here; returns the one it had. */
	float setFloat(float value);
}
