/*
 * Builds a stone structure into the world, one bounding box at a time: a floor, walls with
 * openings, stepped upper storeys and a roof. Below it sits a basement with two tripwire traps
 * that feed dispensers, two loot chests, and a corner with levers, sticky pistons and wiring.
 * isValidLocation does all the building. It works in piece-local coordinates and hands every solid
 * cell to placeBlocks, which asks the features selector for each block. The four placed flags let
 * repeated calls with different boxes redraw the clipped geometry while each chest and dispenser
 * is filled at most once. chestContents, trapContents and features must be set before building.
 */
package unnamed;
import java.util.List;
import java.util.Random;

public class Feature extends SpacePiece {
    /** Whether each chest and trap dispenser has been filled already (saved by FeatureGenerator2). */
    protected boolean placedFirstChest;
    protected boolean placedSecondChest;
    protected boolean placedFirstTrap;
    protected boolean placedSecondTrap;
    /** Chest and dispenser loot lists and the stone picker of the walls, set by the temple piece. */
    protected List chestContents;
    protected List trapContents;
    /**
     * placeBlocks calls this selector for every solid cell, so it must be non-null before
     * isValidLocation runs.
     */
    protected AbstractGenerator features;
    /** The piece's width (x extent before turning) under the name the walls use. */
    protected int trunkHeight;

    /**
     * Leaves every field at its default. readFromNbt later copies width into trunkHeight; the loot
     * lists and selector stay unset.
     */
    public Feature() {
    }

    protected Feature(Random random, int x, int y, int z, int width, int height, int depth) {
        super(random, x, y, z, width, height, depth);
        // Kept equal to width, the same value readFromNbt restores, so a piece built here and one
        // read from a tag give the same slab width.
        this.trunkHeight = width;
    }

    @Override
    protected void readFromNbt(NbtCompound tag) {
        super.readFromNbt(tag);
        // Runs after super.readFromNbt so that it copies the width the tag has just given.
        this.trunkHeight = this.width;
    }

