package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A piece of a village: it knows its start piece, sits on the average ground level under it
 * (noValue, -1 until measured), may be built of desert blocks, and spawns villagers inside.
 */
abstract class VillagePiece extends SpacePiece {

    /** The facing and box under the names the village pieces set them by; the same objects as orientation and boundingBox. */
    protected Direction direction;
    protected Direction facing;
    protected BoundingBox2 parentPiece;
    protected int noValue = -1;
    /** The ground level and the box under the names other village pieces use (one name per piece; see link). */
    protected int groundLevel = -1;
    protected BoundingBox2 generator;
    protected BoundingBox2 structureType;
    protected boolean desert;
    private int villagersSpawned;

    public VillagePiece() {
    }

    protected VillagePiece(TexturedBoxPart start, int depth) {
        this.componentType = depth;
        if (start != null) {
            this.desert = start.valid;
        }
    }

    /** Sets the facing and box the piece constructors give under their own names on the base fields. */
    protected void link() {
        if (this.orientation == null) {
            this.orientation = this.direction != null ? this.direction : this.facing;
        }
        if (this.boundingBox == null) {
            this.boundingBox = this.parentPiece != null ? this.parentPiece : this.position != null ? this.position : this.generator != null ? this.generator : this.structureType;
        }
        this.direction = this.facing = this.orientation;
        this.parentPiece = this.position = this.generator = this.structureType = this.boundingBox;
    }

    @Override
    public BoundingBox2 getChildBox() {
        this.link();
        return this.boundingBox;
    }

    public BoundingBox2 getBoundingBox() {
        return this.getChildBox();
    }

    /** fillWithBlocks and placeBlock under the names some village pieces use. */
    protected void fillBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void buildPieces(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    public void setValid(boolean desert) {
        this.desert = desert;
    }

    public int getDepth() {
        return this.componentType;
    }

    // key names chosen for this build
    @Override
    protected void writeToTag(NbtCompound tag) {
        tag.putInt("ground", Math.max(this.noValue, this.groundLevel));
        tag.putInt("villagers", this.villagersSpawned);
        tag.putBoolean("desert", this.desert);
    }

    @Override
    protected void readFromTag(NbtCompound tag) {
        this.noValue = this.groundLevel = tag.getInt("ground");
        this.villagersSpawned = tag.getInt("villagers");
        this.desert = tag.getBoolean("desert");
        this.direction = this.facing = this.orientation;
        this.parentPiece = this.generator = this.structureType = this.boundingBox;
    }

    @Override
    protected void writeToNbt(NbtCompound tag) {
        this.writeToNBT(tag);
    }

    @Override
    protected void readFromNbt(NbtCompound tag) {
        this.readFromNBT(tag);
    }

    /** A piece's own fields, under the names the village pieces override. */
    protected void writeToNBT(NbtCompound tag) {
    }

    protected void readFromNBT(NbtCompound tag) {
    }

    @Override
    public boolean isValidLocation(World2 world, Random random, BoundingBox2 box) {
        this.link();
        return this.addComponentParts(world, random, box);
    }

    /** Builds the piece's blocks inside box; addBlocks and canPlace are the same under the names some pieces use. */
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
        return this.addBlocks(world, random, box);
    }

    public boolean addBlocks(World2 world, Random random, BoundingBox2 box) {
        return this.canPlace(world, random, box);
    }

    public boolean canPlace(World2 world, Random random, BoundingBox2 box) {
        return this.generate(world, random, box);
    }

