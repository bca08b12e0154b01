/*
 * Keeps one reusable scratch object per thread for rendering work: getOrCreate stores an instance
 * in a ThreadLocal on first use and afterwards rebinds it to the new context, store and position.
 * The lazily computed values lastIndex, cursor and markerState use -1 for "not yet computed" and
 * are reset by update, along with the bit set. The weights, renderer, cached vector and flags are
 * not cleared by update, so their contents carry over from earlier use on the same thread.
 */
package unnamed;

import java.util.BitSet;
import java.util.List;

/**
 * Holds variable data bound to a single render context operation; one instance is
 * reused per thread and reset for each new context.
 */
public class ThreadBoundCache {
    private BlockAccessor renderContext;
    private KeyedStore keyedStore;
    private Vec3 position;

    private ConfigFileLoader loader;
    private int lastIndex = -1;
    private int cursor = -1;
    private int markerState = -1;

    /**
     * Sized to twice Facings.VALUES.length.
     */
    private float[] weights = new float[Facings.VALUES.length * 2];
    private BitSet bits = new BitSet(3);
    private SmoothLightingRenderer smoothRenderer = new SmoothLightingRenderer();
    private CachedVec3 cachedVec3 = null;
    private boolean[] flags = null;

    /**
     * Raw ThreadLocal, hence the cast in getOrCreate; each thread sees only its own instance.
     */
    private static ThreadLocal threadCache = new ThreadLocal();

    private ThreadBoundCache(BlockAccessor renderContext, KeyedStore keyedStore, Vec3 position) {
        this.renderContext = renderContext;
        this.keyedStore = keyedStore;
        this.position = position;
        this.loader = LoaderProvider.getLoader();
    }

    public static ThreadBoundCache getOrCreate(BlockAccessor renderContext, KeyedStore keyedStore, Vec3 position) {
        ThreadBoundCache cached = (ThreadBoundCache) threadCache.get();

        if (cached == null) {
            ThreadBoundCache created = new ThreadBoundCache(renderContext, keyedStore, position);
            threadCache.set(created);
            return created;
        }

        // reset and refer to new position/ctx
        cached.update(renderContext, keyedStore, position);
        return cached;
    }

    private void update(BlockAccessor renderContext, KeyedStore keyedStore, Vec3 position) {
        this.renderContext = renderContext;
        this.keyedStore = keyedStore;
        this.position = position;
        // Setting -1 makes the lazy getters recompute against the new keyedStore instead of
        // returning values from the previous context.
        this.lastIndex = -1;
        this.cursor = -1;
        this.markerState = -1;
        bits.clear();
    }

    public int getLastIndex() {
        // If indexOf returns a negative value, the cache stays unresolved and every call repeats
        // the lookup.
        if (lastIndex < 0) {
            lastIndex = KeyIndexer.indexOf(keyedStore.getKey());
        }
        return lastIndex;
    }

    public int getCursor() {
        if (cursor < 0) {
            cursor = keyedStore.getKey().getCursor(keyedStore);
        }
        return cursor;
    }

    public float[] getWeights() {
        return weights;
    }

    public BitSet getBits() {
        return bits;
    }

    public SmoothLightingRenderer getSmoothRenderer() {
        return smoothRenderer;
    }

    /**
     * Resolve if the current list has a marker instance. We check if the list has entries
     * and we check what the first entry is.
     */
    public boolean isLeadingMarker(List list) {
        // An empty list leaves markerState at -1 and returns false, so a later non-empty list can
        // still decide; once decided, the result holds until update.
        if (markerState < 0 && list.size() > 0) {
            if (list.get(0) instanceof BakedQuadCopy) {
                markerState = 1;
            } else {
                markerState = 0;
            }
        }
        return markerState == 1;
    }

    public boolean isLeadingMarker(IndexedValue c) {
        // Unlike the list overload, any argument decides the state; a null c is not an instance,
        // so the state becomes 0.
        if (markerState < 0) {
            if (c instanceof BakedQuadCopy) {
                markerState = 1;
            } else {
                markerState = 0;
            }
        }
        return markerState == 1;
    }

    /**
     * Returns false while the state is still undetermined.
     */
    public boolean isMarked() {
        return markerState == 1;
    }

    public KeyedStore getKeyedStore() {
        return keyedStore;
    }

    public CachedVec3 getCachedVec3() {
        // Created once per thread at (0, 0, 0) and kept across updates.
        if (cachedVec3 == null) {
            cachedVec3 = new CachedVec3(0, 0, 0);
        }
        return cachedVec3;
    }

    public boolean[] getFlags() {
        if (flags == null) {
            flags = new boolean[4];
        }

        return flags;
    }
}
