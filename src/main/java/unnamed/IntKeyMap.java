package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * A map from primitive integer keys to values.
 */
public interface IntKeyMap<V> {
	
	/**
	 * This member takes no arguments and returns a primitive int, not a stream object, so it
	 * cannot be used like Collection.stream(). Nothing in this interface states what the number
	 * means, so callers should rely only on what each implementation defines for it.
	 */
	int stream();
	
	/**
	 * Gets the size of this map.
	 * 
	 * @return the size of this map.
	 */
	int size();
	
	/**
	 * Checks if this map is empty.
	 * 
	 * @return true if this map is empty.
	 */
	boolean isEmpty();
	
	/**
	 * Tests if an int key is mapped to a value in this map.
	 * 
	 * @param ikey the int key to test.
	 * @return true if the provided int key is mapped to a value, otherwise false.
	 */
	boolean containsKey(int ikey);
	
	/**
	 * Test is a value is mapped to an int key within this map.
	 * 
	 * @param value the value to test.
	 * @return true if the value is mapped to an int key, otherwise false.
	 */
	boolean containsValue(Object value);
	
	/**
	 * Attempts to get the value assigned to an int key within this map.
	 * 
	 * @param ikey the integer key to search for.
	 * @return the V assigned to the key.
	 */
	V get(int ikey);
	
	/**
	 * Attempts to put an int key to a value.
	 * 
	 * @param ikey the integer key form which to map as the source.
	 * @param value the value which the key denotes to.
	 * @return the value that was bound to the int key before.
	 */
	V put(int ikey, V value);
	
	/**
	 * Attempts to replace an int key's assigned value with a new one.
	 * 
	 * @param ikey the integer key form which to map as the source.
	 * @param value the value which the key will denote to.
	 * @return the value that was bound to the int key before.
	 */
	V replace(int ikey, V value);
	
	/**
	 * Attempts to remove an int key to value mapping by the int key.
	 * 
	 * @param ikey the integer key to remove from the map.
	 * @return the value that was bound to the int key.
	 */
	V remove(int ikey);
	
	/**
	 * Copies all of the mappings from the specified map to this map.
	 * 
	 * @param map the map to add all values from.
	 */
	void putAll(Map<? extends Integer, ? extends V> map);
	
	/**
	 * Copies all of the mappings from the specified IntKeyMap to this IntKeyMap.
	 * 
	 * @param map the IntKeyMap to add all values from.
	 */
	void putAll(IntKeyMap<? extends V> map);
	
	/**
	 * Clears this map.
	 */
	void clear();
	
	/**
	 * Returns a collection view of the int keys of this map.
	 * 
	 * @return a collection view of this map's integer keys.
	 */
	CollectionView keySet();
	
	/**
	 * Returns an array containing the keys in this map.
	 * 
	 * @return the array of integer keys.
	 */
	int[] keys();
	
	/**
	 * Fills the array with the integer keys present in this IntKeyMap.
	 * 
	 * @return the filled array of keys.
	 */
	int[] keysTo(final int[] values);
	
	/**
	 * Returns a collection of the values in this IntKeyMap.
	 * @return a collection of the values.
	 */
	Collection<V> values();
	
	/**
	 * Creates an array with all the mapped values.
	 * @return array containing all mapped values.
	 */
	Object[] toArray();
	
	/**
	 * Returns an array containing all of the elements in this map.
	 * 
	 * @param array the array to try and fill first.
	 * @return the array of the elements.
	 */
	V[] toArray(V[] array);
	
	/**
	 * Gets the first entry of this map.
	 * @return the value of the first entry.
	 */
	ValueHolder<V> firstEntry();
	
	/**
	 * Returns true if all of the elements in the IntKeyMap are accepted by the
	 * provided IndexTest.
	 * @param test the test to pass all elements to
	 * @return whether the test passed for all elements
	 */
	boolean containsAllKeys(IndexTest test);
	
	/**
     * Removes all of the elements of this IntKeyMap that satisfy the given predicate.
     * @param  filter a predicate which returns {@code true} for elements to be removed.
     * @return {@code true} if any elements were removed.
     */
    boolean removeIf(ItemFilter<? super V> filter);
    
    /**
     * Keeps only the elements accepted by the filter.
     * 
     * @param filter the filter to test int keys against.
     * @return true if any elements were removed.
     */
    boolean retainAll(IndexedFilter<? super V> filter);
    
    /**
     * Replaces all the values in this IntKeyMap through a transform function.
     * @param transformer the transformer which takes in an old V value.
     */
    void replaceAll(Transformer<V,V> transformer);
    
    /**
     * Removes all the integer keys, and their assigned values matched by the filter.
     * @param filter the filter to test int keys against for deletion.
     * @return true if elements were removed, otherwise false.
     */
    boolean removeAll(IndexedFilter<? super V> filter);
    
    /**
     * Generates a hash code value using the entries of this IntKeyMap.
     * @return the hash code of the map.
     */
    @Override
    int hashCode();
    
    /**
     * Redeclared together with hashCode so every implementation must supply both. Under the
     * java.lang.Object contract, two maps that are equal here must return the same hashCode. Since
     * the hash is documented as built from the entries, equality should also be decided by the key
     * and value pairs, not by identity or internal layout. Changing one of these methods without
     * the other breaks lookups when IntKeyMap instances are stored in hash-based collections such
     * as HashMap or HashSet.
     */
    @Override
    boolean equals(Object o);
}
