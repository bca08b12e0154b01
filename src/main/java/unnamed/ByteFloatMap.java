package unnamed;

import gnu.trove.TFloatCollection;

import java.util.Map;

/**
 * Interface for a primitive map of byte keys and float values.
 */
public interface ByteFloatMap {
	/**
	 * Returns the value that will be used by default to represent a 'no entry' key.
	 *
	 * @return the value that will be used by default to represent a 'no entry' key.
	 */
	public byte getNoEntryKey();

	/**
	 * Returns the value that will be used by default to represent a 'no entry' value.
	 *
	 * @return the value that will be used by default to represent a 'no entry' value.
	 */
	public float getNoEntryValue();


	// Modification Operations

	/**
	 * Inserts a key/value pair into the map.
	 *
	 * @param key   an <code>byte</code> value
	 * @param value a <code>float</code> value
	 * @return the previous value associated with <tt>key</tt>,
	 *         or <tt>no_entry_value</tt> if none was found.
	 */
	public float put(byte key, float value);


	/**
	 * Inserts a key/value pair into the map if the specified key is not already
	 * associated with a value.
	 *
	 * @param key   an <code>byte</code> value
	 * @param value a <code>float</code> value
	 * @return the previous value associated with <tt>key</tt>,
	 *         or <tt>no_entry_value</tt> if none was found.
	 */
	public float putIfAbsent(byte key, float value);


	/**
	 * Put all the entries from the given map into this map.
	 *
	 * @param map The map from which entries will be obtained to put into this map.
	 */
	public void putAll(Map<? extends Byte, ? extends Float> map);

	/**
	 * Put all the entries from the given map into this map.
	 *
	 * @param map The map from which entries will be obtained to put into this map.
	 */
	public void putAll(ByteFloatMap map);

	/**
	 * Removes <tt>key</tt> (and its associated value) from the map.
	 *
	 * @param key an <code>byte</code> value
	 * @return the previous value associated with <tt>key</tt>,
	 *         or <tt>no_entry_value</tt> if none was found.
	 */
	public float remove(byte key);


	/**
	 * Clears the map.
	 */
	public void clear();


	// Queries

	/**
	 * Checks whether the map contains no entries.
	 *
	 * @return a <code>boolean</code> value
	 */
	public boolean isEmpty();


	/**
	 * Retrieves the value for <tt>key</tt>.
	 *
	 * @param key an <code>byte</code> value
	 * @return the value of <tt>key</tt>, or <tt>no_entry_value</tt> if no such mapping exists.
	 */
	public float get(byte key);


	/**
	 * Retrieves the number of elements in the map.
	 *
	 * @return the number of elements in the map.
	 */
	public int size();


	/**
	 * Returns the keys of the map.
	 *
	 * @return the keys of the map as an <tt>ByteSet</tt>
	 */
	public ByteSet keySet();

	/**
	 * Returns a view on the keys of the map.
	 *
	 * @return a view on the keys of the map as an <tt>byte[]</tt> array.
	 */
	public byte[] keysArray();

	/**
	 * Fills the supplied array with the keys
	 * of the map, or allocates a new one if the array is not sufficiently large.
	 *
	 * @param array The array to copy keys into.
	 * @return A reference to the array passed in, or a new array if the array was not sufficiently large.
	 */
	public byte[] keys(byte[] array);

	/**
	 * Returns the values of the map.
	 *
	 * @return the values of the map as a <tt>TFloatCollection</tt>.
	 */
	public TFloatCollection keyHashSet();

	/**
	 * Returns the values of the map.
	 *
	 * @return the values as a <tt>float[]</tt> array.
	 */
	public float[] valueArray();


	/**
	 * Fills the supplied array with the all the items
	 * of the map, or allocates a new one if the array is not sufficiently large.
	 *
	 * @param array The array to copy values into.
	 * @return A reference to the array passed in, or a new array if the array was not sufficiently large.
	 */
	public float[] values(float[] array);


	/**
	 * Checks for the presence of <tt>val</tt> in the values of the map.
	 *
	 * @param val a <code>float</code> value
	 * @return a <code>boolean</code> value
	 */
	public boolean containsValue(float val);


	/**
	 * Checks for the presence of <tt>key</tt> in the keys of the map.
	 *
	 * @param key an <code>byte</code> value
	 * @return a <code>boolean</code> value
	 */
	public boolean containsKey(byte key);


	// A single use iterator

	/**
	 * Creates an iterator over the values of the map. The iterator
	 * supports element deletion.
	 *
	 * @return an <code>FloatScaled</code> value
	 */
	public FloatScaled iterator();


	// Iteration Tests

	/**
	 * Executes <tt>procedure</tt> for each entry in the map.
	 *
	 * @param procedure a <code>ByteMatcher</code> value
	 * @return false if the loop terminated because
	 *         the procedure returned false for some entry.
	 */
	public boolean forEachEntry(ByteMatcher procedure);

	/**
	 * Executes <tt>procedure</tt> for each key in the map.
	 *
	 * @param procedure a <code>FloatPredicate</code> value
	 * @return false if the loop over the keys terminated because
	 *         the procedure returned false for some key.
	 */
	public boolean forEachKey(FloatPredicate procedure);


	/**
	 * Executes <tt>procedure</tt> for each value in the map.
	 *
	 * @param procedure a <code>ByteFloatConsumer</code> value
	 * @return false if the loop over the values terminated because
	 *         the procedure returned false for some value.
	 */
	public boolean forEachValue(ByteFloatConsumer procedure);


	/**
	 * Transform the values in this map using <tt>function</tt>.
	 *
	 * @param function a <code>FloatMapper</code> value
	 */
	public void transformValues(FloatMapper function);


	/**
	 * Retains only those entries in the map for which the procedure
	 * returns a true value.
	 *
	 * @param procedure determines which entries to keep
	 * @return true if the map was modified.
	 */
	public boolean retainEntries(ByteFloatConsumer procedure);


	// Mutating operations.

	/**
	 * Removes the mapping associated with <tt>key</tt>.
	 *
	 * @param key an <code>byte</code> value
	 * @return true if a mapping existed for <tt>key</tt>;
	 *         false if no mapping for <tt>key</tt> existed.
	 */
	public boolean removeKey(byte key);

	/**
	 * Updates the value mapped to <tt>key</tt> using <tt>value</tt>.
	 *
	 * @param key   an <code>byte</code> value
	 * @param value a <code>float</code> value
	 * @return true if a mapping was found and modified.
	 */
	public boolean replace(byte key, float value);

	/**
	 * Adjusts the primitive value mapped to key.
	 *
	 * @param key      the key of the value to increment
	 * @param adjust_by the amount to adjust the value by
	 * @param put_amount the value put into the map if the key is not initial present
	 *
	 * @return the net new value.
	 */
	public float adjustOrPutValue(byte key, float adjust_by, float put_amount);
}
