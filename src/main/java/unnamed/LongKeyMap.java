/*
 * Declares a map-like contract over long keys and long values, with single-key and array-based
 * lookup, key, value and entry views, bulk add and remove, per-key accumulation and a tick source;
 * the interface holds no state or behaviour itself.
 */
package unnamed;

import gnu.trove.TLongCollection;

import java.util.Map;

public interface LongKeyMap
{
    long getDefaultValue();

    long getNullValue();

    long replace( long key, long value );

    long rangeMin( long from, long to );

    /**
     * Takes boxed Long keys and values from a standard Map, whereas copyFrom takes another
     * LongKeyMap.
     */
    void putAll( Map<? extends Long, ? extends Long> map );

    void copyFrom( LongKeyMap map );

    long getValue( long key );

    void clear();

    boolean isEmpty();

    long removeKey( long key );

    int size();

    KeySet keys();

    long[] keys_();

    long[] getValues( long[] keys );

    TLongCollection entries();

    long[] values();
    
    long[] getAllFor( long[] keys );

    TickSource getTickSource();
    
    boolean containsValue( long value );

    boolean containsKey( long key );
    
    boolean containsAll( LongHandler keys );

    boolean removeAll( LongHandler keys );
    
    boolean add( LongElement entrySet );
    
    void forEach( LongTransform action );
    
    boolean remove( LongElement entrySet );
    
    boolean containsBit( long key );
    
    boolean put( long key, long value );
    
    long accumulate( long key, long value, long delta );
}
