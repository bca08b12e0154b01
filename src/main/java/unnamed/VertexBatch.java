package unnamed;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class VertexBatch {
    private World2 renderer;
    private final Config2 config;
    public static int instanceCount;

    private Vec3 cursor;
	public EnumFlagRegistry state = EnumFlagRegistry.DEFAULT;

    private final ReentrantLock lock = new ReentrantLock();
    private final ReentrantLock cacheLock = new ReentrantLock();
    private DeferredRunner deferred = null;

    private final int slots;
    private final FloatBuffer buffer;
    private final VertexBuffer2[] buffers;
    public BoundingBox bounds;
    private int selectedIndex;
    private boolean dirty;
    private static final String CLASS_TAG = "CL_00002452";

    private Vec3[] cursorCache = new Vec3[Direction.VALUES.length];

    public VertexBatch(World2 renderer, Config2 config, Vec3 cursor, int slots) {
        this.buffer = BufferAllocator.createFloatBuffer(16);
        this.buffers = new VertexBuffer2[EnumBlockRenderType.values().length];
        selectedIndex = -1;
		dirty = true;
        this.renderer = renderer;
        this.config = config;
        this.slots = slots;

        // The cursor field is still unset here, so a new batch always goes through setCursor,
        // which builds the bounds and transform and clears the neighbour cache.
        if( cursor.equals(getCursor()) == false) {
            setCursor(cursor);
        }

        // Without vertex buffer support the slots stay null, so getBuffer returns null and flush
        // skips them.
        if( GlSupport.useVertexBuffers() ) {
            for( int x = 0; x < EnumBlockRenderType.values().length; x++) {
                this.buffers[x] = new VertexBuffer2(VertexFormat.STANDARD);
            }
        }
    }

    /**
     * Returns true only when the index actually changes.
     */
    public boolean selectSlot(int idx) {
        // dont reselect
        if( selectedIndex == idx) {
            return false;
        }

        selectedIndex = idx;
        return true;
    }

    public VertexBuffer2 getBuffer(int idx) {
        return this.buffers[idx];
    }

    public void setCursor(Vec3 cursor) {
        resetState();
        this.cursor = cursor;
        this.bounds = new BoundingBox(cursor, cursor.add(16, 16, 16));
        this.setupRender();

        for( int x = 0; x < this.cursorCache.length; x++ ) {
            this.cursorCache[x] = null;
        }
    }

    public void renderFaces(float x, float y, float z, DeferredRunner deferred) {
		EnumFlagRegistry result = deferred.getResult();
        // Re-sorting needs a saved sort state and a non-empty SORTED layer from the last build.
        if( result.getSortState() != null && !result.isLayerEmpty(EnumBlockRenderType.SORTED)) {
            VertexBufferWriter writer = deferred.getWriters().getWriter(EnumBlockRenderType.SORTED);
            this.setupBuffer(writer, this.cursor);
            writer.restoreSortState(result.getSortState());
            this.drawFace(EnumBlockRenderType.SORTED, x, y, z, writer, result);
        }
    }

    public void drawSegment(float offsetX, float offsetY, float offsetZ, DeferredRunner deferred) {
        EnumFlagRegistry result = new EnumFlagRegistry();
        int padding = 1;
        Vec3 from = this.cursor;
        // This corner is inclusive, giving 16 blocks per axis; bounds uses +16 as its far corner.
        Vec3 to = from.add(15, 15, 15);
        // The state check and region setup happen under the runner's lock, so a runner that was
        // finished or replaced stops here with no result set; the meshing below runs unlocked.
        deferred.getLock().lock();
        RegionCache region;
        try {
            if( deferred.getState() != DeferredState.RUNNING ) {
                return;
            }
            // After flush the renderer is null, so later segments build nothing.
            if( this.renderer == null ) {
                return;
            }
            // The region is one block wider than the section on every side, e.g. cursor (0,0,0)
            // reads (-1,-1,-1) to (16,16,16).
            region = new RegionCache(this.renderer, from.add(-1, -1, -1), to.add(1, 1, 1), 1);
            deferred.setResult(result);
        } finally {
            deferred.getLock().unlock();
        }

        VisibilityGraph graph = new VisibilityGraph();
        if( !region.isEmpty() ) {
            instanceCount++;
            for( MutablePos pos : (Iterable<MutablePos>) MutablePos.allBetween(from, to) ) {
                BlockState blockState = region.getBlockState(pos);
                Block block = blockState.getBlock();
                if( block.isOpaque() ) {
                    graph.setOpaque(pos);
                }
                if( block.hasBlockEntity() ) {
                    BlockEntity blockEntity = region.getBlockEntity(new Vec3(pos));
                    if( blockEntity != null && BlockEntityRenderers.INSTANCE.hasRenderer(blockEntity) ) {
                        result.addBlockEntity(blockEntity);
                    }
                }
                EnumBlockRenderType layer = block.getRenderLayer();
                int ordinal = layer.ordinal();
                // A render type of -1 writes no geometry, but opacity and block entities above are
                // still recorded.
                if( block.getRenderType() != -1 ) {
                    VertexBufferWriter writer = deferred.getWriters().getWriterAt(ordinal);
                    // the first block of a layer starts its buffer
                    if( !result.isLayerStarted(layer) ) {
                        result.setLayerStarted(layer);
                        this.setupBuffer(writer, from);
                    }
                    if( Game.getInstance().getBlockRenderer().renderBlock(blockState, pos, region, writer) ) {
                        result.setLayerUsed(layer);
                    }
                }
            }
            // Only layers whose writer was set up are finished, so each started writer is finished
            // exactly once.
            for( EnumBlockRenderType layer : EnumBlockRenderType.values() ) {
                if( result.isLayerStarted(layer) ) {
                    this.drawFace(layer, offsetX, offsetY, offsetZ,
                        deferred.getWriters().getWriter(layer), result);
                }
            }
        }
        // Visibility is set even for an empty region, from a graph with no opaque positions.
        result.setVisibility(graph.computeVisibility());
    }

    protected void release() {
        this.lock.lock();
        try {
            if( this.deferred != null && this.deferred.getState() != DeferredState.DONE ) {
                this.deferred.finish();
                this.deferred = null;
            }
        } finally {
            this.lock.unlock();
        }
    }

    public ReentrantLock getLock() {
        return this.lock;
    }

    /**
     * release re-takes the reentrant lock held here, finishing any unfinished runner before a full
     * one replaces it.
     */
    public DeferredRunner getDeferred() {
        this.lock.lock();
        try {
			this.release();
			this.deferred = new DeferredRunner( this, VoxelShell.FULL );
            return this.deferred;
        } finally {
            this.lock.unlock();
        }
    }

    public DeferredRunner getPartialDeferred() {
        this.lock.lock();
        try {
            // a task is already queued
            if( this.deferred != null && this.deferred.getState() == DeferredState.PENDING ) {
                return null;
            }
            if( this.deferred != null && this.deferred.getState() != DeferredState.DONE ) {
                this.deferred.finish();
                this.deferred = null;
            }
            // A partial runner starts from the current state rather than an empty one.
            this.deferred = new DeferredRunner( this, VoxelShell.PARTIAL );
            this.deferred.setResult(this.state);
            return this.deferred;
        } finally {
            this.lock.unlock();
        }
    }

    private void setupBuffer(VertexBufferWriter buffer, Vec3 cursor) {
        buffer.setMode(7);
        buffer.setFormat(VertexFormat.STANDARD);

        buffer.setOffset(
            -cursor.getX(),
            -cursor.getY(),
            -cursor.getZ());
    }

    private void drawFace(EnumBlockRenderType id, float offsetX, float offsetY, float offsetZ, VertexBufferWriter buffer, EnumFlagRegistry state) {
        // The sort state is captured only for a non-empty SORTED layer, so renderFaces can restore
        // and redraw it later.
        if( id == EnumBlockRenderType.SORTED &&
            !state.isLayerEmpty(id)) {
            state.setSortState(
                buffer.captureSortState(offsetX, offsetY, offsetZ));
        }

        buffer.finishDrawing();
   }

    /**
     * The matrix is computed once per cursor and saved in the buffer; push and pop leave the
     * caller's matrix untouched.
     */
    private void setupRender() {
        GlMatrix.push();
        GlMatrix.loadIdentity();
        float scale = 1.000001F;
        // scale slightly around the centre of the 16x16x16 section
        GlMatrix.translate(-8.0F, -8.0F, -8.0F);
        GlMatrix.scale(scale, scale, scale);
        GlMatrix.translate(8.0F, 8.0F, 8.0F);
        GlMatrix.readMatrix(2982, this.buffer);
        GlMatrix.pop();
    }

    public void applyTransform() {
        GlMatrix.multiply(this.buffer);
    }

    public EnumFlagRegistry getState() {
        return this.state;
    }

    public void setState(EnumFlagRegistry state) {
        this.cacheLock.lock();
        try {
            this.state = state;
        } finally {
            this.cacheLock.unlock();
        }
    }

    public void resetState() {
        this.release();
        this.state = EnumFlagRegistry.DEFAULT;
    }

    public void flush() {
        this.resetState();
        this.renderer = null;

		for( int x = 0; x < EnumBlockRenderType.values().length; x++) {
			if( this.buffers[x] != null ) {
				this.buffers[x].deleteGlBuffers();
			}
		}
    }

    public Vec3 getCursor() {
        return this.cursor;
    }

    /**
     * A runner that is still pending counts as idle.
     */
    public boolean isIdle() {
        this.lock.lock();
        try {
            return deferred == null || deferred.getState() == DeferredState.PENDING;
        } finally {
            this.lock.unlock();
        }
    }

	public void setDirty(boolean s) {
		this.dirty = s;
	}

	public boolean isDirty() {
		return this.dirty;
	}

    /**
     * Results are cached per direction until the cursor changes, e.g. cursor (32,0,0) offset 16
     * along +x gives (48,0,0).
     */
    public Vec3 getCursorFor(Direction direction) {
        int index = direction.getIndex();
        Vec3 cursor = this.cursorCache[index];

        if( cursor == null ) {
            cursor = this.getCursor().offset(direction, 16);
            this.cursorCache[index] = cursor;
        }

        return cursor;
    }
}
