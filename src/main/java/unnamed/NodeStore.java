/*
 * Holds a texture atlas and an entry table built around itself. On bind it builds a registry of
 * ByteDoubleMapQuery stores and keeps the one at the default location. The registry and default
 * store stay null until bind runs, so getStore needs bind called first.
 */
package unnamed;

public class NodeStore implements Renderable2 {

    private Registry4 registry;
    private final TextureAtlas atlas;
    private final EntryTable table;
    private ByteDoubleMapQuery store;

    private static final String CLASS_ID = "CL_00002388";

    public NodeStore(final TextureAtlas c) {
        this.atlas = c;
        this.table = new EntryTable(this);
    }

    @Override
    public void bind(final ResourceIndex3 c) {
        this.registry = new ConfigLoader3(c, this.atlas, this.table).createPage();
        this.store = (ByteDoubleMapQuery)this.registry.find(ConfigLoader3.DEFAULT_LOCATION);
        this.table.getTracker();
    }

    public ByteDoubleMapQuery getStore(final VariantLocation c) {
        if (c == null) {
            return this.store;
        }
        // A null location and a location with no registered store both fall back to the default
        // store.
        final ByteDoubleMapQuery c2 = (ByteDoubleMapQuery)this.registry.find(c);
        if (c2 == null) {
            return this.store;
        }
        return c2;
    }

    public ByteDoubleMapQuery getStore() {
        return this.store;
    }

    public TextureAtlas getAtlas() {
        return this.atlas;
    }

    public EntryTable getTable() {
        return this.table;
    }
}
