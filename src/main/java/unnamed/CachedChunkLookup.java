/*
 * Resolves offsets given relative to a stored origin and two directions into cache entries.
 * getChunk passes the origin, both directions and the offset to PredicateSolver.shiftCell, and
 * then uses the result as the key into the shared loading cache.
 */
package unnamed;

import com.google.common.cache.LoadingCache;

/**
 * Looks up cached entries for offsets relative to an origin, oriented by
 * two directions.
 */
public class CachedChunkLookup {
    private final Vec3 factory;
    private final Direction direction;
    private final Direction fallbackSource;
    private final LoadingCache cache;

    private static final String CLASS_ID = "CL_00002022";

    public CachedChunkLookup(Vec3 origin, Direction primary,
                             Direction fallback,
                             LoadingCache cache) {
        this.factory = origin;
        this.direction = primary;
        this.fallbackSource = fallback;
        this.cache = cache;
    }

    public Direction getFactory() {
        return direction;
    }

    public Direction getFallbackSource() {
        return fallbackSource;
    }

    public PredicateWrapper getChunk(int x,
                                     int y, int z) {
        // A missing key is loaded through the cache's loader, and getUnchecked rethrows loader
        // failures as unchecked exceptions. The raw cache's value is cast to PredicateWrapper, so
        // a value of any other type fails here.
        return (PredicateWrapper) cache.getUnchecked(PredicateSolver.shiftCell(factory,
                getFactory(),
                getFallbackSource(),
                x, y, z));
    }
}
