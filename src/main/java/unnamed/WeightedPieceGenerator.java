/*
 * Base for weighted structure pieces: each piece picks and attaches neighbouring pieces and then
 * builds its blocks. A neighbour is chosen in pickPiece by a weighted draw from the start's quota
 * list, limited by each entry's quota, the last-placed entry and a depth of 30, with
 * FallbackPieces used when no draw succeeds. tryPlacePiece adds an accepted piece to both the
 * caller's list and start.placedPieces. Subclasses use two sets of names for facing and box, and
 * two for hooks and helpers; sync() makes the facing and box names agree with the base fields
 * before the hooks run, and the helpers all forward to the base's methods.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

abstract class WeightedPieceGenerator extends AbstractBoxFiller {
    /**
     * One shared static list of seven entries; the lootTable and pieces fields of every instance
     * refer to this same list object, so changing it through either field changes it for all
     * pieces.
     */
    protected static final List pieceWeights = Lists.newArrayList(new NodeGenome[]{new NodeGenome(Items.GEM, 0, 1, 3, 5), new NodeGenome(Items.METAL_INGOT, 0, 1, 5, 5), new NodeGenome(Items.SOFT_METAL_INGOT, 0, 1, 3, 15), new NodeGenome(Items.FLINT_AND_STEEL, 0, 1, 1, 5), new NodeGenome(Items.SEEDS, 0, 3, 7, 5), new NodeGenome(Items.HORSE_ARMOR, 0, 1, 1, 8), new NodeGenome(Items.GLOWSTONE_DUST, 0, 2, 4, 2)}); // items chosen for this build
    private static final String classId = "CL_00000466";

    public WeightedPieceGenerator() {
    }

    protected WeightedPieceGenerator(int i) {
        super(i);
    }

    /**
     * Empty by default, so a piece with no extra state reads nothing beyond what the base class
     * handles.
     */
    @Override
    protected void postPlace(NbtCompound nbt) {
    }

    @Override
    protected void postLoad(NbtCompound nbt) {
    }

    // Sum of all weights, or -1 when no entry can take another piece
    private int totalWeight(List<ClassQuota> weights) {
        // The flag is set when at least one entry still has quota left; the sum still includes the
        // weights of entries that are already full.
        int bl = 0;
        int i = 0;
        for (ClassQuota weight : weights) {
            if (weight.maxCount > 0 && weight.count < weight.maxCount) {
                bl = 1;
            }
            i += weight.weight;
        }
        return bl != 0 ? i : -1;
    }

    private WeightedPieceGenerator pickPiece(Population start,
                                             List<ClassQuota> pieces,
                                             List generators,
                                             Random rand,
                                             int x,
                                             int y,
                                             int z,
                                             Direction facing,
                                             int type) {
        // The draw range is the sum from totalWeight, and the draw only runs for depths up to 30.
        // The -1 sum for "all full" fails the i > 0 test, so the fallback is used at once.
        int i = totalWeight(pieces);
        boolean bl = i > 0 && type <= 30;
        int j = 0;
        // Up to five draws. Example with weights 5, 5, 15 (sum 25): k = 7 gives 7-5 = 2, still
        // non-negative, then 2-5 = -3, so the second entry is chosen.
        block0:
        while (j < 5 && bl) {
            ++j;
            int k = rand.nextInt(i);
            for (ClassQuota n : pieces) {
                if ((k -= n.weight) >= 0) continue;
                // An entry that has no room at this depth, or that repeats the last-placed entry
                // without allowing repeats, discards the whole draw and starts the next attempt.
                if (!n.hasRoomFor(type) || n == start.seed && !n.allowsRepeat) continue block0;
                WeightedPieceGenerator lv = StructurePieceRegistry2.createPiece(n, generators, rand, x, y, z, facing, type);
                // If the registry makes no piece, k stays negative, so the loop moves straight on
                // to the next entry in the list.
                if (lv == null) continue;
                // A success updates the entry's count and the start's last-placed entry. A full
                // entry is then removed, so later draws never see it; returning right after the
                // removal keeps the for-each loop from going on over the changed list.
                n.count += 1;
                start.seed = n;
                if (!n.hasRoom()) {
                    pieces.remove(n);
                }
                return lv;
            }
        }
        // Reached after five failed draws, or when drawing was not allowed at all.
        return FallbackPieces.tryCreate(generators, rand, x, y, z, facing, type);
    }

    private AbstractBoxFiller tryPlacePiece(Population start,
                                            List pieces,
                                            Random rand,
                                            int x,
                                            int y,
                                            int z,
                                            Direction direction,
                                            int type,
                                            boolean generate) {
        // Positions more than 112 blocks from the start's minimum X or Z never get a weighted
        // piece, only a fallback one.
        if (Math.abs(x - start.getBounds().minX) > 112 || Math.abs(z - start.getBounds().minZ) > 112) {
            return FallbackPieces.tryCreate(pieces, rand, x, y, z, direction, type);
        }
        // With generate set, the draw uses the start's survivors list instead of individuals; both
        // lists are changed by pickPiece.
        List<ClassQuota> lv = start.individuals;
        if (generate) {
            lv = start.survivors;
        }
        // The depth passed on is one more than this piece's component type, so chains end once
        // pickPiece's limit of 30 is passed.
        WeightedPieceGenerator lv2 = pickPiece(start, lv, pieces, rand, x, y, z, direction, type + 1);
        if (lv2 != null) {
            // The fallback result is recorded in both lists just like a weighted piece; a null
            // result records nothing and is returned as is.
            pieces.add(lv2);
            start.placedPieces.add(lv2);
        }
        return lv2;
    }

    protected AbstractBoxFiller generateNext(Population start,
                                             List pieces,
                                             Random rand,
                                             int x,
                                             int y,
                                             boolean generate) {
        // Reads direction and position without calling sync, so it relies on being called from a
        // hook that addChildren runs after sync. With no facing it returns null.
        if (direction != null) {
            // Each case starts the new piece one block outside one face of this box (before minZ,
            // past maxZ, before minX, past maxX), with x as the offset along that face and y as
            // the height above minY. The new piece keeps this piece's facing.
            switch (DirectionSwitchMap.directionMap[direction.ordinal()]) {
                case 1: {
                    return tryPlacePiece(start, pieces, rand, position.minX + x, position.minY + y, position.minZ - 1, direction, getComponentType(), generate);
                }
                case 2: {
                    return tryPlacePiece(start, pieces, rand, position.minX + x, position.minY + y, position.maxZ + 1, direction, getComponentType(), generate);
                }
                case 3: {
                    return tryPlacePiece(start, pieces, rand, position.minX - 1, position.minY + y, position.minZ + x, direction, getComponentType(), generate);
                }
                case 4: {
                    return tryPlacePiece(start, pieces, rand, position.maxX + 1, position.minY + y, position.minZ + x, direction, getComponentType(), generate);
                }
            }
        }
        return null;
    }

    // Here the first offset is vertical and the second runs along the side
    protected AbstractBoxFiller generateRandom(Population start,
                                               List pieces,
                                               Random rand,
                                               int x,
                                               int y,
                                               boolean generate) {
        // The side piece's box starts one block before minX, facing WEST, for cases 1 and 2, and
        // one block before minZ, facing NORTH, for cases 3 and 4.
        if (direction != null) {
            switch (DirectionSwitchMap.directionMap[direction.ordinal()]) {
                case 1: {
                    return tryPlacePiece(start, pieces, rand, position.minX - 1, position.minY + x, position.minZ + y, Direction.WEST, getComponentType(), generate);
                }
                case 2: {
                    return tryPlacePiece(start, pieces, rand, position.minX - 1, position.minY + x, position.minZ + y, Direction.WEST, getComponentType(), generate);
                }
                case 3: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.minZ - 1, Direction.NORTH, getComponentType(), generate);
                }
                case 4: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.minZ - 1, Direction.NORTH, getComponentType(), generate);
                }
            }
        }
        return null;
    }

    // Here the first offset is vertical and the second runs along the side
    protected AbstractBoxFiller generateByType(Population start,
                                               List pieces,
                                               Random rand,
                                               int x,
                                               int y,
                                               boolean generate) {
        // The side piece's box starts one block past maxX, facing EAST, for cases 1 and 2, and one
        // block past maxZ, facing SOUTH, for cases 3 and 4. This is the opposite face from
        // generateRandom.
        if (direction != null) {
            switch (DirectionSwitchMap.directionMap[direction.ordinal()]) {
                case 1: {
                    return tryPlacePiece(start, pieces, rand, position.maxX + 1, position.minY + x, position.minZ + y, Direction.EAST, getComponentType(), generate);
                }
                case 2: {
                    return tryPlacePiece(start, pieces, rand, position.maxX + 1, position.minY + x, position.minZ + y, Direction.EAST, getComponentType(), generate);
                }
                case 3: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.maxZ + 1, Direction.SOUTH, getComponentType(), generate);
                }
                case 4: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.maxZ + 1, Direction.SOUTH, getComponentType(), generate);
                }
            }
        }
        return null;
    }

    protected static boolean isLargeEnough(BoundingBox2 bounds) {
        // A null box gives false; otherwise its minY must be strictly above 10, so a box with minY
        // of exactly 10 fails.
        return bounds != null && bounds.minY > 10;
    }

    // The fortress pieces set and read their facing and box under these names (direction or
    // facing, position or bounds); sync() makes them the base's orientation and boundingBox.
    protected Direction direction;
    /**
     * Filled in by sync from direction, so reading it before sync can give null.
     */
    protected Direction facing;
    protected BoundingBox2 position;
    protected BoundingBox2 bounds;
    /** The loot a fortress chest draws from, under the names the pieces pass it. */
    protected final List lootTable = pieceWeights;
    /**
     * The field name is hidden by the pieces parameter of the methods below, so inside them pieces
     * is the caller's list and not this loot list.
     */
    protected final List pieces = pieceWeights;

    private void sync() {
        // Choice order for the facing: direction first, then facing, then the base orientation.
        // Example: only facing = EAST is set, so direction, facing and orientation all become
        // EAST. An existing direction overrides a different facing value.
        if (this.direction == null) {
            this.direction = this.facing != null ? this.facing : this.orientation;
        }
        this.facing = this.direction;
        this.orientation = this.direction;
        // The box follows the same order: the base boundingBox if set, else position, else bounds.
        // The aliases are then overwritten with that box.
        if (this.boundingBox == null) {
            this.boundingBox = this.position != null ? this.position : this.bounds;
        }
        this.position = this.boundingBox;
        this.bounds = this.boundingBox;
    }

    @Override
    public BoundingBox2 getChildBox() {
        this.sync();
        return this.boundingBox;
    }

    /** Each piece adds its neighbours under one of these names. */
    @Override
    public void addChildren(AbstractBoxFiller start, List pieces, Random random) {
        // The four hooks run in this order, each with the same arguments, and all are empty unless
        // a subclass overrides one.
        this.sync();
        this.addComponentParts(start, pieces, random);
        this.generatePieces(start, pieces, random);
        this.populate(start, pieces, random);
        this.buildComponent(start, pieces, random);
    }

    public void addComponentParts(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void generatePieces(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void populate(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void buildComponent(AbstractBoxFiller start, List pieces, Random random) {
    }

    /** Each piece builds its blocks under one of these names; the others stay true. */
    @Override
    public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
        this.sync();
        // The && chain stops at the first hook that returns false; the hooks after it are not run
        // for that call, and the result is false.
        return this.placeBlocks(world, random, box) && this.generate(world, random, box) && this.postProcess(world, random, box) && this.checkPlacement(world, random, box)
                && this.addComponentParts(world, random, box) && this.placeAt(world, random, box) && this.canPlace(world, random, box) && this.place(world, random, box);
    }

    public boolean placeBlocks(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    public boolean generate(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    public boolean postProcess(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    public boolean checkPlacement(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    public boolean placeAt(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    public boolean canPlace(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    public boolean place(World2 world, Random random, BoundingBox2 box) {
        return true;
    }

    /** postLoad writes a piece's own fields into its tag, postPlace reads them back. */
    @Override
    protected void writeToNbt(NbtCompound tag) {
        this.postLoad(tag);
    }

    @Override
    protected void readFromNbt(NbtCompound tag) {
        this.postPlace(tag);
    }

    // The base's helpers under the names the fortress pieces call.
    protected void fillBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        // Same call as fillBlocks with a box; both forward all arguments unchanged to
        // fillWithBlocks.
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void fillBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    /**
     * This overload places one block, unlike the fillBlocks overload above it with two corners,
     * which fills a region.
     */
    protected void fillBlocks(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    protected void placeBlockAt(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    protected void setBlockState(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    /**
     * Forwards to the base's fillBelow with the same block and local position.
     */
    protected void fillDownwards(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.fillBelow(world, state, x, y, z, box);
    }

    /**
     * Despite the name, this returns the same rotated meta as turnedIndex.
     */
    protected int heightOf(Box block, int meta) {
        return this.getRotatedMeta(block, meta);
    }

    protected int turnedIndex(Box block, int meta) {
        return this.getRotatedMeta(block, meta);
    }

    /**
     * Same result as originX; both map local (x, z) to a world X through the base.
     */
    protected int shiftByMode(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    protected int offsetIfSet(int y) {
        return this.getYWithOffset(y);
    }

    /**
     * Same result as originZ; the world Z uses both local coordinates.
     */
    protected int shiftByModeReversed(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    protected int originX(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    protected int originY(int y) {
        return this.getYWithOffset(y);
    }

    protected int originZ(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    /**
     * Same rule as isLargeEnough.
     */
    protected static boolean isValidBoundingBox(BoundingBox2 bounds) {
        return isLargeEnough(bounds);
    }

    /** A chest at the local spot, when it lies in box, filled with count draws from loot. */
    protected boolean generateChest(World2 world, BoundingBox2 box, Random random, int x, int y, int z, List loot, int count) {
        // Local (x, y, z) are turned into a world position with the piece's offsets before any
        // check.
        Vec3 pos = new Vec3(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        // Nothing happens outside the box being built, or where a chest already stands, so a later
        // call over an overlapping box does not place or fill that chest again.
        if (!box.contains(pos) || world.getBlockState(pos).getBlock() == Blocks.CHEST) {
            return false;
        }
        world.setBlockState(pos, Blocks.CHEST.getDefaultState(), 2);
        TileEntity tileEntity = world.getTileEntity(pos);
        // The loot is filled only if the new tile entity is a chest inventory; the method still
        // returns true when it is not.
        if (tileEntity instanceof ChestInventory) {
            NodeGenome.generateChildren(random, loot, (ChestInventory) tileEntity, count);
        }
        return true;
    }

    /**
     * Same as generateChest, with the arguments passed through unchanged.
     */
    protected boolean createChest(World2 world, BoundingBox2 box, Random random, int x, int y, int z, List loot, int count) {
        return this.generateChest(world, box, random, x, y, z, loot, count);
    }
}
