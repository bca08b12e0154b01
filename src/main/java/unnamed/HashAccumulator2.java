/*
 * Adds up a hash over the key-value pairs passed to matches: each pair's key hash is XORed with
 * its value hash (zero for null), and the result is added.
 */
package unnamed;

final class HashAccumulator2 implements PairMatcher
{
    private int hash;
    final Context3 context;

    HashAccumulator2(Context3 context)
    {
        this.context  = context;
        this.hash     = 0;
    }

    public int getHash()
    {
        return this.hash;
    }

    @Override
    public final boolean matches(Object key, Object value)
    {
        this.hash += HashUtils
             .hashObject(key) ^
             (value == null ? 0 : value.hashCode());
        // It always reports a match, so no pair is rejected.
        return true;
    }
}
