package unnamed;

/** Walks the entries of a char-to-char map: reset steps to the next entry, nextChar reads its key, peekChar and setChar its value. */
public interface CharIterator4 extends RemovableIterator2 {
	char nextChar();

	char peekChar();

	void reset();

	/** Replaces the value of the current entry, returning the one it held. */
	char setChar(char c);
}
