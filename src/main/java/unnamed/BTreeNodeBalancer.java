package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A chunk: a 16 x 256 x 16 column of the world in sixteen sections, with its height map and the
 * block entities standing in it.
 */
public class BTreeNodeBalancer {
    public final World2 world;
    public final int xPosition;
    public final int zPosition;
    private final PalettedBlockStorage[] sections = new PalettedBlockStorage[16];
    private final int[] heightMap = new int[256];
    private final Map tileEntities = Maps.newHashMap();
    private boolean modified;
    private boolean loaded;
    private boolean populated;
    private long lastSaveTime;
    private final byte[] biomeArray = new byte[256];

    public BTreeNodeBalancer(World2 world, int x, int z) {
        this.world = world;
        this.xPosition = x;
        this.zPosition = z;
    }

    /** A chunk holding a generator's blocks; its biome ids are filled in after. */
    public BTreeNodeBalancer(World2 world, BlockStorage primer, int x, int z) {
        this(world, x, z);
        for (int i = 0; i < 65536; ++i) {
            KeyedStore state = primer.getState(i);
            int y = i & 255;
            if (state.getBlock() != Blocks.AIR) {
                if (this.sections[y >> 4] == null) {
                    this.sections[y >> 4] = new PalettedBlockStorage(y >> 4 << 4, true);
                }
                this.sections[y >> 4].setBlockState(i >> 12, y & 15, i >> 8 & 15, state);
            }
        }
    }

    /** Biome ids by column, x fastest. */
    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    public PalettedBlockStorage[] getSections() {
        return this.sections;
    }

