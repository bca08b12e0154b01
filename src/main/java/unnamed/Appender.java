package unnamed;

/** Visits one entry of a char-keyed short map; false stops the walk. */
public interface Appender {
	boolean add(char key, short value);
}
