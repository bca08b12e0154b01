/*
 * Keeps a running sum of key-value hashes over the pairs passed to matches, readable through
 * getHashValue.
 */
package unnamed;

final class HashAccumulator implements PairMatcher {
    
    private int hashValue;
    final BackingMap4 map;

    HashAccumulator(BackingMap4 map) {
        this.map = map;
        this.hashValue = 0;
    }
    
    public int getHashValue() {
        return this.hashValue;
    }
    
    @Override
    public final boolean matches(Object key, Object value) {
        // A null value contributes zero, and the sum ignores the order the pairs arrive in.
        hashValue += HashUtils.hashObject(key) ^ ((value == null) ? 0 : value.hashCode());
        return true;
    }
}
