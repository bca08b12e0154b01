/*
 * Declares the operations of a map with primitive float keys and primitive byte values, covering
 * single and bulk updates, key and value views, and callback-driven iteration, filtering and
 * transformation; the interface holds no state, and implementations decide every behaviour.
 */
package unnamed;

import gnu.trove.TByteCollection;

import java.util.Map;

public interface FloatByteMap {
    float getNoEntryKey();
    byte getNoEntryValue();
    byte put(float k, byte v);
    byte putIfAbsent(float k, byte v);
    void putAll(Map<? extends Float, ? extends Byte> map);
    /**
     * Overload of putAll that copies from another FloatByteMap rather than from a boxed
     * java.util.Map.
     */
    void putAll(FloatByteMap other);
    byte remove(float k);
    void clear();
    boolean isEmpty();
    byte get(float k);
    int size();
    FloatSet keySet();
    float[] keys();
    float[] keys(float[] array);
    /**
     * Exposes the values as a Trove TByteCollection, whereas values() returns a byte array.
     */
    TByteCollection valueCollection();
    byte[] values();
    byte[] values(byte[] array);
    boolean containsValue(byte v);
    boolean containsKey(float k);
    MeasurableRatio getRatio();
    boolean forEachKey(FloatPredicate predicate);
    boolean forEachValue(ByteMatcher matcher);
    boolean forEachEntry(Callback3 callback);
    void transformValues(ByteRemapper remapper);
    boolean retainEntries(Callback3 callback);
    boolean containsKey2(float k);
    boolean adjustValue(float k, byte amount);
    byte adjustOrPutValue(float k, byte adjustAmount, byte putAmount);
}
