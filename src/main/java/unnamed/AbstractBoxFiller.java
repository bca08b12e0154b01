package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A piece of a structure: its box, the direction it faces and its depth in the piece tree. Blocks
 * are placed in piece-local coordinates, turned by the facing and clipped to the box given.
 */
public abstract class AbstractBoxFiller {
    protected BoundingBox2 boundingBox;
    protected Direction orientation;
    protected int componentType;

    public AbstractBoxFiller() {
    }

    protected AbstractBoxFiller(int componentType) {
        this.componentType = componentType;
    }

    /** Places this piece's blocks that fall inside box; false when the piece cannot stand there. */
    public abstract boolean collidesWith(World2 world, Random random, BoundingBox2 box);

    public BoundingBox2 getChildBox() {
        return this.boundingBox;
    }

    /** = getChildBox (the stronghold filler corridor's name). */
    public BoundingBox2 getBoundingBox() {
        return this.getChildBox();
    }

    /** Adds the pieces this one leads on to, as a structure grows from its start piece; none by default. */
    public void addChildren(AbstractBoxFiller start, List pieces, Random random) {
    }

    /** The depth of this piece in the piece tree. */
    public int getComponentType() {
        return this.componentType;
    }

    /** True when a liquid lies on the floor, roof or walls of this piece within box: the piece is then not built. */
    protected boolean collidesWith(World2 world, BoundingBox2 box) {
        int minX = Math.max(this.boundingBox.minX - 1, box.minX), minY = Math.max(this.boundingBox.minY - 1, box.minY), minZ = Math.max(this.boundingBox.minZ - 1, box.minZ);
        int maxX = Math.min(this.boundingBox.maxX + 1, box.maxX), maxY = Math.min(this.boundingBox.maxY + 1, box.maxY), maxZ = Math.min(this.boundingBox.maxZ + 1, box.maxZ);
        for (int x = minX; x <= maxX; ++x) {
            for (int y = minY; y <= maxY; ++y) {
                for (int z = minZ; z <= maxZ; ++z) {
                    boolean side = x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ;
                    if (side && isLiquid(world.getBlockState(new Vec3(x, y, z)).getBlock())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Water and lava (Material.isFluid is true of every block but air). */
    private static boolean isLiquid(Box block) {
        return block.getMaterial() == Material.TINTED || block.getMaterial() == Material.MIRRORED;
    }

    /** The middle of this piece's box, standing for the piece when the nearest structure is sought. */
    public Vec3 getCenter() {
        return new Vec3(this.boundingBox.minX + (this.boundingBox.maxX - this.boundingBox.minX + 1) / 2, this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY + 1) / 2, this.boundingBox.minZ + (this.boundingBox.maxZ - this.boundingBox.minZ + 1) / 2);
    }

    /** This piece as saved with its structure start: its registered name, box, facing and depth. */
    public NbtCompound createTag() {
        NbtCompound tag = new NbtCompound();
        tag.putString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), NameRegistry2.getSecondaryName(this));
        tag.put(StringDecoder.decode("ZTExNzcyYzhiYmYxM2QxZGZkZjA0MzBjZWRkYzllYWYxMzcwSOSC"), this.boundingBox.createTag());
        // key names "facing" and "depth" chosen for this build
        tag.putInt("facing", this.orientation == null ? -1 : this.orientation.getHorizontalIndex());
        tag.putInt("depth", this.componentType);
        this.writeToTag(tag);
        this.writeToNbt(tag);
        return tag;
    }

    /** Reads back what createTag wrote. */
    public void readFromNbt(World2 world, NbtCompound tag) {
        if (tag.contains(StringDecoder.decode("ZTExNzcyYzhiYmYxM2QxZGZkZjA0MzBjZWRkYzllYWYxMzcwSOSC"))) {
            this.boundingBox = new BoundingBox2(tag.getIntArray(StringDecoder.decode("ZTExNzcyYzhiYmYxM2QxZGZkZjA0MzBjZWRkYzllYWYxMzcwSOSC")));
        }
        int facing = tag.getInt("facing");
        this.orientation = facing == -1 ? null : Direction.byHorizontalIndex(facing);
        this.componentType = tag.getInt("depth");
        this.readFromTag(tag);
        this.readFromNbt(tag);
    }

    /** A piece's own fields, written into its saved tag. */
    protected void writeToTag(NbtCompound tag) {
    }

    protected void readFromTag(NbtCompound tag) {
    }

    /** The same hooks under the name most pieces override. */
    protected void writeToNbt(NbtCompound tag) {
    }

    protected void readFromNbt(NbtCompound tag) {
    }

    /** The fortress pieces' hooks: postLoad writes their fields, postPlace reads them back (WeightedPieceGenerator calls them). */
    protected void postLoad(NbtCompound tag) {
    }

    protected void postPlace(NbtCompound tag) {
    }

    /** The first piece in the list whose box meets box, or null. */
    public static AbstractBoxFiller findIntersecting(List pieces, BoundingBox2 box) {
        Iterator it = pieces.iterator();
        while (it.hasNext()) {
            AbstractBoxFiller piece = (AbstractBoxFiller) it.next();
            if (piece.getChildBox() != null && piece.getChildBox().intersects(box)) {
                return piece;
            }
        }
        return null;
    }

    protected int getXWithOffset(int x, int z) {
        if (this.orientation == Direction.WEST) {
            return this.boundingBox.maxX - z;
        }
        return this.orientation == Direction.EAST ? this.boundingBox.minX + z : this.boundingBox.minX + x;
    }

    /** getXWithOffset, getYWithOffset and getZWithOffset under the names the witch hut uses. */
    protected int getWorldX(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    protected int getWorldY(int y) {
        return this.getYWithOffset(y);
    }

    protected int getWorldZ(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    protected int getYWithOffset(int y) {
        return this.boundingBox.minY + y;
    }

    protected int getZWithOffset(int x, int z) {
        if (this.orientation == Direction.NORTH) {
            return this.boundingBox.maxZ - z;
        }
        return this.orientation == Direction.WEST || this.orientation == Direction.EAST ? this.boundingBox.minZ + x : this.boundingBox.minZ + z;
    }

    /** Sets the block at piece-local (x, y, z) when that spot lies inside box. */
    protected void placeBlock(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        Vec3 pos = new Vec3(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        if (box.contains(pos)) {
            world.setBlockState(pos, state, 2);
        }
    }

    /**
     * Fills the piece-local box minX..maxZ: its outer layer with border, the rest with inside.
     * With existingOnly, empty spots are left empty.
     */
    protected void fillWithBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (existingOnly && this.getBlockStateFromPos(world, x, y, z, box).getBlock().getMaterial() == Material.AIR) {
                        continue;
                    }
                    boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                    this.placeBlock(world, edge ? border : inside, x, y, z, box);
                }
            }
        }
    }

    protected void placeBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    /**
     * The meta of a block turned with this piece: a stairs meta (facing 0 east, 1 west, 2 south,
     * 3 north, as the stairs read it) given in piece-local terms comes back facing the same way
     * in the world. Other blocks keep their meta.
     */
    protected int getRotatedMeta(Box block, int meta) {
        if (!(block instanceof BlockBehaviorBase) || this.orientation == null) {
            return meta;
        }
        Direction local = Direction.fromIndex(5 - (meta & 3));
        int dx = local.getOffsetX();
        int dz = local.getOffsetZ();
        // the same turn getXWithOffset/getZWithOffset give positions
        int wx = dx;
        int wz = dz;
        if (this.orientation == Direction.NORTH) {
            wz = -dz;
        } else if (this.orientation == Direction.WEST) {
            wx = -dz;
            wz = dx;
        } else if (this.orientation == Direction.EAST) {
            wx = dz;
            wz = dx;
        }
        for (Direction d : Direction.VALUES) {
            if (d.getOffsetY() == 0 && d.getOffsetX() == wx && d.getOffsetZ() == wz) {
                return (meta & ~3) | (5 - d.getIndex());
            }
        }
        return meta;
    }

    /** Fills the column under piece-local (x, y, z), from there down, while it is air or liquid (above y 1). */
    protected void fillBelow(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        Vec3 pos = new Vec3(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        if (!box.contains(pos)) {
            return;
        }
        while ((world.isAirBlock(pos) || isLiquid(world.getBlockState(pos).getBlock())) && pos.getY() > 1) {
            world.setBlockState(pos, state, 2);
            pos = pos.down();
        }
    }

    /** The block at piece-local (x, y, z), or air when that spot lies outside box. */
    protected KeyedStore getBlockStateFromPos(World2 world, int x, int y, int z, BoundingBox2 box) {
        Vec3 pos = new Vec3(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        return box.contains(pos) ? world.getBlockState(pos) : Blocks.AIR.getDefaultState();
    }
}
