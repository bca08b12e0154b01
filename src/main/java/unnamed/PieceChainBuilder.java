/*
 * Base for structure pieces that join into a chain: it stores which entrance a piece uses, writes
 * it to NBT, draws that entrance and asks PieceFactory for the next piece at a cell just outside
 * its own box. The facing and box can be set under several field names, and sync() copies them
 * into boundingBox and orientation; box lookup, tag writing, child adding, building and next-piece
 * calls each run sync() first. Child adding calls six empty hooks in a fixed order, and building
 * passes through a chain of single calls that ends in isValidPlacement, which returns true unless
 * overridden. Most remaining methods are aliases that forward unchanged to the inherited
 * placement, fill and rotation helpers.
 */
package unnamed;

import java.util.List;
import java.util.Random;

abstract class PieceChainBuilder extends PieceResult {
    /**
     * Entrance kind for this piece, OPENING until a subclass or readFromNbt sets it; it survives
     * saving only through writeToNbt and readFromNbt.
     */
    protected BlockStates pieceType = BlockStates.OPENING;
    private static final String ID = "CL_00000503";

    public PieceChainBuilder() {
    }

    protected PieceChainBuilder(int id) {
        super(id);
    }

    @Override
    protected void writeToNbt(NbtCompound nbt) {
        // Stores the enum constant's name, not its ordinal, so reordering BlockStates keeps saved
        // pieces readable; the key must match the one readFromNbt uses.
        nbt.setString(StringDecoder.decode("NjQ3MjNhMWYyYWYzYTc2ZTQ4MTc2ZTY1ZGRhNDlmYWE2NmQ0SOSC"), pieceType.name());
    }

    @Override
    protected void readFromNbt(NbtCompound nbt) {
        // Enum.valueOf needs an exact constant name: a renamed or missing name throws
        // IllegalArgumentException, and a null string throws NullPointerException.
        pieceType = BlockStates.valueOf(nbt.getString(StringDecoder.decode("NjQ3MjNhMWYyYWYzYTc2ZTQ4MTc2ZTY1ZGRhNDlmYWE2NmQ0SOSC")));
    }