    public KeyedStore getBlockState(Vec3 pos) {
        return this.getBlockState(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
    }

    public KeyedStore getBlockState(int x, int y, int z) {
        if (y >= 0 && y >> 4 < this.sections.length) {
            PalettedBlockStorage section = this.sections[y >> 4];
            if (section != null) {
                try {
                    return section.getBlockState(x, y & 15, z);
                } catch (Throwable t) {
                    // labels chosen for this build
                    ErrorInfo report = ErrorInfo.create(t, "Getting block state");
                    report.addCategory("Block being got").addDetail("Location", new IndexedCallable(this, x, y, z));
                    throw new ProtocolException(report);
                }
            }
        }
        return Blocks.AIR.getDefaultState();
    }

    /**
     * Puts state at pos and returns the state it replaced, or null when nothing changed. The old
     * block's removal hook and the new block's placement hook run here, and the block entity of the
     * position goes with the old block.
     */
    public KeyedStore setBlockState(Vec3 pos, KeyedStore state) {
        int x = pos.getX() & 15;
        int y = pos.getY();
        int z = pos.getZ() & 15;
        KeyedStore old = this.getBlockState(x, y, z);
        if (old == state) {
            return null;
        }
        Box block = state.getBlock();
        Box oldBlock = old.getBlock();
        PalettedBlockStorage section = this.sections[y >> 4];
        if (section == null) {
            if (block == Blocks.AIR) {
                return null;
            }
            section = this.sections[y >> 4] = new PalettedBlockStorage(y >> 4 << 4, true);
        }
        section.setBlockState(x, y & 15, z, state);
        if (oldBlock != block) {
            if (!this.world.isRemote) {
                oldBlock.initEmitter(this.world, pos, old);
            }
            if (oldBlock.hasTileEntity()) {
                this.removeTileEntity(pos);
            }
        }
        this.updateHeight(x, z);
        if (!this.world.isRemote && oldBlock != block) {
            block.onAdded(this.world, pos, state);
        }
        if (block.hasTileEntity() && this.getTileEntity(pos) == null) {
            TileEntity tile = ((Lookup) block).find(this.world, block.getMetaFromState(state));
            if (tile != null) {
                this.world.setTileEntity(pos, tile);
            }
        }
        this.modified = true;
        return old;
    }

    /**
     * Height of the first position above the topmost block that lets no light through, and sky
     * light down the column: full above it, dimmed by each block's opacity below it.
     */
    private void updateHeight(int x, int z) {
        int light = 15;
        int height = 0;
        for (int y = this.sections.length * 16 - 1; y >= 0; --y) {
            int opacity = this.getBlockState(x, y, z).getBlock().getLightOpacity();
            if (opacity > 0 && height == 0) {
                height = y + 1;
            }
            light = Math.max(0, light - opacity);
            PalettedBlockStorage section = this.sections[y >> 4];
            if (section != null && section.getBlockLightArray() != null) {
                section.setNibble(x, y & 15, z, light);
            }
        }
        this.heightMap[z << 4 | x] = height;
    }

    /** Whether the sky is open above pos (a beacon's column scan: BackwardBatchRunner). */
    public boolean matchesPos(Vec3 pos) {
        return pos.getY() >= this.getHeight(pos.getX(), pos.getZ());
    }

    public int getHeight(int x, int z) {
        return this.heightMap[(z & 15) << 4 | x & 15];
    }

    public int getSkyLight(Vec3 pos) {
        PalettedBlockStorage section = pos.getY() >= 0 && pos.getY() < 256 ? this.sections[pos.getY() >> 4] : null;
        if (section == null || section.getBlockLightArray() == null) {
            return pos.getY() >= this.getHeight(pos.getX(), pos.getZ()) ? 15 : 0;
        }
        return section.getNibble(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    public int getLightFromNeighbor(BlockPane kind, Vec3 pos) {
        return kind == BlockPane.UP ? this.getSkyLight(pos) : this.getBlockLight(pos);
    }

    /** Whether every section from minY to maxY holds only air. */
    public boolean isRangeEmpty(int minY, int maxY) {
        for (int i = Math.max(minY, 0) >> 4; i <= Math.min(maxY, 255) >> 4; ++i) {
            if (this.sections[i] != null && !this.sections[i].isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public int getBlockLight(Vec3 pos) {
        PalettedBlockStorage section = pos.getY() >= 0 && pos.getY() < 256 ? this.sections[pos.getY() >> 4] : null;
        return section == null ? 0 : section.getBlockLight(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    public void setBlockLight(Vec3 pos, int value) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return;
        }
        PalettedBlockStorage section = this.sections[pos.getY() >> 4];
        if (section == null) {
            if (value == 0) {
                return;
            }
            section = this.sections[pos.getY() >> 4] = new PalettedBlockStorage(pos.getY() >> 4 << 4, true);
        }
        section.setBlockLight(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, value);
        this.modified = true;
    }

    /**
     * Recomputes the height map and sky light of every column, after sections were loaded.
     */
    public void generateHeightMap() {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                this.updateHeight(x, z);
            }
        }
    }

    public TileEntity getTileEntity(Vec3 pos) {
        return (TileEntity) this.tileEntities.get(pos);
    }

    public Map getTileEntityMap() {
        return this.tileEntities;
    }

    public void addTileEntity(Vec3 pos, TileEntity tile) {
        tile.setWorld(this.world);
        tile.setPos(pos);
        if (this.getBlockState(pos).getBlock().hasTileEntity()) {
            TileEntity old = (TileEntity) this.tileEntities.put(pos, tile);
            if (old != null) {
                old.invalidate();
            }
            tile.validate();
        }
    }

    public void removeTileEntity(Vec3 pos) {
        TileEntity tile = (TileEntity) this.tileEntities.remove(pos);
        if (tile != null) {
            tile.invalidate();
        }
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isModified() {
        return this.modified;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /** Whether the generator has decorated this chunk. */
    public boolean isPopulated() {
        return this.populated;
    }

    public void setPopulated(boolean populated) {
        this.populated = populated;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** How long players have been near this chunk, in ticks (the player chunk manager counts it up). */
    private long inhabitedTime;

    public long getInhabitedTime() {
        return this.inhabitedTime;
    }

    public void setInhabitedTime(long time) {
        this.inhabitedTime = time;
    }

    public long getLastSaveTime() {
        return this.lastSaveTime;
    }

    public void setLastSaveTime(long time) {
        this.lastSaveTime = time;
    }

    /** True for a chunk not (or no longer) loaded: a map leaves its pixels as they were. */
    public boolean isReady() {
        return !this.isLoaded();
    }

    /** The same as getHeight. */
    public int getHeightAt(int x, int z) {
        return this.getHeight(x, z);
    }

    /** The block at x, y, z inside the chunk. */
    public Box getBlockAt(int x, int y, int z) {
        return this.getBlockState(x, y, z).getBlock();
    }
}
