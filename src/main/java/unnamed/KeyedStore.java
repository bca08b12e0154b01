package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

public interface KeyedStore {
	Collection values();

	Comparable get(KeyedSource property);

	/**
	 * Callers use the returned store, as TrackedAction chains put calls.
	 */
	KeyedStore put(KeyedSource property, Comparable value);

	KeyedStore remove(KeyedSource property);

	ImmutableMap entries();

	Box getBox();
}
