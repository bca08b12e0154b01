/*
 * Maps an item and metadata pair to a value the store builds from a registered location, and
 * caches it. Lookup tries the cached outcome first, then the item's resolver, then the store's
 * default. put records both the location and its built outcome. clear rebuilds every outcome from
 * the kept locations.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public class ObjectCache {

    private final Map locations = Maps.newHashMap();
    private final Map resolvers = Maps.newHashMap();
    private final Map outcomes = Maps.newHashMap();
    private final NodeStore store;
    private static final String CLASS_ID = "CL_00002536";

    public ObjectCache(NodeStore store) {
        this.store = store;
    }

    public CacheEntry get(EntryRegistry5 item) {
        return this.get(item, 0);
    }

    public CacheEntry get(EntryRegistry5 item, int meta) {
        return this.lookup(new ItemStack(item, 1, meta)).getCacheEntry();
    }

    /**
     * A resolver's result is turned into a store value on each call and is never written to
     * outcomes, so only put entries are cached.
     */
    public ByteDoubleMapQuery lookup(ItemStack stack) {
        EntryRegistry5 item = stack.getItem();
        int i = this.metadataOf(stack);

        ByteDoubleMapQuery modelresourcelocation = this.find(item, i);

        if (modelresourcelocation == null) {
            Resolver iitemmesher = (Resolver) this.resolvers.get(item);

            if (iitemmesher != null) {
                modelresourcelocation = store.getStore(iitemmesher.resolve(stack));
            }
        }

        if (modelresourcelocation == null) {
            modelresourcelocation = store.getStore();
        }

        return modelresourcelocation;
    }

    protected int metadataOf(ItemStack stack) {
        // An empty stack is looked up as metadata 0.
        return stack.isEmpty() ? 0 : stack.getMetadata();
    }

    protected ByteDoubleMapQuery find(EntryRegistry5 item, int i) {
        return (ByteDoubleMapQuery) this.outcomes.get(this.key(item, i));
    }

    // Item id in the upper bits, metadata in the lower 16 bits.
    private int key(EntryRegistry5 item, int i) {
        // For example, id 3 and metadata 2 give 3 << 16 | 2 = 196610.
        return EntryRegistry5.getId(item) << 16 | i;
    }

    public void put(EntryRegistry5 item, int i, VariantLocation modelresourcelocation) {
        // The location is kept so that clear can rebuild the outcome later.
        this.locations.put(this.key(item, i), modelresourcelocation);
        this.outcomes.put(this.key(item, i), store.getStore(modelresourcelocation));
    }

    public void addResolver(EntryRegistry5 item, Resolver iitemmesher) {
        this.resolvers.put(item, iitemmesher);
    }

    public NodeStore getStore() {
        return store;
    }

    // Rebuilds the resolved outcomes from the registered locations.
    public void clear() {
        this.outcomes.clear();

        // The cast is needed because the maps are raw.
        for (Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) this.locations.entrySet()) {
            outcomes.put(entry.getKey(), store.getStore((VariantLocation) entry.getValue()));
        }
    }
}
