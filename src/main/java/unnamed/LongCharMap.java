/*
 * Declares the contract for a map from primitive long keys to char values. It covers bulk puts
 * from a boxed Map or from another such map, lookups, removal, key and value arrays and views, and
 * callback-driven traversal, filtering and matching.
 */
package unnamed;

import gnu.trove.TCharCollection;

import java.util.Map;

public interface LongCharMap {
    long getNoEntryKey();

    char getNoEntryValue();

    char put(long paramLong, char paramChar);

    char putIfAbsent(long paramLong, char paramChar);

    void putAll(Map<? extends Long, ? extends Character> paramMap);

    void putAll(LongCharMap paramTLongCharMap);

    char remove(long paramLong);

    void clear();

    boolean isEmpty();

    /**
     * Returns a primitive char, so a lookup result can never be null; any signal for an absent key
     * has to be a char value.
     */
    char get(long paramLong);

    int size();

    KeySet keySet();

    long[] keyArray();

    long[] keys(long[] paramArrayOfLong);

    TCharCollection keyList();

    char[] valueArray();

    char[] values(char[] paramArrayOfChara);

    boolean containsValue(char paramChar);

    boolean containsKey(long paramLong);

    CharSource3 keyIterator();

    boolean containsAll(LongHandler paramTLongCollection);

    boolean retainAll(CharMatcher paramTLongCharProcedure);

    boolean removeAll(LongCharProcedure paramTLongCharProcedure);

    void forEach(CharMapper paramTCharProcedure);

    boolean contains(LongCharProcedure paramTLongLongProcedure);

    boolean hasKey(long key);

    boolean adjustValue(long key, char amount);

    char replaceValue(long key, char oldValue, char newValue);
}
