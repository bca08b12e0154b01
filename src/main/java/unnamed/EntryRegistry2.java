package unnamed;

import java.util.Collection;
import java.util.UUID;

/**
 * Holds NamedItem entries with a transform and a scale; this interface sets no ordering, duplicate
 * or null rules.
 */
public interface EntryRegistry2 {

	Transformable getCatalog();

	double getScale();
	
	void setBaseValue(double scale);
	
	/**
	 * Returns a raw Collection, so callers must cast the elements themselves.
	 */
	Collection collectAll();

	Collection collectByCount(int count);
	
	boolean containsEntry(NamedItem item);
	
	/**
	 * Find an entry by its identifier.
	 * @param id identifier to search for
	 * @return entry with the same identifier
	 */
	NamedItem findEntryById(UUID id);

	/**
	 * Add an entry to the collection.
	 * @param entry new entry
	 */
	void addModifier(NamedItem entry);

	/**
	 * Remove an entry from the collection.
	 * @param entry entry to remove
	 */
	void removeModifier(NamedItem entry);

	/** The same as addModifier. */
	default void applyModifier(NamedItem entry) {
		addModifier(entry);
	}

	/**
	 * Remove all entries from the collection.
	 */
	void clear();

	double getValue();

	/** The same as getValue. */
	default double sample() {
		return getValue();
	}

	/** The same as setBaseValue. */
	default void setFadeTime(double value) {
		setBaseValue(value);
	}

	/** The same as setBaseValue. */
	default void setDuration(double value) {
		setBaseValue(value);
	}

	/** The same as getValue. */
	default double getTicks() {
		return getValue();
	}
}
