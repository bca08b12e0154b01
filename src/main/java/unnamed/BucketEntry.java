/*
 * Map entry that reports its Integer hash as the key and starts with the original key as its
 * value; setValue changes the entry and also writes the hash and new value into the map reached
 * through source.
 */
package unnamed;

import java.util.Map;

class BucketEntry implements Map.Entry<Object, Object> {
    private Object value;
    final Object key;
    final EntryIterator6 source;
    final Integer hash;
    BucketEntry(EntryIterator6 source, Object key, Integer hash) {
        this.source = source;
        this.key = key;

        this.hash = hash;
        // The value starts as the key itself, so key "a" with hash 97 reads as the pair 97 → "a".
        this.value = this.key;
    }
    @Override
    public boolean equals(Object o) {
        // Matches on hash rather than key, in line with getKey.
        return o instanceof Map.Entry && ((Map.Entry<?, ?>) o).getKey().equals(hash) && ((Map.Entry<?, ?>) o).getValue().equals(value);
    }

    public Integer getHash() {
        return hash;
    }

    @Override
    public Object getKey() {
        return getHash();
    }


    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return this.hash.hashCode() + value.hashCode();
    }

    @Override
    public Object setValue(Object value) {
        this.value = value;
        // writes the new value through to the owning map
        return this.source.owner.map.put(hash, value);
    }

}
