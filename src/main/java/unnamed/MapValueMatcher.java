/*
 * Tests whether a key-value pair is present in a wrapped map, treating a key mapped to null as
 * different from an absent key.
 */
package unnamed;

import java.util.Map;

final class MapValueMatcher<K, V>
implements PairMatcher<K, V> {
    private final Map<K, V> backingMap;

    MapValueMatcher(Map<K, V> map) {
        this.backingMap = map;
    }

    @Override
    public final boolean matches(K k, V v) {
        // Without this check, get returning null for a missing key would make a null value match.
        if (v == null && !this.backingMap.containsKey(k)) {
            return false;
        }
        Object obj = this.backingMap.get(k);
        return obj == v || obj != null && obj.equals(v);
    }
}
