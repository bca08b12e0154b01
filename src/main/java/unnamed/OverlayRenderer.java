package unnamed;

public class OverlayRenderer implements Renderable2 {
    private static final ResourceKey KEY = new ResourceKey(StringDecoder.decode("NTUyNTBiNDIwOTliNmE0YjVjODU5YjlkZjI0ZTk1MmIyNmZmYzg4NTEySOSC"));
    private boolean enabled = true;
    public float scale;
    private final ObjectCache cache;
    private final TextureManager textureManager;
    /**
     * These bounds are static and public, so every renderer shares one copy and a write from
     * anywhere affects all of them.
     */
    public static float defaultWidth = 0.0f;
    public static float defaultHeight = 0.0f;
    public static float minX = 0.0f;
    public static float minY = 0.0f;
    public static float maxX = 0.0f;
    public static float maxY = 0.0f;
    public static float offsetX = 0.0f;
    public static float offsetY = 0.0f;
    public static float padding = 0.0f;
    private static final String debugId = "CL_00001003";

    public OverlayRenderer(TextureManager textureManager, NodeStore nodeStore) {
        this.textureManager = textureManager;

        // The cache is assigned before initialize() runs, so anything initialize() reaches through
        // this field finds it already set.
        this.cache = new ObjectCache(nodeStore);
        this.initialize();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ObjectCache getDelegate() {
        return this.cache;
    }

    /**
     * Every entry gets the same second location argument, so entries differ only by registry
     * entry, variant and path.
     */
    protected void addEntry(final EntryRegistry5 entryRegistry5, final int variant, final String path) {
        this.cache.put(entryRegistry5, variant, new VariantLocation(path, StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC")));
    }

    protected void addEntryFrom(final Box block, final int n, final String s) {
        this.addEntry(EntryRegistry5.getByKey(block), n, s);
    }

    /**
     * This helper and the next always store at variant 0.
     */
    private void addFirstEntry(final Box block, final String s) {
        this.addEntryFrom(block, 0, s);
    }

    private void addFirstEntryDirect(final EntryRegistry5 entryRegistry5, final String s) {
        this.addEntry(entryRegistry5, 0, s);
    }

    private void appendEntry(final ByteDoubleMapQuery byteDoubleMapQuery, final ItemStack itemStack) {
        this.renderLayers(byteDoubleMapQuery, -1, itemStack);
    }

    /**
     * Unlike appendEntry, this takes the index from the caller and passes no item stack.
     */
    private void insertEntryAt(final ByteDoubleMapQuery byteDoubleMapQuery, final int n) {
        this.renderLayers(byteDoubleMapQuery, n, (ItemStack) null);
    }

}
