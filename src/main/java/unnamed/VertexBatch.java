/*
 * Builds and holds the vertex data for one 16x16x16 section starting at a cursor position, one
 * buffer per render type, and manages the DeferredRunner that performs that work. drawSegment
 * reads a padded ChunkCache around the section under the runner's lock, feeds each block to the
 * block renderer into per-layer writers, and records which layers got geometry in an
 * EnumFlagRegistry. renderFaces replays only the SORTED layer from a saved sort state. The
 * ReentrantLock `lock` guards the current runner: getDeferred and getPartialDeferred replace it,
 * and release and isIdle inspect it.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class VertexBatch {
    private World2 renderer;
    private final Config2 config;
    public static int instanceCount;

    /**
     * Origin of the section; setCursor also derives bounds from it and clears cursorCache.
     */
    private Vec3 cursor;
	public EnumFlagRegistry state = EnumFlagRegistry.DEFAULT;

    private final ReentrantLock lock = new ReentrantLock();
    private final ReentrantLock cacheLock = new ReentrantLock();
    private DeferredRunner deferred = null;

    private final int slots;
    private final FloatBuffer buffer;
    /**
     * One slot per EnumBlockRenderType ordinal; the entries stay null unless
     * GlHelper.useVertexBuffers() was true at construction.
     */
    private final VertexBuffer2[] buffers;
    public BoundingBox bounds;
    private int selectedIndex;
    private boolean dirty;
    private static final String CLASS_TAG = "CL_00002452";

    /**
     * Lazily filled neighbour cursors, indexed by Direction.getIndex().
     */
    private Vec3[] cursorCache = new Vec3[Direction.VALUES.length];

    public VertexBatch(World2 renderer, Config2 config, Vec3 cursor, int slots) {
        this.buffer = GlUtil.createFloatBuffer(16);
        this.buffers = new VertexBuffer2[EnumBlockRenderType.values().length];
        selectedIndex = -1;
		dirty = true;
        this.renderer = renderer;
        this.config = config;
        this.slots = slots;

        // The cursor field is still unset here, so this compares against null and normally routes
        // through setCursor, which also sets bounds and the matrix.
        if( cursor.equals(getCursor()) == false) {
            setCursor(cursor);
        }

        if( GlHelper.useVertexBuffers() ) {
            for( int x = 0; x < EnumBlockRenderType.values().length; x++) {
                this.buffers[x] = new VertexBuffer2(VertexBufferWriter.POSITION_COLOR_TEX);
            }
        }
    }

    /**
     * Returns true only when the index changes; since selectedIndex starts at -1, the first call
     * with any other value returns true.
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
        // Runs first so that an unfinished runner and the state built for the old position are
        // dropped before the position changes.
        resetState();
        this.cursor = cursor;
        // The box spans a full section; for example, cursor (16,0,32) gives bounds from (16,0,32)
        // to (32,16,48).
        this.bounds = new BoundingBox(cursor, cursor.add(16, 16, 16));
        this.setupRender();

        for( int x = 0; x < this.cursorCache.length; x++ ) {
            this.cursorCache[x] = null;
        }
    }

    /**
     * Re-emits only the SORTED layer, using the registry the runner carries (getPartialDeferred
     * sets it to this.state). Nothing happens unless that registry holds a saved sort state and
     * SORTED is not flagged enabled.
     */
    public void renderFaces(float x, float y, float z, DeferredRunner deferred) {
		EnumFlagRegistry result = deferred.getHandler();
        if( result.getHandler() != null && !result.isEnabled(EnumBlockRenderType.SORTED)) {
            VertexBufferWriter writer = deferred.getListener().getByKind(EnumBlockRenderType.SORTED);
            this.setupBuffer(writer, this.cursor);
            // Restores the saved sort state before drawFace captures a new one for the given x, y
            // and z.
            writer.restoreSortState(result.getHandler());
            this.drawFace(EnumBlockRenderType.SORTED, x, y, z, writer, result);
        }
    }

    public void drawSegment(float offsetX, float offsetY, float offsetZ, DeferredRunner deferred) {
        EnumFlagRegistry result = new EnumFlagRegistry();
        int padding = 1;
        Vec3 from = this.cursor;
        // Inclusive corner; cursor (32,0,16) gives to = (47,15,31).
        Vec3 to = from.add(15, 15, 15);
        deferred.getLock().lock();
        ChunkCache region;
        try {
            // Stops if the runner is no longer RUNNING or if flush has cleared the renderer.
            if( deferred.getResult() != Status2.RUNNING ) {
                return;
            }
            if( this.renderer == null ) {
                return;
            }
            // Reads one extra block on every side; in the example above, the cache covers
            // (31,-1,15) to (48,16,32).
            region = new ChunkCache(this.renderer, from.add(-1, -1, -1), to.add(1, 1, 1), 1);
            // Attaches the new registry while still under the runner's lock, before any blocks are
            // read.
            deferred.setHandler(result);
        } finally {
            deferred.getLock().unlock();
        }

        // switched off until VoxelShell (the visibility graph) comes in: VisibilityGraph graph = new VisibilityGraph();
        if( !region.isEmpty() ) {
            // Counts each non-empty region that is actually rebuilt.
            instanceCount++;
            for( Vec3 pos : Vec3.spanRange(from, to) ) {
                KeyedStore blockState = region.getBlockState(pos);
                Box block = blockState.getBlock();
                if( block.isEnabled5() ) {
                    // graph.setOpaque(pos);
                }
                if( block.hasTileEntity() ) {
                    TileEntity blockEntity = region.getTile(pos);
                    if( blockEntity != null && ChunkRendererRegistry.instance.hasHandler(blockEntity) ) {
                        result.addItem(blockEntity);
                    }
                }
                EnumBlockRenderType layer = block.getRenderType();
                int ordinal = layer.ordinal();
                if( block.getLayer() != -1 ) {
                    VertexBufferWriter writer = deferred.getListener().getByIndex(ordinal);
                    // the first block of a layer starts its buffer
                    if( !result.isVisible(layer) ) {
                        result.show(layer);
                        this.setupBuffer(writer, from);
                    }
                    if( AppBootstrap.getInstance().getBlockRenderer().renderBlock(blockState, pos, region, writer) ) {
                        result.enable(layer);
                    }
                }
            }
            // Finishes every layer that was started, even if none of its blocks produced geometry.
            for( EnumBlockRenderType layer : EnumBlockRenderType.values() ) {
                if( result.isVisible(layer) ) {
                    this.drawFace(layer, offsetX, offsetY, offsetZ,
                        deferred.getListener().getByKind(layer), result);
                }
            }
        }
        // Visibility is set even for an empty region, from a graph with no opaque positions.
        // result.setHolder(graph.computeVisibility());
    }

    protected void release() {
        // Because the lock is reentrant, getDeferred can call this while already holding it.
        this.lock.lock();
        try {
            // A DONE runner is left in place; any other state is flushed and dropped.
            if( this.deferred != null && this.deferred.getResult() != Status2.DONE ) {
                this.deferred.flush();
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
     * Always replaces the runner with a REBUILD one, flushing the previous runner first unless it
     * is DONE.
     */
    public DeferredRunner getDeferred() {
        this.lock.lock();
        try {
			this.release();
			this.deferred = new DeferredRunner( this, HolderFactory.REBUILD );
            return this.deferred;
        } finally {
            this.lock.unlock();
        }
    }

    public DeferredRunner getPartialDeferred() {
        this.lock.lock();
        try {
            // a task is already queued
            if( this.deferred != null && this.deferred.getResult() == Status2.PENDING ) {
                // Null tells the caller that a task is already queued and no new one was made.
                return null;
            }
            if( this.deferred != null && this.deferred.getResult() != Status2.DONE ) {
                this.deferred.flush();
                this.deferred = null;
            }
            this.deferred = new DeferredRunner( this, HolderFactory.RESORT );
            // The resort works from the current state, which is what renderFaces reads back
            // through getHandler.
            this.deferred.setHandler(this.state);
            return this.deferred;
        } finally {
            this.lock.unlock();
        }
    }

    private void setupBuffer(VertexBufferWriter buffer, Vec3 cursor) {
        buffer.setMode(7);
        buffer.setFormat(VertexBufferWriter.POSITION_COLOR_TEX);

        // Negates the section origin so that vertices are written relative to it.
        buffer.setOffset(
            -cursor.getX(),
            -cursor.getY(),
            -cursor.getZ());
    }

    private void drawFace(EnumBlockRenderType id, float offsetX, float offsetY, float offsetZ, VertexBufferWriter buffer, EnumFlagRegistry state) {
        // For the SORTED layer not flagged enabled, captures the sort state for the given offsets
        // into the registry before finishing the buffer.
        if( id == EnumBlockRenderType.SORTED &&
            !state.isEnabled(id)) {
            state.setHandler(
                buffer.captureSortState(offsetX, offsetY, offsetZ));
        }

        buffer.finishDrawing();
   }

    private void setupRender() {
        // The push/pop pair leaves the GL matrix stack as it was; only the computed matrix is
        // kept, in buffer.
        GlState.pushMatrix();
        GlState.loadIdentity();
        float scale = 1.000001F;
        // scale slightly around the centre of the 16x16x16 section
        GlState.translate(-8.0F, -8.0F, -8.0F);
        GlState.scale(scale, scale, scale);
        GlState.translate(8.0F, 8.0F, 8.0F);
        // Copies the 4x4 result into the 16-float buffer that applyTransform later multiplies onto
        // the current matrix.
        org.lwjgl.opengl.GL11.glGetFloat(2982, this.buffer);
        GlState.popMatrix();
    }

    public void applyTransform() {
        org.lwjgl.opengl.GL11.glMultMatrix(this.buffer);
    }

    public EnumFlagRegistry getState() {
        return this.state;
    }

    public void setState(EnumFlagRegistry state) {
        // Only this setter takes cacheLock while swapping the state.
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
        // With the renderer cleared, later drawSegment calls return early.
        this.renderer = null;

		for( int x = 0; x < EnumBlockRenderType.values().length; x++) {
			// Null entries occur when vertex buffers were not in use at construction.
			if( this.buffers[x] != null ) {
				this.buffers[x].deleteGlBuffers();
			}
		}
    }

    public Vec3 getCursor() {
        return this.cursor;
    }

    public boolean isIdle() {
        this.lock.lock();
        try {
            // Reports idle when there is no runner or the runner is still PENDING.
            return deferred == null || deferred.getResult() == Status2.PENDING;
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
     * Computes the cursor offset by 16 in the given direction once and caches it until setCursor
     * clears the cache.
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
