package unnamed;

import gnu.trove.TLongCollection;

import java.util.Map;

/**
 * Interface for maps of {@code float} and {@code long} types.
 */
public interface FloatLongMap2 {
	float getNoEntryKey();

	/**
	 * Values are primitive long, so get, put and remove can never return null; an absent key has
	 * to be reported through some long value.
	 */
	long getNoEntryValue();

	/**
	 * Adds a key/value pair to the map.
	 * 
	 * @param key
	 *            the key of type {@code float}
	 * @param value
	 *            the value of type {@code long}
	 */
	long put(float key, long value);

	long putIfAbsent(float key, long value);

	/**
	 * Overload for boxed Float and Long maps; the one below copies from another map of this
	 * interface.
	 */
	void putAll(Map<? extends Float, ? extends Long> map);

	void putAll(FloatLongMap2 map);

	long remove(float key);

	void clear();

	boolean isEmpty();

	/**
	 * Returns the value associated with {@code key}.
	 * 
	 * @param key
	 *            the key of type {@code float}
	 */
	long get(float key);

	/**
	 * Returns the number of the elements in the map.
	 * 
	 * @return the number of elements
	 */
	int size();

	/**
	 * Returns the keys of the map as a set.
	 */
	FloatSet keySet();

	float[] keys();

	float[] keys(float[] array);

	TLongCollection iterator();

	long[] values();

	long[] values(long[] array);

	boolean containsValue(long _val);
	
	boolean containsKey(float key);

	WeightedRange getWeight();

	boolean containsAll(FloatPredicate map);

	boolean forEachKey(LongHandler procedure);

	boolean forEachValue(TimedTest procedure);

	void retainEntries(LongTransform procedure);

	boolean retainValues(TimedTest _retained);
	
	boolean containsValueKey(float _val);

	boolean adjustValue(float key, long amount);

	long adjustOrPutValue(float key, long adjust_amount, long put_amount);
}
