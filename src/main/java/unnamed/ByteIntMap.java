package unnamed;

import gnu.trove.TIntCollection;

import java.util.Map;

/**
 * Keys are primitive bytes and values primitive ints, so neither can be null. A missing key is
 * reported through noEntryKey() and noEntryValue() instead. getValue() returns noEntryValue() both
 * for an absent key and for a key stored with that same value. Use containsKey() to tell the two
 * apart.
 */
public interface ByteIntMap {

    /**
     * Get the NO ENTRY key, which represents a "not found" or "empty" key.
     *
     * @return the NO ENTRY key
     */
    byte noEntryKey();
    
    /**
     * Get the NO ENTRY value, which represents a "not found" or "empty" value.
     * This value is arbitrarily defined in methods.
     *
     * @return the NO ENTRY value
     */
    public int noEntryValue();

    /**
     * Puts a key-value pair into the key-value pair mapping. A pre-existing value with
     * the same key will be replaced by the new value parameter.
     *
     * @param key   the new key of the individual entry mapping
     * @param value the new value of the individual entry mapping
     * @return the pre-existing value that was replaced in the mapping, or the NO ENTRY value
     */
    public int put(byte key, int value);

    /**
     * Adjusts the value in the key-value pair mapped to the provided key.
     *
     * @param key   the key of the mapping to adjust
     * @param value the value used for the adjustment
     * @return the resulting value of the mapping
     */
    public int adjustValue(byte key, int value);

    /**
     * Puts all of the key-value mappings from a provided map into this map.
     *
     * @param m the map containing all the mappings to put
     */
    public void putAll(Map<? extends Byte, ? extends Integer> m);

    /**
     * Copies all of the key-value mappings from a provided map into this map.
     *
     * @param m the map to copy key-value mappings from
     */
    public void copyFrom(ByteIntMap m);

    /**
     * Gets the value paired with a provided key.
     *
     * @param key the key used for finding the value
     * @return the value or the NO ENTRY value
     */
    public int getValue(byte key);

    /**
     * Clears all key-value mappings from this map.
     */
    public void clear();
    
    public boolean isEmpty();

    public int getCount(byte key);

    /**
     * Get the size of this map.
     */
    public int size();

    /**
     * Get a set of the keys in this mapping.
     *
     * @return a set of the keys
     */
    public ByteSet keySet();

    /**
     * Exports all the keys in this mapping to an Array.
     *
     * @return the keys as an array
     */
    public byte[] keys();

    /**
     * Copies all the keys in this mapping into a provided array. If the array is null or
     * not big enough to accommodate the keys, a new array of necessary size will be created
     * to allocate the keys.
     *
     * @param dest the destination for the keys
     * @return the keys in a resized or new array
     */
    public byte[] keysOf(byte[] dest);

    /**
     * Export a collection of all the values in this mapping.
     *
     * @return the value collection
     */
    public TIntCollection valueCollection();

    /**
     * Create a new array with all the values in this mapping.
     *
     * @return create the new values array
     */
    public int[] values();

    /**
     * Copies all the values in this mapping into a provided array. If the array is null or
     * not big enough to accommodate the values, a new array of necessary size will be
     * created to allocate the values.
     *
     * @param destination the destination for the values
     * @return the values in a resized or new array
     */
    public int[] mapValues(int[] destination);

    /**
     * Check if this mapping contains a specified value.
     *
     * @param value the value to search for
     * @return true if a value was found
     */
    public boolean containsValue(int value);

    /**
     * Check if this mapping contains a specified key.
     *
     * @param key the key to check
     * @return true if the key was found
     */
    public boolean containsKey(byte key);

    /**
     * Get the entry iterator for this mapping.
     *
     * @return the entry iterator
     */
    public Cursor6 entries();

    /**
     * Check if this map contains the same key-value pair entries as a specified entry set.
     *
     * @param es the entry set to check against
     * @return true if all the entries match in this map
     */
    public boolean containsEntry(ByteMatcher es);

    /**
     * Check if this map contains the same key-value pairs as the specified pair set.
     *
     * @param ps the pair set to check
     * @return true if all the pairs are contained in this map
     */
    public boolean containsPair(IndexTest ps);

    /**
     * Check if this map and the specified pair map are equivalent.
     *
     * @param pm the pair map to check
     * @return true if both maps contain the same key-value pairs
     */
    public boolean equalsMap(ByteIntTester pm);

    /**
     * Add all of the mappings from an Functor 1:1 to this one.
     *
     * @param f the pair mapper to add mappings from
     */
    public void putAllEntries(IntMapper f);

    /**
     * Check if this map is a subset of a specified pair map.
     *
     * @param pm the pair map to check
     * @return true if all pairs contained in this map are contained in the specified pair
     * map
     */
    public boolean isSubsetOf(ByteIntTester pm);

    /**
     * Removes the key-value pair entry with the specified key.
     *
     * @param key the key to remove
     * @return true if the key was removed
     */
    public boolean removeKey(byte key);

    /**
     * Replaces the value in a key-value mapping with a provided value.
     *
     * @param key  the key in the entry to change
     * @param val1 the new value to use for replacement
     * @return true if the value was replaced
     */
    public boolean replace(byte key, int val1);

    /**
     * Replaces the value in a key-value mapping with a provided value.
     *
     * @param key the key in the entry to change
     * @param val the new value to use for replacement
     * @return the replaced value
     */
    public int putWithDefault(byte key, int val, int val2);

}