    /**
     * Draws an entrance three cells wide and three tall in the plane at piece-local z, covering
     * x..x+2 and y..y+2 with the doorway in column x+1; the case is picked by mapping type's
     * ordinal through PieceSwitchMaps.pieceTypeCases.
     */
    protected void placeEntrance(World2 world, Random random, BoundingBox2 box, BlockStates type, int x, int y, int z) {
        switch (PieceSwitchMaps.pieceTypeCases[type.ordinal()]) {
            // Stone bricks on the seven frame cells around the middle column, then a two-block
            // wooden door in that column; the upper door block is set from metadata 8, the lower
            // one uses the default state.
            case 2:
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 1, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y, z, box);
                setBlockState(world, Blocks.woodenDoor.getDefaultState(), x + 1, y, z, box);
                setBlockState(world, Blocks.woodenDoor.getStateFromMeta(8), x + 1, y + 1, z, box);
                break;
            // Clears the two lower doorway cells to air first, then sets iron bars on the seven
            // frame cells, so the passage stays open and only the ring is barred.
            case 3:
                setBlockState(world, Blocks.air.getDefaultState(), x + 1, y, z, box);
                setBlockState(world, Blocks.air.getDefaultState(), x + 1, y + 1, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x, y, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x, y + 1, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x, y + 2, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 1, y + 2, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 2, y + 2, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 2, y + 1, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 2, y, z, box);
                break;
            // Same stone frame as the wooden-door case, with an iron door in the doorway and a
            // stone button on each side at x+2, y+1, one at z+1 and one at z-1; the button
            // metadata 4 and 3 pass through getMetaWithOffset so they follow the piece's facing.
            case 4:
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 1, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y, z, box);
                setBlockState(world, Blocks.ironDoor.getDefaultState(), x + 1, y, z, box);
                setBlockState(world, Blocks.ironDoor.getStateFromMeta(8), x + 1, y + 1, z, box);
                setBlockState(world, Blocks.stoneButton.getStateFromMeta(getMetaWithOffset(Blocks.stoneButton, 4)), x + 2, y + 1, z + 1, box);
                setBlockState(world, Blocks.stoneButton.getStateFromMeta(getMetaWithOffset(Blocks.stoneButton, 3)), x + 2, y + 1, z - 1, box);
                break;
            default:
                // Plain 3x3 opening
                fillWithBlocks(world, box, x, y, z, x + 3 - 1, y + 3 - 1, z, Blocks.air.getDefaultState(), Blocks.air.getDefaultState(), false);
                break;
        }
    }

    protected BlockStates randomEntranceType(Random random) {
        // nextInt(5) yields 0 to 4; 0 and 1 both fall to the default, so OPENING comes up 2 times
        // in 5 and each of the other three kinds 1 time in 5.
        switch (random.nextInt(5)) {
            case 2:
                return BlockStates.WOODEN_DOOR;
            case 3:
                return BlockStates.GRATES;
            case 4:
                return BlockStates.IRON_DOOR;
            default:
                return BlockStates.OPENING;
        }
    }

    /**
     * Asks for a piece straight ahead, keeping this piece's orientation and depth; x shifts
     * sideways along the face and z is added to minY as a height. Returns null when orientation is
     * unset or maps to no case.
     */
    protected AbstractBoxFiller nextPieceForward(RandomStructureStart start,
                                                 List pieces, Random random, int x, int z) {
        if (orientation != null) {
            switch (PieceSwitchMaps.orientationCases[orientation.ordinal()]) {
                // Cases 1 and 2 step past the z faces (minZ - 1 or maxZ + 1) and shift by x along
                // the x axis; cases 3 and 4 step past the x faces and shift along z. Example for
                // case 1: box min (10, 20, 30), x = 1, z = 0 gives the child cell (11, 20, 29).
                case 1:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + x,
                            position.minY + z,
                            position.minZ - 1,
                            orientation, getDepth());
                case 2:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + x,
                            position.minY + z,
                            position.maxZ + 1,
                            orientation, getDepth());
                case 3:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX - 1,
                            position.minY + z,
                            position.minZ + x,
                            orientation, getDepth());
                case 4:
                    return PieceFactory.createNextPiece(start, pieces, random, position.maxX + 1,
                            position.minY + z,
                            position.minZ + x,
                            orientation, getDepth());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Asks for a piece off one side; here x is the height added to minY and z the shift along that
     * side, the reverse of nextPieceForward. Cases 1 and 2 both go to minX - 1 facing WEST, cases
     * 3 and 4 to minZ - 1 facing NORTH.
     */
    protected AbstractBoxFiller nextPieceLeft(RandomStructureStart start,
                                              List pieces, Random random, int x, int z) {
        if (orientation != null) {
            switch (PieceSwitchMaps.orientationCases[orientation.ordinal()]) {
                case 1:
                    // Example: box min (10, 20, 30), x = 0, z = 2 gives the child cell (9, 20, 32)
                    // facing WEST.
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX - 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.WEST, getDepth());
                case 2:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX - 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.WEST, getDepth());
                case 3:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.minZ - 1,
                            Orientation.NORTH, getDepth());
                case 4:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.minZ - 1,
                            Orientation.NORTH, getDepth());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Counterpart of nextPieceLeft on the opposite side: cases 1 and 2 go to maxX + 1 facing EAST,
     * cases 3 and 4 to maxZ + 1 facing SOUTH, with x again the height and z the shift.
     */
    protected AbstractBoxFiller nextPieceRight(RandomStructureStart start,
                                               List pieces, Random random, int x, int z) {
        if (orientation != null) {
            switch (PieceSwitchMaps.orientationCases[orientation.ordinal()]) {
                case 1:
                    // Example: box max x 18, min (10, 20, 30), x = 0, z = 2 gives the child cell
                    // (19, 20, 32).
                    return PieceFactory.createNextPiece(start, pieces, random, position.maxX + 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.EAST, getDepth());
                case 2:
                    return PieceFactory.createNextPiece(start, pieces, random, position.maxX + 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.EAST, getDepth());
                case 3:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.maxZ + 1,
                            Orientation.SOUTH, getDepth());
                case 4:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.maxZ + 1,
                            Orientation.SOUTH, getDepth());
                default:
                    break;
            }
        }
        return null;
    }

    protected static boolean isAboveMinHeight(BoundingBox2 box) {
        // A null box gives false instead of throwing; the bound is strict, so minY 10 gives false
        // and 11 gives true.
        return box != null && box.minY > 10;
    }

    // The pieces name the piece's facing and box under several names; sync() keeps them one.
    protected Direction direction;
    protected Direction facing;
    protected Direction type;
    /**
     * nextPieceForward, nextPieceLeft and nextPieceRight read position directly, so it must have
     * been filled by sync() first; the generate*Piece wrappers do that.
     */
    protected BoundingBox2 position;
    protected BoundingBox2 pieceContext;

    /** Takes the box and facing a constructor set under any of the names, and gives them to all. */
    protected void sync() {
        // When boundingBox is unset, a box in pieceContext wins over one in position.
        if (boundingBox == null) {
            boundingBox = pieceContext != null ? pieceContext : position;
        }
        if (orientation == null) {
            // Order of precedence for the facing: direction, then facing, then type; if all are
            // null, orientation stays null and the next-piece methods return null.
            orientation = direction != null ? direction : facing != null ? facing : type;
        }
        // After resolving, every alias is overwritten with the resolved values, so once
        // boundingBox and orientation are set, a later change made only to an alias is lost at the
        // next sync.
        position = pieceContext = boundingBox;
        direction = facing = type = orientation;
    }

    @Override
    public BoundingBox2 getChildBox() {
        // Syncs first so a box a constructor stored only under position or pieceContext is what
        // gets returned.
        sync();
        return boundingBox;
    }

    @Override
    public NbtCompound createTag() {
        // Syncs before the superclass builds the tag, so it works from the resolved box and
        // facing, not from unset fields.
        sync();
        return super.createTag();
    }

    /** Every piece names its child hook differently; each overrides one of these. */
    @Override
    public void addChildren(AbstractBoxFiller start, List pieces, Random random) {
        // Syncs, then calls every hook in this fixed order; the hooks are empty here, so a
        // subclass overriding one gets it called, and one overriding several has them all run in
        // this order.
        sync();
        addComponents(start, pieces, random);
        addPieces(start, pieces, random);
        buildPieces(start, pieces, random);
        findNextPiece(start, pieces, random);
        linkToStart(start, pieces, random);
        // The start is cast to PieceResult for this hook, so a start of any other type throws
        // ClassCastException here, after the earlier hooks have already run.
        addComponentParts((PieceResult) start, pieces, random);
    }

    public void addComponents(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void addPieces(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void buildPieces(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void findNextPiece(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void linkToStart(AbstractBoxFiller start, List pieces, Random random) {
    }

    public void addComponentParts(PieceResult start, List pieces, Random random) {
    }

    /** The start's first call (RoomGenerator2): its children. */
    public void generateLeftPiece(AbstractBoxFiller start, List pieces, Random random) {
        // This overload takes no coordinates and only forwards to addChildren; the overload taking
        // x and z asks for a left-hand neighbour instead.
        addChildren(start, pieces, random);
    }

    /** Builds the piece inside box; every piece names its build hook differently (one chain, each overrides one). */
    @Override
    public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
        // Syncs, then enters a chain where each link only calls the next, so overriding any link
        // cuts off every link after it.
        sync();
        return place(world, random, box);
    }

    public boolean place(World2 world, Random random, BoundingBox2 box) {
        return canPlace(world, random, box);
    }

    public boolean canPlace(World2 world, Random random, BoundingBox2 box) {
        return generate(world, random, box);
    }

    public boolean generate(World2 world, Random random, BoundingBox2 box) {
        return addComponentParts(world, random, box);
    }

    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
        return tryPlace(world, random, box);
    }

    public boolean tryPlace(World2 world, Random random, BoundingBox2 box) {
        return isValidPlacement(world, random, box);
    }

    public boolean isValidPlacement(World2 world, Random random, BoundingBox2 box) {
        // End of the build chain: with no override, a build reports success without placing
        // anything.
        return true;
    }

    protected AbstractBoxFiller generateRootPiece(RandomStructureStart start, List pieces, Random random, int x, int z) {
        // Syncs first because nextPieceForward reads position and orientation directly.
        sync();
        return nextPieceForward(start, pieces, random, x, z);
    }

    protected AbstractBoxFiller generateLeftPiece(RandomStructureStart start, List pieces, Random random, int x, int z) {
        // Syncs first for the same reason, then asks for the left-hand neighbour.
        sync();
        return nextPieceLeft(start, pieces, random, x, z);
    }

    protected AbstractBoxFiller generateRightPiece(RandomStructureStart start, List pieces, Random random, int x, int z) {
        // Syncs first for the same reason, then asks for the right-hand neighbour.
        sync();
        return nextPieceRight(start, pieces, random, x, z);
    }

    /**
     * Alias of placeEntrance with the same coordinates and type.
     */
    protected void placeNextPiece(World2 world, Random random, BoundingBox2 box, BlockStates type, int x, int y, int z) {
        placeEntrance(world, random, box, type, x, y, z);
    }

    /**
     * Alias of randomEntranceType, so it uses the same 2-in-5 chance for OPENING.
     */
    protected BlockStates randomPieceType(Random random) {
        return randomEntranceType(random);
    }

    /**
     * Alias of isAboveMinHeight, with the same strict minY > 10 bound and false for null.
     */
    protected static boolean isWithinLimit(BoundingBox2 box) {
        return isAboveMinHeight(box);
    }

    protected boolean isInvalidPlacement(World2 world, BoundingBox2 box) {
        // Calls the inherited two-argument collidesWith, not the three-argument build chain in
        // this class.
        return collidesWith(world, box);
    }

    public int getDepth() {
        // This value is passed as the depth to every piece the next-piece methods create.
        return componentType;
    }

    protected int offsetX(int x, int z) {
        // Turns piece-local (x, z) into a world x with the inherited helper, the same conversion
        // tryPlaceFeature uses.
        return getXWithOffset(x, z);
    }

    protected int offsetY(int y) {
        return getYWithOffset(y);
    }

    protected int offsetZ(int x, int z) {
        return getZWithOffset(x, z);
    }

    /**
     * The four methods that follow all forward unchanged to placeBlock, which takes piece-local
     * coordinates.
     */
    protected void setBlockState(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        placeBlock(world, state, x, y, z, box);
    }

    protected void setBlock(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        placeBlock(world, state, x, y, z, box);
    }

    protected void placeBlockAt(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        placeBlock(world, state, x, y, z, box);
    }

    protected void placeVariant(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        placeBlock(world, state, x, y, z, box);
    }

    /** Places state at piece-local (x, y, z) with the given chance. */
    protected void placeRandomly(World2 world, BoundingBox2 box, Random random, float chance, int x, int y, int z, KeyedStore state) {
        // nextFloat() returns a value in [0, 1), so chance 0 never places and chance 1 always
        // does; a draw is used even when nothing is placed, which keeps the random sequence the
        // same.
        if (random.nextFloat() < chance) {
            placeBlock(world, state, x, y, z, box);
        }
    }

    /**
     * The four box fills below all forward unchanged to fillWithBlocks, with border and inside
     * states and the same existingOnly flag.
     */
    protected void fillBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void fillBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void fillBoxStates(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    protected void placeVariantBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    /**
     * Fills the local box with blocks the selector picks per cell (edge cells told apart); with
     * existingOnly, air cells are left as they are.
     */
    protected void fillWithRandomizedBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        // Loops y outermost, then x, then z; the selector draws from random at each cell, so
        // changing this order changes what a given seed builds.
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    // Air cells are skipped before the selector runs, so with existingOnly set
                    // they use no random draws and stay as they are.
                    if (existingOnly && getBlockStateFromPos(world, x, y, z, box).getBlock().getMaterial() == Material.AIR) {
                        continue;
                    }
                    // The flag is true for any cell on a face of the local box; for a box from 0
                    // to 2 on every axis, only (1, 1, 1) gets false.
                    selector.generate(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                    // The selector is read right after generate, so each cell gets the state
                    // picked for that cell.
                    placeBlock(world, selector.getState(), x, y, z, box);
                }
            }
        }
    }

    /**
     * This and the six box methods after it forward unchanged to fillWithRandomizedBlocks.
     */
    protected void buildBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, selector);
    }

    protected void fillWithRandomBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, selector);
    }

    protected void generateBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, selector);
    }

    protected void fillBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, selector);
    }

    protected void fillRandomly(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, selector);
    }

    protected void fillBoxRandom(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, selector);
    }

    protected void placeBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, selector);
    }

    /** The portal room names its stone set by a block (Blocks.DEFAULT); it is built of the stronghold stones. */
    protected void fillWithOutline(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, Box stones) {
        // Forwards to fillWithRandomizedBlocks with StructurePieceRegistry.NO_DECORATOR as the
        // block selector.
        fillWithRandomizedBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, existingOnly, random, StructurePieceRegistry.NO_DECORATOR);
    }

    /**
     * Rotation aliases: the Box form passes the block as given, and the PieceBlock forms pass its
     * block field to getRotatedMeta.
     */
    protected int getMetaWithOffset(Box block, int meta) {
        return getRotatedMeta(block, meta);
    }

    protected int resolveIndex(PieceBlock block, int meta) {
        return getRotatedMeta(block.block, meta);
    }

    protected int orientedMetadata(PieceBlock block, int meta) {
        return getRotatedMeta(block.block, meta);
    }

    protected int rotate(PieceBlock block, int meta) {
        return getRotatedMeta(block.block, meta);
    }

    /**
     * Puts a chest at piece-local (x, y, z), unless one is there or the spot is outside box, and
     * fills it with count draws from the loot list. True when placed.
     */
    protected boolean tryPlaceFeature(World2 world, BoundingBox2 box, Random random, int x, int y, int z, List loot, int count) {
        // Converts piece-local coordinates to a world position with the same offsets the other
        // placement helpers use.
        Vec3 pos = new Vec3(getXWithOffset(x, z), getYWithOffset(y), getZWithOffset(x, z));
        // Gives false without changes when the spot is outside box or already holds a chest, so
        // running generation twice does not replace or refill that chest.
        if (!box.contains(pos) || world.getBlockState(pos).getBlock() == Blocks.CHEST) {
            return false;
        }
        // Sets the chest with flag 2 directly through the world, since the position is already in
        // world coordinates.
        world.setBlockState(pos, Blocks.CHEST.getDefaultState(), 2);
        TileEntity tile = world.getTileEntity(pos);
        // Loot is drawn only when the tile entity is a ChestInventory, but the method still
        // returns true once the chest block is set.
        if (tile instanceof ChestInventory) {
            NodeGenome.generateChildren(random, loot, (ChestInventory) tile, count);
        }
        return true;
    }

    /**
     * Alias of tryPlaceFeature with the same arguments, return value and chest placement.
     */
    protected boolean placeTree(World2 world, BoundingBox2 box, Random random, int x, int y, int z, List loot, int count) {
        return tryPlaceFeature(world, box, random, x, y, z, loot, count);
    }
}
