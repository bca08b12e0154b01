package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A block entity: extra data kept at one position of a world for blocks that need it, saved with
 * its chunk under the id its class is registered with.
 */
public class TileEntity {
    private static final Map ID_TO_CLASS = Maps.newHashMap();
    static final Map CLASS_TO_ID = Maps.newHashMap();

    protected World2 world;
    protected Vec3 pos = Vec3.ZERO;
    protected boolean invalid;
    private int blockMeta = -1;
    protected Box blockType;

    public static void register(Class type, String id) {
        ID_TO_CLASS.put(id, type);
        CLASS_TO_ID.put(type, id);
    }

    /**
     * Makes the block entity a tag names and loads it; null when the id is not registered.
     */
    public static TileEntity createAndLoad(NbtCompound tag) {
        Class type = (Class) ID_TO_CLASS.get(tag.getString("id"));
        if (type == null) {
            return null;
        }
        TileEntity tile;
        try {
            tile = (TileEntity) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        tile.readNbt(tag);
        return tile;
    }

    public void readNbt(NbtCompound tag) {
        this.pos = new Vec3(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
    }

    public void writeNbt(NbtCompound tag) {
        String id = (String) CLASS_TO_ID.get(this.getClass());
        if (id == null) {
            throw new IllegalStateException(this.getClass() + " is not registered");
        }
        tag.putString("id", id);
        tag.putInt("x", this.pos.getX());
        tag.putInt("y", this.pos.getY());
        tag.putInt("z", this.pos.getZ());
    }

    /** The same as writeNbt (the banner's name). */
    public void writeToNbt(NbtCompound tag) {
        this.writeNbt(tag);
    }

    public World2 getWorld() {
        return this.world;
    }

    public void setWorld(World2 world) {
        this.world = world;
    }

    public boolean hasWorld() {
        return this.world != null;
    }

    public Vec3 getPos() {
        return this.pos;
    }

    public void setPos(Vec3 pos) {
        this.pos = pos;
    }

    public Box getBlockType() {
        if (this.blockType == null) {
            this.blockType = this.world.getBlockState(this.pos).getBlock();
        }
        return this.blockType;
    }

    public int getBlockMetadata() {
        if (this.blockMeta == -1) {
            KeyedStore state = this.world.getBlockState(this.pos);
            this.blockMeta = state.getBlock().getMetaFromState(state);
        }
        return this.blockMeta;
    }

    /**
     * Marks the chunk holding this block entity as changed, so it is saved again, and tells the
     * comparators reading it.
     */
    public void markDirty() {
        if (this.world != null) {
            this.blockMeta = -1;
            this.world.markChunkDirty(this.pos);
            // comparators next to it read the new contents
            Box block = this.world.getBlockState(this.pos).getBlock();
            if (block != Blocks.AIR) {
                this.world.updateComparators(this.pos, block);
            }
        }
    }

    public boolean isInvalid() {
        return this.invalid;
    }

    public void invalidate() {
        this.invalid = true;
    }

    public void validate() {
        this.invalid = false;
    }

    /**
     * A block event (id, value) reached this block entity; true when it was handled.
     */
    public boolean receiveClientEvent(int id, int type) {
        return false;
    }

    /**
     * The packet telling clients this block entity's state; null when clients need none.
     */
    public Processor getUpdatePacket() {
        return null;
    }

    public void updateContainingBlockInfo() {
        this.blockType = null;
        this.blockMeta = -1;
    }

    /** Squared distance from the block's centre to x, y, z. */
    public double distanceTo(double x, double y, double z) {
        double dx = this.pos.getX() + 0.5D - x;
        double dy = this.pos.getY() + 0.5D - y;
        double dz = this.pos.getZ() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Squared distance within which the block entity is drawn (64 blocks, chosen for this build). */
    public double getRange() {
        return 4096.0D;
    }

    public void addInfoToCrashReport(CrashSection section) {
        section.addDetail("Name", new NameCallable3(this));
        section.addSection("Position", this.pos);
        if (this.world != null) {
            section.addDetail("Block type", new DescribingTask(this));
            section.addDetail("Block data value", new BinaryFormatTask(this));
        }
    }
}
