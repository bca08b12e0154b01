/*
 * Dispatches block rendering by the integer mode of a store's box: mode 3 goes through a resolved
 * query and the smooth renderer, mode 1 goes to the ambient renderer, mode 2 goes to the arm
 * transform for progress updates, and other modes do nothing. Queries come from the shared config
 * table and are narrowed to a position slot when the loader's tracking flag is set. tryRender
 * reports any throwable with the position and box details, then rethrows it as a
 * ProtocolException.
 */
package unnamed;

public class InteractionHandler implements Renderable2 {

    private EntryTable config;
    private final ConfigFileLoader loader;
    private final BlockSmoothRenderer smoothRenderer = new BlockSmoothRenderer();
    private final ArmRenderTransform armRenderTransform = new ArmRenderTransform();
    private final AmbientBlockRenderer ambientRenderer = new AmbientBlockRenderer();
    private static final String CLASS_ID = "CL_00002520";

    public InteractionHandler(EntryTable table, ConfigFileLoader loader) {
        this.config = table;
        this.loader = loader;
    }

    public EntryTable getConfig() {
        return this.config;
    }

    public void render(KeyedStore store, Vec3 pos, CacheEntry cacheEntry, BlockAccessor accessor) {
        Box box = store.getBox();
        // Only mode 3 is drawn here: the store is resolved against the accessor first, and output
        // goes to the shared buffer rather than a caller-supplied writer.
        if (box.getMode() == 3) {
            KeyedStore resolved = box.resolve(store, accessor, pos);
            ByteDoubleMapQuery query = this.config.resolveKind(resolved);
            ByteDoubleMapQuery builtQuery = new CategoryListBuilder(query, cacheEntry).build();
            this.smoothRenderer.renderBlock(accessor, builtQuery, resolved, pos, BufferHolder.getInstance().getBuffer());
        }
    }

    public boolean tryRender(KeyedStore store, Vec3 pos, BlockAccessor accessor, VertexBufferWriter writer) {
        try {
            int i = store.getBox().getMode();
            if (i == -1) {
                return false;
            }
            boolean rendered;
            switch (i) {
                default: {
                    return false;
                }
                case 1: {
                    return this.ambientRenderer.renderBlock(accessor, store, pos, writer);
                }
                case 2: {
                    return false;
                }
                // Case 3 has no body, so control leaves the switch and reaches the smooth-render
                // path below; every other mode has already returned.
                case 3: 
            }
            ByteDoubleMapQuery query = this.resolveQuery(store, accessor, pos);
            rendered = this.smoothRenderer.renderBlock(accessor, query, store, pos, writer);
            return rendered;
        }
        catch (Throwable e) {
            ErrorInfo error = ErrorInfo.of(e, StringDecoder.decode("MmMzMmFkYjBkYWNkM2FmOTJhNGVjMTU5ZGI0NzI0YjVjZTAwZGI2NzRmMmM2SOSC"));
            Reporter.report(error.label(StringDecoder.decode("MDZlYzFjYzgxYTliMDQxYTZmMWVjZDFhN2Y3MTJkY2Q2NDBjZTA3SOSC")), pos, store.getBox(), store.getBox().getParams(store));
            throw new ProtocolException(error);
        }
    }

    public BlockSmoothRenderer getSmoothRenderer() {
        return this.smoothRenderer;
    }

    /**
     * Works like resolveQuery but never resolves the store against an accessor; a null pos skips
     * the slot lookup.
     */
    private ByteDoubleMapQuery resolveFor(KeyedStore store, Vec3 pos) {
        ByteDoubleMapQuery query = this.config.resolveKind(store);
        if (pos != null && this.loader.trackingEnabled && query instanceof SlotList) {
            query = ((SlotList)query).at(PosCodec.encode(pos));
        }
        return query;
    }

    public ByteDoubleMapQuery resolveQuery(KeyedStore store, BlockAccessor accessor, Vec3 pos) {
        Box box = store.getBox();
        // Resolution is skipped for an EMPTY accessor, and an exception leaves the original store
        // in use, so a query is still returned.
        if (accessor.getStatus() != Status.EMPTY) {
            try {
                store = box.resolve(store, accessor, pos);
            }
            catch (Exception exception) {
                // keep the unresolved store on failure
            }
        }
        ByteDoubleMapQuery query = this.config.resolveKind(store);
        // The slot lookup needs a non-null position, the loader's tracking flag and a SlotList
        // result; otherwise the kind's query is returned as is.
        if (pos != null && this.loader.trackingEnabled && query instanceof SlotList) {
            query = ((SlotList)query).at(PosCodec.encode(pos));
        }
        return query;
    }

    public void applyProgress(KeyedStore store, float progress) {
        int i = store.getBox().getMode();
        if (i == -1) {
            return;
        }
        switch (i) {
            default: {
                return;
            }
            case 2: {
                this.armRenderTransform.applyTransform(store.getBox(), progress);
                return;
            }
            case 3: 
        }
        // No position is passed, so the slot narrowing in resolveFor never applies here.
        ByteDoubleMapQuery query = this.resolveFor(store, null);
        this.smoothRenderer.renderTintedFaces(query, store, progress, true);
    }

    public boolean canRender(Box box, int i) {
        if (box == null) {
            return false;
        }
        int mode = box.getMode();
        // True only for mode 2; mode 3 and every other mode give false, and the int argument is
        // not consulted.
        return mode == 3 ? false : mode == 2;
    }

    @Override
    public void registerIcons(ResourceIndex3 resources) {
        // Only the ambient renderer's sprites are reinitialised; the resource index is not used.
        this.ambientRenderer.initSprites();
    }
}
