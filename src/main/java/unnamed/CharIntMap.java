/*
 * Declares a map from primitive char keys to primitive int values. Beyond single-key puts,
 * removals and lookups, it offers bulk copying from a boxed java.util.Map or another CharIntMap,
 * and key and value snapshots as arrays. Tests and bulk edits are driven by callbacks through the
 * CharMatcher, CharMatcher2, IndexTest and IntMapper types.
 */
package unnamed;

import gnu.trove.TIntCollection;

import java.util.Map;

public interface CharIntMap
{
    public char getNoEntryKey();

    public int getNoEntryValue();

    public int put(char key, int value);

    public int putIfAbsent(char key, int value);

    /**
     * Accepts boxed Character and Integer entries, unlike the overload below, which takes another
     * CharIntMap.
     */
    public void putAll(Map<? extends Character, ? extends Integer> map);

    public void putAll(CharIntMap map);

    public int remove(char key);

    public void clear();

    public boolean isEmpty();

    public int indexOf(char key);

    public int size();

    public CharHashSet keySet();

    public char[] keys();

    public char[] keysInto(char[] array);

    /**
     * Values come back as a Trove primitive int collection rather than boxed Integers.
     */
    public TIntCollection valueList();

    public int[] valueArray();

    public int[] getValuesInto(int[] array);

    public boolean containsValue(int value);

    public boolean containsKey(char key);

    public Leveled iterator();

    public boolean containsEntry(CharMatcher matcher);

    public boolean retainAll(IndexTest test);

    public boolean removeAll(CharMatcher2 matcher);

    public void forEachEntry(IntMapper mapper);

    public boolean addAll(CharMatcher2 matcher);

    public boolean removeKey(char key);

    public boolean adjustValue(char key, int amount);

    public int adjustOrPutValue(char key, int adjustAmount, int putAmount);
}
