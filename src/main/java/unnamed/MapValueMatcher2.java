/*
 * Tests whether a key maps to a given value in the wrapped map, comparing by identity first and
 * otherwise through the backing map's valuesEqual.
 */
package unnamed;

import java.util.Map;

final class MapValueMatcher2<K, V> implements PairMatcher<K, V>
{
    private final Map<K, V> map;
    final BackingMap4 backing;

    MapValueMatcher2(BackingMap4 backing, Map map)
    {
        this.backing = backing;
        this.map = map;
    }

    @Override
    public final boolean matches( K key, V value )
    {
        // a null value only matches a key that is actually present
        if ( value != null || this.map.containsKey( key ) )
        {
            Object current = this.map.get( key );
            // A stored null matches a queried null by identity; a non-null stored value falls back
            // to valuesEqual, and a stored null never matches a non-null value.
            return current == value || current != null && this.backing.valuesEqual( current, value );
        }
        else
        {
            return false;
        }
    }
}
