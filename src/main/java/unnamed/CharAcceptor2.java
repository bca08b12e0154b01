package unnamed;

/** Visits the entries of a char-to-object map (CharListener); returning false stops the walk. */
interface CharAcceptor2 {
	boolean handleChar(char key, Object value);
}
