package unnamed;

import gnu.trove.TLongCollection;

import java.util.Map;

/**
 * Interface for a primitive map of char keys and long values.
 */
public interface CharLongMap {

    /**
     * the value that represents null for the key set.
     *
     * @return char key that represents null
     */
    char getNoEntryKey();

    /**
     * the value that represents null for the value set.
     *
     * @return long value that represents null
     */
    long getNoEntryValue();

    /**
     * Increments the primitive value mapped to key by the specified amount
     *
     * @param key    the key of the value to increment
     * @param amount the amount to adjust the value by
     *
     * @return the value before it was adjusted
     */
    long adjustValue(char key, long amount);

    /**
     * Inserts the pair only when key has no mapping yet and returns the previous value, or the
     * no-entry value if there was none. A stored value equal to getNoEntryValue() looks the same
     * as an absent key here, so use containsKey when the difference matters.
     */
    long putIfAbsent(char key, long value);

    /**
     * Inserts all of the elements in the specified map into this map.  If a
     * key from the specified map is already in the map, its value will replace
     * the existing value in this map.
     *
     * @param map the map to copy into this one.
     */
    void putAll(Map<? extends Character, ? extends Long> map);

    /**
     * Inserts all of the elements in the specified map into this map.  If a
     * key from the specified map is already in the map, its value will replace
     * the existing value in this map.
     *
     * @param map the map to copy into this one.
     */
    void copyFrom(CharLongMap map);

    /**
     * Returns the value that is stored for key, or no_entry_value if
     * the key is not mapped in the hash.
     *
     * @param key the key of the value to return
     *
     * @return the value, or no_entry_value if it isn't mapped.
     */
    long get(char key);

    /**
     * Returns the map to an empty state.  Immediately after this call, size()
     * will return zero and isEmpty() will return true.
     */
    void clear();

    /**
     * Answers if the receiver contains no key-value associations.
     *
     * @return true if no associations exist, false otherwise
     */
    boolean isEmpty();

    /**
     * Removes the mapping for the specified key from the map if present.
     *
     * @param key the key of the value to remove
     *
     * @return the value that was removed, or no_entry_value if the key
     * wasn't mapped
     */
    long remove(char key);

    /**
     * Answers how many pairs of keys and values collections answered by
     * <code>keys</code> and <code>values</code> have.
     *
     * @return the number of pairs
     */
    int size();

    /**
     * Returns a set view of the keys contained in this map.
     * Changes to the map will be reflected in the set and vice versa.
     *
     * @return the key set
     */
    CharHashSet keySet();

    /**
     * Returns an array of the keys in the map.
     *
     * @return the keys of the map in a new array
     */
    char[] keys();

    /**
     * Returns a copy of the keys of the map flattened into the provided array.
     * If the array is not long enough to contain all the keys, allocates
     * a new one.
     *
     * @param array a value of type 'char[]'
     *
     * @return an array reference containing the keys of the map
     */
    char[] toArray(char[] array);

    /**
     * Returns a collection view of the values contained in this
     * map.  Changes to the map will be reflected in the collection
     * and vice versa.
     *
     * @return a collection mirroring the values in this hash
     */
    TLongCollection valueCollection();

    /**
     * Returns an array of the values in the map.
     *
     * @return an array of values from the map
     */
    long[] values();

    /**
     * Returns a copy of the values of the map flattened into the provided array.
     * If the array is not long enough to contain all the keys, allocates
     * a new one.
     *
     * @param array a value of type 'long[]'
     *
     * @return an array reference containing the values of the map
     */
    long[] toValueArray(long[] array);

    /**
     * Matches on values only, whatever key holds them; use containsEntry to test one specific
     * key/value pair.
     */
    boolean containsValue(long val);

    /**
     * Prefer this to comparing get(key) with the no-entry value, because a key may be mapped to
     * exactly that value.
     */
    boolean containsKey(char key);

    RandomSource iterator();

    boolean containsAll(CharMatcher set);

    /**
     * Executes <tt>procedure</tt> for each key in the map.
     *
     * @param procedure the procedure to run for each key
     *
     * @return false if the loop over keys terminated because
     * the procedure returned false for some key.
     */
    boolean forEachKey(LongHandler procedure);

    /**
     * Executes <tt>procedure</tt> for each value in the map.
     *
     * @param procedure the procedure to run for each value
     *
     * @return false if the loop over values terminated because
     * the procedure returned false for some value.
     */
    boolean forEachValue(CharLongPredicate procedure);

    /**
     * Executes <tt>procedure</tt> for each key/value entry in the
     * map.
     *
     * @param procedure the procedure to run for each entry
     */
    void forEachEntry(LongTransform procedure);

    /**
     * Retains only those elements in the map for which the procedure
     * returns a true value.
     *
     * @param procedure determines which entries to keep
     *
     * @return true if the map was modified.
     */
    boolean retainIf(CharLongPredicate procedure);

    /**
     * Removes the mapping for <tt>key</tt> from the map if it is present.
     *
     * @param key an <tt>char</tt> value
     *
     * @return true if the mapping was present in the map, false otherwise.
     */
    boolean removeKey(char key);

    /**
     * Checks for the presence of the <tt>key</tt>/<tt>val</tt> entry in the map.
     *
     * @param key a <tt>char</tt> value
     * @param val a <tt>long</tt> value
     *
     * @return a <tt>boolean</tt> value
     */
    boolean containsEntry(char key, long val);

    /**
     * Adds adjust_amount to the value for key when key is mapped, otherwise stores put_amount
     * unadjusted, and returns the value held afterwards. For example, with 'a' mapped to 5,
     * adjustOrPutValue('a', 2, 9) leaves 7; with 'a' absent it stores 9.
     */
    long adjustOrPutValue(char key, long adjust_amount, long put_amount);
}
