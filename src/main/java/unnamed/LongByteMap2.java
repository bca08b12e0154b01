/*
 * Declares a map contract with primitive long keys and byte values, plus bulk operations through
 * boxed java.util.Map and Trove's TByteCollection.
 */
package unnamed;

import gnu.trove.TByteCollection;

import java.util.Map;

public interface LongByteMap2 {

    long getKey();

    byte getNoEntryValue();

    byte put(long key, byte value);

    byte replaceValue(long key, byte value);

    /**
     * Takes boxed Long and Byte entries, unlike the primitive-typed single-key methods.
     */
    void putAll(Map<? extends Long, ? extends Byte> map);

    void copyFrom(LongByteMap2 other);

    byte remove(long key);

    void clear();

    boolean isEmpty();

    byte containsKey(long key);

    int size();

    KeySet keySet();

    long[] keys();

    long[] values(long[] array);

    TByteCollection valueCollection();

    byte[] toByteArray();

    byte[] mergeBytes(byte[] other);

    boolean containsValue(byte value);

    boolean contains(long key);

    Cursor3 iterator();

    boolean containsEntry(LongHandler handler);

    boolean retainMatching(ByteMatcher matcher);

    boolean retainKeys(LongByteMatcher matcher);

    void forEach(ByteRemapper remapper);

    boolean removeAll(LongByteMatcher matcher);

    boolean hasKey(long key);

    boolean replace(long key, byte value);

    byte putIfAbsent(long key, byte value, byte absent);
}
