/*
 * Declares the operations of a map keyed by primitive char with primitive byte values: insertion
 * and adjustment, lookup, removal, bulk copy from a boxed Map or another instance, key and value
 * snapshots as arrays or views, and callback-driven traversal, filtering and in-place rewriting of
 * values.
 */
package unnamed;

import gnu.trove.TByteCollection;

import java.util.Map;

public interface CharByteMap2
{
    char getNoEntryKey();

    byte getNoEntryValue();

    byte put(char key, byte value);

    byte adjustValue(char key, byte value);

    byte putOrAdjustValue(char key, byte adjustAmount, byte putAmount);

    /**
     * Takes boxed Character and Byte entries, unlike the overload below, which copies from another
     * map of this same primitive type.
     */
    void putAll(Map<? extends Character, ? extends Byte> map);

    void putAll(CharByteMap2 map);

    void clear();

    byte get(char key);

    byte remove(char key);

    CharHashSet keySet();

    char[] keys();

    char[] keysInto(char[] array);

    TByteCollection valueCollection();

    byte[] values();

    byte[] valuesInto(byte[] array);

    boolean isEmpty();

    int size();

    boolean containsKey(char key);

    boolean containsValue(byte value);

    CharIterator3 iterator();

    boolean forEachKey(CharMatcher matcher);

    boolean forEachEntry(ByteCharAcceptor acceptor);

    boolean forEachValue(ByteMatcher matcher);

    void transformValues(ByteRemapper remapper);

    boolean retainEntries(ByteCharAcceptor acceptor);

    boolean tryRemoveKey(char key);

    boolean replace(char key, byte value);
}
