package unnamed;

/** Cursor over an int-to-short map: advance moves on, then key and value read the entry there. */
public interface BooleanRegister {
	boolean hasNext();

	void advance();

	int key();

	short value();

	void remove();
}
