package unnamed;

/** Walks the entries of a float-to-object map: reset moves on, then getProgress and getValue read the key and value there. */
public interface ProgressValue extends RemovableIterator2 {
	void reset();

	float getProgress();

	Object getValue();

	/** Replaces the value at the current entry; returns the one it had. */
	Object next(Object value);

	default float progress() {
		return getProgress();
	}
}