    public boolean generate(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    @Override
    public void addChildren(AbstractBoxFiller start, List pieces, Random random) {
        this.link();
        this.placeChildren(start, pieces, random);
    }

    public void placeChildren(AbstractBoxFiller start, List pieces, Random random) {
    }

    /** A house or a path leading on from the far end of this piece (offsets along and up). */
    protected AbstractBoxFiller pickNextPiece(TexturedBoxPart start, List pieces, Random random, int up, int along) {
        return this.childAt(start, pieces, random, up, along, true);
    }

    /** The same on the near (low) side of this piece. */
    protected AbstractBoxFiller pickRandomPiece(TexturedBoxPart start, List pieces, Random random, int up, int along) {
        return this.childAt(start, pieces, random, up, along, false);
    }

    private AbstractBoxFiller childAt(TexturedBoxPart start, List pieces, Random random, int up, int along, boolean high) {
        BoundingBox2 b = this.boundingBox;
        int y = b.minY + up;
        if (this.orientation == Direction.NORTH || this.orientation == Direction.SOUTH) {
            return StructurePieceGenerator.generateChildPiece(start, pieces, random, high ? b.maxX + 1 : b.minX - 1, y, b.minZ + along, high ? Direction.EAST : Direction.WEST, this.getDepth());
        }
        return StructurePieceGenerator.generateChildPiece(start, pieces, random, b.minX + along, y, high ? b.maxZ + 1 : b.minZ - 1, high ? Direction.SOUTH : Direction.NORTH, this.getDepth());
    }

    /** findGroundLevel under the name some village pieces use. */
    protected int getGroundLevel(World2 world, BoundingBox2 box) {
        return this.findGroundLevel(world, box);
    }

    protected int computeGroundLevel(World2 world, BoundingBox2 box) {
        return this.findGroundLevel(world, box);
    }

    protected int tryPlace(World2 world, BoundingBox2 box) {
        return this.findGroundLevel(world, box);
    }

    /** The base's block helpers under the names the other village houses call them by. */
    protected void fillAreaWithStates(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void placeFeatureAt(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void buildPiecesFull(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void addBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void fillWithBlock(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    protected void setBlock(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    protected KeyedStore getBlockAt(World2 world, int x, int y, int z, BoundingBox2 box) {
        return this.getBlockStateFromPos(world, x, y, z, box);
    }

    protected KeyedStore getBlockState(World2 world, int x, int y, int z, BoundingBox2 box) {
        return this.getBlockStateFromPos(world, x, y, z, box);
    }

    protected int metaWithOffset(Box block, int meta) {
        return this.getRotatedMeta(block, meta);
    }

    protected int metaFor(Box block, int meta) {
        return this.getRotatedMeta(block, meta);
    }

    protected int rotateBlock(Box block, int meta) {
        return this.getRotatedMeta(block, meta);
    }

    protected int rotatedIndex(Box block, int meta) {
        return this.getRotatedMeta(block, meta);
    }

    protected void placeSegment(World2 world, BoundingBox2 box, Random random, int x, int y, int z, Direction facing) {
        this.placeDoor(world, box, random, x, y, z, facing);
    }

    protected void placeStructure(World2 world, BoundingBox2 box, Random random, int x, int y, int z, Direction facing) {
        this.placeDoor(world, box, random, x, y, z, facing);
    }

    protected void clearUpwards(World2 world, int x, int y, int z, BoundingBox2 box) {
        this.clearBlocksAbove(world, x, y, z, box);
    }

    protected void clearColumn(World2 world, int x, int y, int z, BoundingBox2 box) {
        this.clearBlocksAbove(world, x, y, z, box);
    }

    protected void clearBlock(World2 world, int x, int y, int z, BoundingBox2 box) {
        this.clearBlocksAbove(world, x, y, z, box);
    }

    protected void placeStub(World2 world, int x, int y, int z, BoundingBox2 box) {
        this.clearBlocksAbove(world, x, y, z, box);
    }

    protected void fillDownwards(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.fillBelow(world, state, x, y, z, box);
    }

    protected void placeBlockAt(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.fillBelow(world, state, x, y, z, box);
    }

    protected void fillCurrentPositionBlocksDownwards(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.fillBelow(world, state, x, y, z, box);
    }

    protected void spawnResidents(World2 world, BoundingBox2 box, int x, int y, int z, int count) {
        this.spawnInhabitants(world, box, x, y, z, count);
    }

    protected void spawnVillagers(World2 world, BoundingBox2 box, int x, int y, int z, int count) {
        this.spawnInhabitants(world, box, x, y, z, count);
    }

    protected void fillArea(World2 world, BoundingBox2 box, int x, int y, int z, int count) {
        this.spawnInhabitants(world, box, x, y, z, count);
    }

    /** Average ground height under the piece within box, or -1 when no column of it lies there. */
    protected int findGroundLevel(World2 world, BoundingBox2 box) {
        int total = 0;
        int count = 0;
        for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
            for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
                Vec3 pos = new Vec3(x, 64, z);
                if (box.contains(pos)) {
                    total += Math.max(world.getTopSolidOrLiquidBlock(pos).getY(), world.provider.getAverageGroundLevel());
                    ++count;
                }
            }
        }
        return count == 0 ? -1 : total / count;
    }

    /** Puts up to count villagers (in all) at piece-local x+i, y, z inside box, each with a random profession. */
    protected void spawnInhabitants(World2 world, BoundingBox2 box, int x, int y, int z, int count) {
        for (int i = this.villagersSpawned; i < count; ++i) {
            int wx = this.getXWithOffset(x + i, z);
            int wy = this.getYWithOffset(y);
            int wz = this.getZWithOffset(x + i, z);
            if (!box.contains(new Vec3(wx, wy, wz))) {
                break;
            }
            ++this.villagersSpawned;
            ConfigHolder villager = new ConfigHolder(world);
            villager.setPositionAndRotation(wx + 0.5D, wy, wz + 0.5D, 0.0F, 0.0F);
            villager.getMarker(null);
            villager.setProfession(this.selectValue(i, villager.getProfession()));
            world.spawnEntity(villager);
        }
    }

    /** True when a piece box lies above y 10 (pieces are not built deeper). */
    protected static boolean hasEnoughSpace(BoundingBox2 box) {
        return box != null && box.minY > 10;
    }

    protected static boolean isVeryTightSpace(BoundingBox2 box) {
        return hasEnoughSpace(box);
    }

    protected static boolean isValidBox(BoundingBox2 box) {
        return hasEnoughSpace(box);
    }

    protected static boolean isWithinBounds(BoundingBox2 box) {
        return hasEnoughSpace(box);
    }

    /** The profession of the i-th villager spawned here; by default the one it was given. */
    protected int selectValue(int index, int profession) {
        return profession;
    }

    protected int getRotatedMetadata(Box block, int meta) {
        return this.getRotatedMeta(block, meta);
    }

    /**
     * A wooden door (both halves) at piece-local x, y, z facing the given way; the houses give it
     * as a door meta taken for a direction index, which turns no door: a door that is not given a
     * horizontal facing takes the piece's facing.
     */
    protected void placeDoor(World2 world, BoundingBox2 box, Random random, int x, int y, int z, Direction facing) {
        KeyedStore lower = Blocks.WOODEN_DOOR.defaultState().put(PaneBlock4.FACING, facing.getOffsetY() == 0 ? facing : this.orientation);
        this.placeBlock(world, lower, x, y, z, box);
        this.placeBlock(world, lower.put(PaneBlock4.ITEM, BlockHalf.TOP), x, y + 1, z, box);
    }

    /** Clears the piece-local column from y up to the box top. */
    protected void clearBlocksAbove(World2 world, int x, int y, int z, BoundingBox2 box) {
        for (int wy = this.getYWithOffset(y); wy < 256; ++wy) {
            Vec3 pos = new Vec3(this.getXWithOffset(x, z), wy, this.getZWithOffset(x, z));
            if (!box.contains(pos) || world.isAirBlock(pos)) {
                break;
            }
            world.setBlockState(pos, Blocks.AIR.defaultState(), 2);
        }
    }

    /** fillBelow under the name the village houses use: the state down the column to the ground. */
    protected void fillColumnDown(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.fillBelow(world, state, x, y, z, box);
    }

    /** Swaps a block for its desert form (chosen for this build: sand stands for the stone blocks). */
    protected KeyedStore adjustState(KeyedStore state) {
        if (this.desert && (state.getBlock() == Blocks.COBBLESTONE || state.getBlock() == Blocks.PLANKS)) {
            return Blocks.SAND.defaultState();
        }
        return state;
    }

    @Override
    protected void placeBlock(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        super.placeBlock(world, this.adjustState(state), x, y, z, box);
    }
}
