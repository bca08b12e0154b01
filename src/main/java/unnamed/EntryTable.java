package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The block model shapes: which model each block draws with, looked up in the model store by the
 * block's location. Rebuilt by getTracker() each time the store reloads its models.
 */
public class EntryTable {
    private final NodeStore store;
    private final Map models = Maps.newIdentityHashMap();

    public EntryTable(NodeStore store) {
        this.store = store;
    }

    /** The location the loader files the block's model under. */
    public static VariantLocation getLocation(Box block) {
        return new VariantLocation((ResourceKey) Box.REGISTRY.getKeyFor(block), null);
    }

    /** Looks every registered block's model up again in the reloaded store. */
    public void getTracker() {
        this.models.clear();
        for (Object entry : Box.REGISTRY) {
            this.models.put(entry, this.store.getStore(getLocation((Box) entry)));
        }
    }

    /** The model of the state's block, or the store's default model when it has none. */
    public ByteDoubleMapQuery getModel(KeyedStore state) {
        ByteDoubleMapQuery model = (ByteDoubleMapQuery) this.models.get(state.getBlock());
        return model == null ? this.store.getStore() : model;
    }
}
