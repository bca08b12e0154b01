/*
 * A Guava CacheLoader that builds a PredicateWrapper for each missing Vec3 key, all sharing the
 * World2 given at construction.
 */
package unnamed;

import com.google.common.cache.CacheLoader;

class PageCacheLoader extends CacheLoader{
    private final World2 source;
    private static final String linkId = "CL_00002023";

    public PageCacheLoader(World2 source){
        this.source = source;
    }

    public PredicateWrapper loadEntry(Vec3 cachePos){
        return new PredicateWrapper(this.source, cachePos);
    }

    /**
     * The cache calls this raw overload, and a key that is not a Vec3 fails the cast with
     * ClassCastException.
     */
    public Object load(Object cachePos){
        return this.loadEntry((Vec3)cachePos);
    }
}