    @Override
    public boolean isValidLocation(World2 world, Random random, BoundingBox2 bp) {
        // This is the only way to return false, and it places nothing first. Once past it, the
        // method always returns true, even when much of the structure falls outside bp and is
        // skipped.
        if(!canPlaceAt(world, bp, 0)) return false;

        // stair orientations used below
        int a = metaWithOffset(BlockRegistry.stairs, 3);
        int b = metaWithOffset(BlockRegistry.stairs, 2);
        int c = metaWithOffset(BlockRegistry.stairs, 0);
        int d = metaWithOffset(BlockRegistry.stairs, 1);

        // The ground slab spans y -4 to 0 across the full width and depth. It also forms the
        // basement floor and the upper part that the later clearArea calls carve into.
        placeBlocks(world, bp, 0, -4, 0, trunkHeight - 1, 0, depth - 1, false, random, features);

        placeBlocks(world, bp, 2, 1, 2, 9, 2, 2, false, random, features);
        placeBlocks(world, bp, 2, 1, 12, 9, 2, 12, false, random, features);
        placeBlocks(world, bp, 2, 1, 3, 2, 2, 11, false, random, features);
        placeBlocks(world, bp, 9, 1, 3, 9, 2, 11, false, random, features);

        placeBlocks(world, bp, 1, 3, 1, 10, 6, 1, false, random, features);
        placeBlocks(world, bp, 1, 3, 13, 10, 6, 13, false, random, features);
        placeBlocks(world, bp, 1, 3, 2, 1, 6, 12, false, random, features);
        placeBlocks(world, bp, 10, 3, 2, 10, 6, 12, false, random, features);

        placeBlocks(world, bp, 2, 3, 2, 9, 3, 12, false, random, features);
        placeBlocks(world, bp, 2, 6, 2, 9, 6, 12, false, random, features);
        placeBlocks(world, bp, 3, 7, 3, 8, 7, 11, false, random, features);
        placeBlocks(world, bp, 4, 8, 4, 7, 8, 10, false, random, features);
        clearArea(world, bp, 3, 1, 3, 8, 2, 11);
        clearArea(world, bp, 4, 3, 6, 7, 3, 9);
        clearArea(world, bp, 2, 4, 2, 9, 5, 12);
        clearArea(world, bp, 4, 6, 5, 7, 6, 9);
        clearArea(world, bp, 5, 7, 6, 6, 7, 8);
        clearArea(world, bp, 5, 1, 2, 6, 2, 2);
        clearArea(world, bp, 5, 2, 12, 6, 2, 12);
        clearArea(world, bp, 5, 5, 1, 6, 5, 1);
        clearArea(world, bp, 5, 5, 13, 6, 5, 13);
        // Single air cells at x 1 and 10, y 5, z 5 and 9 make window openings in the side walls.
        placeBlock(world, BlockRegistry.air.defaultState(), 1, 5, 5, bp);
        placeBlock(world, BlockRegistry.air.defaultState(), 10, 5, 5, bp);
        placeBlock(world, BlockRegistry.air.defaultState(), 1, 5, 9, bp);
        placeBlock(world, BlockRegistry.air.defaultState(), 10, 5, 9, bp);

        // Runs only for i = 0 and i = 14, putting the same four two-high posts on the front and
        // back faces.
        for(int i = 0; i <= 14; i += 14)
        {
        	placeBlocks(world, bp, 2, 4, i, 2, 5, i, false, random, features);
        	placeBlocks(world, bp, 4, 4, i, 4, 5, i, false, random, features);
        	placeBlocks(world, bp, 7, 4, i, 7, 5, i, false, random, features);
        	placeBlocks(world, bp, 9, 4, i, 9, 5, i, false, random, features);
        }

        placeBlocks(world, bp, 5, 6, 0, 6, 6, 0, false, random, features);


        // j takes 0 and 11, the two side faces. On each one the inner loop puts posts at z = 2, 4,
        // ..., 12, six in all, plus single blocks at y 6, z 5 and 9.
        for(int j = 0; j <= 11; j += 11)
        {
            for(int i = 2; i <= 12; i += 2)
            {
                placeBlocks(world, bp, j, 4, i, j, 5, i, false, random, features);
            }
            placeBlocks(world, bp, j, 6, 5, j, 6, 5, false, random, features);
            placeBlocks(world, bp, j, 6, 9, j, 6, 9, false, random, features);
        }

        placeBlocks(world, bp, 2, 7, 2, 2, 9, 2, false, random, features);
        placeBlocks(world, bp, 9, 7, 2, 9, 9, 2, false, random, features);
        placeBlocks(world, bp, 2, 7, 12, 2, 9, 12, false, random, features);
        placeBlocks(world, bp, 9, 7, 12, 9, 9, 12, false, random, features);

        placeBlocks(world, bp, 4, 9, 4, 4, 9, 4, false, random, features);
        placeBlocks(world, bp, 7, 9, 4, 7, 9, 4, false, random, features);
        placeBlocks(world, bp, 4, 9, 10, 4, 9, 10, false, random, features);
        placeBlocks(world, bp, 7, 9, 10, 7, 9, 10, false, random, features);

        placeBlocks(world, bp, 5, 9, 7, 6, 9, 7, false, random, features);
        // Stairs in orientation a face one way at z 6 and those in b face the other at z 8,
        // flanking the ridge row at z 7.
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 5, 9, 6, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 6, 9, 6, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(b), 5, 9, 8, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(b), 6, 9, 8, bp);
        // Four stairs at y 0, z 0 across x 4..7 form the front step. The pairs at x 4 and 7 then
        // rise diagonally from (y1, z8) to (y3, z10).
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 4, 0, 0, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 5, 0, 0, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 6, 0, 0, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 7, 0, 0, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 4, 1, 8, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 4, 2, 9, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 4, 3, 10, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 7, 1, 8, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 7, 2, 9, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(a), 7, 3, 10, bp);
        placeBlocks(world, bp, 4, 1, 9, 4, 1, 9, false, random, features);
        placeBlocks(world, bp, 7, 1, 9, 7, 1, 9, false, random, features);
        placeBlocks(world, bp, 4, 1, 10, 7, 2, 10, false, random, features);
        placeBlocks(world, bp, 5, 4, 5, 6, 4, 5, false, random, features);

        placeBlock(world, BlockRegistry.stairs.stateFromMeta(c), 4, 4, 5, bp);
        placeBlock(world, BlockRegistry.stairs.stateFromMeta(d), 7, 4, 5, bp);

        // Each step i goes one down and one back. For i = 0 the stairs sit at (5..6, 0, 6) and air
        // fills z 7..9. For i = 3 they sit at y -3, z 9 with air over z 10..12, cutting the
        // passage down into the basement.
        for(int i = 0; i < 4; ++i)
        {
            placeBlock(world, BlockRegistry.stairs.stateFromMeta(b), 5, 0-i, 6+i, bp);
            placeBlock(world, BlockRegistry.stairs.stateFromMeta(b), 6, 0-i, 6+i, bp);
            clearArea(world, bp, 5, 0-i, 7+i, 6, 0-i, 9+i);
        }
        // These three overlapping air boxes hollow the basement at y -3..-1: the strip at z
        // 12..13, the strip at x 1..3, and the block at x 1..9, z 1..5. The rest of the slab stays
        // solid.
        clearArea(world, bp, 1, -3, 12, 10, -1, 13);
        clearArea(world, bp, 1, -3, 1, 3, -1, 13);
        clearArea(world, bp, 1, -3, 1, 9, -1, 5);
        // Pillars at z = 1, 3, ..., 13 (seven of them) go along the x = 1 wall, with ledges at y
        // -1 for even z between them.
        for(int i = 1; i <= 13; i += 2)
        {
        	placeBlocks(world, bp, 1, -3, i, 1, -2, i, false, random, features);
        }
        for(int i = 2; i <= 12; i += 2)
        {
        	placeBlocks(world, bp, 1, -1, i, 3, -1, i, false, random, features);
        }
        placeBlocks(world, bp, 2, -2, 1, 5, -2, 1, false, random, features);
        placeBlocks(world, bp, 7, -2, 1, 9, -2, 1, false, random, features);
        placeBlocks(world, bp, 6, -3, 1, 6, -3, 1, false, random, features);
        placeBlocks(world, bp, 6, -1, 1, 6, -1, 1, false, random, features);

        // first trap: hooks and wire along x
        placeBlock(world, BlockRegistry.tripwireHook.stateFromMeta(metaWithOffset(BlockRegistry.tripwireHook, Facing.EAST.horizontalIndex()))
                .withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 1, -3, 8, bp);
        placeBlock(world, BlockRegistry.tripwireHook.stateFromMeta(metaWithOffset(BlockRegistry.tripwireHook, Facing.WEST.horizontalIndex()))
                .withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 4, -3, 8, bp);
        placeBlock(world, BlockRegistry.tripwire.defaultState().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 2, -3, 8, bp);
        placeBlock(world, BlockRegistry.tripwire.defaultState().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 3, -3, 8, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 5, -3, 7, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 5, -3, 6, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 5, -3, 5, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 5, -3, 4, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 5, -3, 3, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 5, -3, 2, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 5, -3, 1, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 4, -3, 1, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 3, -3, 1, bp);
        // Tried only while the flag is false. A false return, such as when the cell lies outside
        // bp, leaves the flag unset so a later call can place the dispenser. A true return stops
        // it from being filled twice.
        if(!placedFirstTrap)
        {
            placedFirstTrap = generateDispenserContents(world, bp, random, 3, -2, 1, Facing.SOUTH.index(), trapContents, 2);
        }
        // This vine goes in the cell next to the dispenser along z.
        placeBlock(world, BlockRegistry.vine.stateFromMeta(15), 3, -2, 2, bp);

        // second trap: hooks and wire along z
        placeBlock(world, BlockRegistry.tripwireHook.stateFromMeta(metaWithOffset(BlockRegistry.tripwireHook, Facing.SOUTH.horizontalIndex()))
                .withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 1, bp);
        placeBlock(world, BlockRegistry.tripwireHook.stateFromMeta(metaWithOffset(BlockRegistry.tripwireHook, Facing.NORTH.horizontalIndex()))
                .withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 5, bp);
        placeBlock(world, BlockRegistry.tripwire.defaultState().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 2, bp);
        placeBlock(world, BlockRegistry.tripwire.defaultState().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 3, bp);
        placeBlock(world, BlockRegistry.tripwire.defaultState().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 4, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 8, -3, 6, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 9, -3, 6, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 9, -3, 5, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 9, -3, 4, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 9, -2, 4, bp);
        if(!placedSecondTrap)
        {
            placedSecondTrap = generateDispenserContents(world, bp, random, 9, -2, 3, Facing.WEST.index(), trapContents, 2);
        }
        placeBlock(world, BlockRegistry.vine.stateFromMeta(15), 8, -1, 3, bp);
        placeBlock(world, BlockRegistry.vine.stateFromMeta(15), 8, -2, 3, bp);
        // The chest at (8,-3,3) gets one enchanted-book entry added to chestContents. The count 2
        // + nextInt(5) is between 2 and 6, and it is drawn only on calls where the chest is still
        // unplaced.
        if(!placedFirstChest)
        {
            placedFirstChest = generateChestContents(world, bp, random, 8, -3, 3,
                    WeightedLoot.append(chestContents, ItemRegistry.enchantedBook.randomLoot(random)),
                    2 + random.nextInt(5));
        }
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 9, -3, 2, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 8, -3, 1, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 4, -3, 5, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 5, -2, 5, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 5, -1, 5, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 6, -3, 5, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 7, -2, 5, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 7, -1, 5, bp);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 8, -3, 5, bp);
        placeBlocks(world, bp, 9, -1, 1, 9, -1, 5, false, random, features);
        // Air over x 8..10, y -3..-1, z 8..10 makes room for the lever corner. The two fills after
        // it put solid blocks back along x 8 and x 10 at y -3.
        clearArea(world, bp, 8, -3, 8, 10, -1, 10);

        // lever puzzle
        placeBlock(world, BlockRegistry.stoneBricks.stateFromMeta(StoneBrickBlock.CHISELED_META), 8, -2, 11, bp);
        placeBlock(world, BlockRegistry.stoneBricks.stateFromMeta(StoneBrickBlock.CHISELED_META), 9, -2, 11, bp);
        placeBlock(world, BlockRegistry.stoneBricks.stateFromMeta(StoneBrickBlock.CHISELED_META), 10, -2, 11, bp);
        placeBlock(world, BlockRegistry.lever.stateFromMeta(LeverBlock.metaForFacing(Facing.byIndex(metaWithOffset(BlockRegistry.lever, Facing.SOUTH.index())))), 8, -2, 12, bp);
        placeBlock(world, BlockRegistry.lever.stateFromMeta(LeverBlock.metaForFacing(Facing.byIndex(metaWithOffset(BlockRegistry.lever, Facing.SOUTH.index())))), 9, -2, 12, bp);
        placeBlock(world, BlockRegistry.lever.stateFromMeta(LeverBlock.metaForFacing(Facing.byIndex(metaWithOffset(BlockRegistry.lever, Facing.SOUTH.index())))), 10, -2, 12, bp);
        placeBlocks(world, bp, 8, -3, 8, 8, -3, 10, false, random, features);
        placeBlocks(world, bp, 10, -3, 8, 10, -3, 10, false, random, features);
        placeBlock(world, BlockRegistry.mossyCobblestone.defaultState(), 10, -2, 9, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 8, -2, 9, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 8, -2, 10, bp);
        placeBlock(world, BlockRegistry.redstoneWire.defaultState(), 10, -1, 9, bp);
        // The first piston uses the untouched UP index, since up never changes with the turn. The
        // two at x 10 get a turned WEST facing.
        placeBlock(world, BlockRegistry.stickyPiston.stateFromMeta(Facing.UP.index()), 9, -2, 8, bp);
        placeBlock(world, BlockRegistry.stickyPiston.stateFromMeta(metaWithOffset(BlockRegistry.stickyPiston, Facing.WEST.index())), 10, -2, 8, bp);
        placeBlock(world, BlockRegistry.stickyPiston.stateFromMeta(metaWithOffset(BlockRegistry.stickyPiston, Facing.WEST.index())), 10, -1, 8, bp);
        placeBlock(world, BlockRegistry.repeater.stateFromMeta(metaWithOffset(BlockRegistry.repeater, Facing.SOUTH.horizontalIndex())), 10, -2, 10, bp);

        // Filled in the same way as the first chest, but at (9,-3,10) inside the lever corner.
        if(!placedSecondChest)
        {
            placedSecondChest = generateChestContents(world, bp, random, 9, -3, 10,
                    WeightedLoot.append(chestContents, ItemRegistry.enchantedBook.randomLoot(random)),
                    2 + random.nextInt(5));
        }
        return true;
    }

    /**
     * A facing meta given in piece-local terms, turned with the piece: stairs as getRotatedMeta;
     * the tripwire hook and repeater hold a horizontal index, the other blocks a facing index.
     */
    protected int metaWithOffset(Box block, int meta) {
        // Stairs go to getRotatedMeta. Every other block's meta is read as a Direction, turned,
        // and written back in the same index scheme.
        if (block == BlockRegistry.stairs) {
            return this.getRotatedMeta(block, meta);
        }
        // For these two blocks, meta is a horizontal index, so it is decoded and re-encoded with
        // fromHorizontalIndex and getHorizontalIndex. All other blocks use byIndex and getIndex.
        if (block == BlockRegistry.tripwireHook || block == BlockRegistry.repeater) {
            return this.turn(Direction.fromHorizontalIndex(meta)).getHorizontalIndex();
        }
        return this.turn(Direction.byIndex(meta)).getIndex();
    }

    /** A piece-local direction as it lies in the world (the turn getXWithOffset/getZWithOffset give). */
    private Direction turn(Direction local) {
        // Only the x and z offsets are turned. The y offset is matched unchanged, so up and down
        // (dx = dz = 0) always map to themselves.
        int dx = local.getOffsetX();
        int dz = local.getOffsetZ();
        int wx = dx;
        int wz = dz;
        // Any orientation other than NORTH, WEST or EAST leaves the offsets as they are. Example:
        // with WEST, a local offset (1, 0, 0) becomes wx = 0, wz = 1, so the loop returns the
        // direction whose offset is (0, 0, 1).
        if (this.orientation == Direction.NORTH) {
            wz = -dz;
        } else if (this.orientation == Direction.WEST) {
            wx = -dz;
            wz = dx;
        } else if (this.orientation == Direction.EAST) {
            wx = dz;
            wz = dx;
        }
        // Scans for the direction with exactly the turned offset. If none matches, local comes
        // back unchanged.
        for (Direction d : Direction.VALUES) {
            if (d.getOffsetX() == wx && d.getOffsetY() == local.getOffsetY() && d.getOffsetZ() == wz) {
                return d;
            }
        }
        return local;
    }

    /** Fills the piece-local box with the blocks the selector picks per cell; with existingOnly air stays air. */
    protected void placeBlocks(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, AbstractGenerator selector) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    // With existingOnly set, a cell that reads as air is skipped and the selector
                    // is not asked about it. All the calls in this class pass false.
                    if (existingOnly && this.getBlockStateFromPos(world, x, y, z, box).getBlock().getMaterial() == Material.AIR) {
                        continue;
                    }
                    selector.generate(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                    this.placeBlock(world, selector.getState(), x, y, z, box);
                }
            }
        }
    }

    /** Sets the piece-local box to air. */
    protected void clearArea(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // The same air state is passed as both the face block and the inner block, so the whole
        // box becomes air.
        KeyedStore air = Blocks.AIR.getDefaultState();
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, air, air, false);
    }

    private Vec3 worldPos(int x, int y, int z) {
        // x and z each depend on both local coordinates through the piece's turn, and y is only
        // offset. This matches the positions placeBlock uses.
        return new Vec3(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
    }

    /** Puts a chest at piece-local (x, y, z) with count entries of loot; false when the spot is outside box or a chest stands there. */
    protected boolean generateChestContents(World2 world, BoundingBox2 box, Random random, int x, int y, int z, List loot, int count) {
        // The position is worked out in world coordinates because box.contains and the world
        // lookups below use it directly.
        Vec3 pos = this.worldPos(x, y, z);
        // A chest already standing there counts as a failure, so the caller's flag stays false.
        // That does not trigger a refill, because the caller only tries while its flag is false.
        if (!box.contains(pos) || world.getBlockState(pos).getBlock() == Blocks.CHEST) {
            return false;
        }
        world.setBlockState(pos, Blocks.CHEST.getDefaultState(), 2);
        TileEntity tile = world.getTileEntity(pos);
        // Loot is added only if the tile entity is a ChestInventory. The method returns true
        // either way once the chest block is set.
        if (tile instanceof ChestInventory) {
            NodeGenome.generateChildren(random, loot, (ChestInventory) tile, count);
        }
        return true;
    }

    /** Puts a dispenser facing the piece-local facing index meta at (x, y, z) with count entries of loot; false outside box or where one stands. */
    protected boolean generateDispenserContents(World2 world, BoundingBox2 box, Random random, int x, int y, int z, int meta, List loot, int count) {
        Vec3 pos = this.worldPos(x, y, z);
        // The dispenser block is looked up by name on every call. Its facing meta is turned by
        // metaWithOffset through the facing-index branch, not the horizontal one.
        Box dispenser = Box.getBlockFromName("dispenser");
        if (!box.contains(pos) || world.getBlockState(pos).getBlock() == dispenser) {
            return false;
        }
        world.setBlockState(pos, dispenser.stateFromMeta(this.metaWithOffset(dispenser, meta)), 2);
        TileEntity tile = world.getTileEntity(pos);
        // The loot goes in only when the tile entity is a PooledEntryCache. As with chests, the
        // method returns true as soon as the block has been set.
        if (tile instanceof PooledEntryCache) {
            NodeGenome.generateChildren(random, loot, (PooledEntryCache) tile, count);
        }
        return true;
    }
}
