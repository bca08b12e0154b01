package unnamed;

/** Cursor over a char-to-int map: reset moves on, then current and getLevel read the entry there. */
public interface Leveled {
	boolean hasNext();

	void reset();

	char current();

	int getLevel();

	/** Stores a new value for the entry; returns the one it had. */
	int getCost(int value);

	void remove();
}
