package unnamed;

import java.util.Iterator;
import java.util.Random;

/**
 * A container block that can join with one adjacent block of the same kind
 * to form a double container.
 */
public class ConnectingBarBlock extends AbstractPlacement2 {

    private static final String REGISTRY_NAME = "CL_00000214";

    /**
     * CONNECTABLE holds the facing and is limited to horizontal directions.
     */
    public static final FilteredEnumSet CONNECTABLE = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);
    private final Random random = new Random();
    public final int variant;

    /**
     * Creates a block of the given variant.
     *
     * @param variant the variant ({@code 1} makes the block a signal source)
     */
    protected ConnectingBarBlock(int variant) {
        super(Material.HIDDEN);
        this.setDefaultState(this.stateDefinition.getStore().setValue(CONNECTABLE, Direction.NORTH));
        this.variant = variant;
        this.setHandler(ItemKind.SIZED_SPEC);
        // The bounds are inset 1/16 (0.0625) on each side and are 14/16 (0.875) tall.
        this.shape(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.875f, 0.9375f);
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public int getLayer() {
        return 2;
    }

    @Override
    public void getShapeInternal(BlockAccessor c, Vec3 c1) {
        // Extend the bounds towards an adjacent block of the same kind
        if (c.getBlockState(c1.north()).getBlock() == this) {
            // The side toward the neighbor reaches the block edge (0 or 1) so the two boxes meet:
            // north sets minZ to 0, south sets maxZ to 1, west sets minX to 0 and east sets maxX
            // to 1.
            this.shape(0.0625f, 0.0f, 0.0f, 0.9375f, 0.875f, 0.9375f);
        } else if (c.getBlockState(c1.south()).getBlock() == this) {
            this.shape(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.875f, 1.0f);
        } else if (c.getBlockState(c1.west()).getBlock() == this) {
            this.shape(0.0f, 0.0f, 0.0625f, 0.9375f, 0.875f, 0.9375f);
        } else if (c.getBlockState(c1.east()).getBlock() == this) {
            this.shape(0.0625f, 0.0f, 0.0625f, 1.0f, 0.875f, 0.9375f);
        } else {
            this.shape(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.875f, 0.9375f);
        }
    }

    @Override
    public void onAdded(World2 c, Vec3 c1, KeyedStore c2) {
        // This block's own facing is recomputed first, then each same-kind neighbor's, so a pair
        // stays consistent after either half changes.
        this.canConnectTo(c, c1, c2);

        // Also update the facing of adjacent blocks of the same kind
        for (Direction side : (Iterable<Direction>) Plane.HORIZONTAL) {
            Vec3 neighborPos = c1.offset(side);
            KeyedStore neighborState = c.getBlockState(neighborPos);
            if (neighborState.getBlock() == this) {
                this.canConnectTo(c, neighborPos, neighborState);
            }
        }
    }

    @Override
    public KeyedStore getStateForPlacement(World2 c, Vec3 c1, Direction c2, float f, float f1, float f2, int i, ParticleEmitter c3) {
        return this.defaultState().setValue(CONNECTABLE, c3.getDirection());
    }

    @Override
    public void onPlaced(World2 c, Vec3 c1, KeyedStore c2, ParticleEmitter c3, ItemStack c4) {
        // Face towards the placer
        Direction dir = Direction.byHorizontalIndex(MathUtil.floor(c3.yaw * 4.0f / 360.0f + 0.5) & 3).getOpposite();
        // The facing index is the yaw in quarter turns, rounded: yaw 100 gives floor(1.611) = 1,
        // and yaw -90 gives floor(-0.5) = -1, which & 3 wraps to 3, so negative yaws still give an
        // index from 0 to 3. The result is then reversed so the block looks back at the placer.
        KeyedStore state = c2.setValue(CONNECTABLE, dir);

        // Check for blocks of the same kind on each side
        Vec3 north = c1.north();
        Vec3 south = c1.south();
        Vec3 west = c1.west();
        Vec3 east = c1.east();
        boolean connectedNearby = false;
        boolean connectedNorth = this == c.getBlockState(north).getBlock();
        boolean connectedSouth = this == c.getBlockState(south).getBlock();
        boolean connectedWest = this == c.getBlockState(west).getBlock();
        boolean connectedEast = this == c.getBlockState(east).getBlock();

        if (connectedNorth || connectedSouth || connectedWest || connectedEast) {
            connectedNearby = true;
        }

        if (!connectedNearby) {
            // No neighbors of the same kind, so just set this block
            c.setBlock(c1, state, 3);
        } else if (dir.getAxis() == Axis.X && (connectedNorth || connectedSouth)) {
            // Give the neighbor to the north or south the same facing
            if (connectedNorth) {
                // A block facing along X pairs only with a north or south neighbor, and one facing
                // along Z only with a west or east neighbor. North wins over south when both hold
                // this block.
                c.setBlock(north, state, 3);
            } else {
                c.setBlock(south, state, 3);
            }
            c.setBlock(c1, state, 3);
        } else if (dir.getAxis() == Axis.Z && (connectedWest || connectedEast)) {
            // Give the neighbor to the west or east the same facing
            if (connectedWest) {
                c.setBlock(west, state, 3);
            } else {
                c.setBlock(east, state, 3);
            }
            c.setBlock(c1, state, 3);
        }

        // Copy the item's custom name to the container
        if (c4.hasCustomName()) {
            TileEntity tileEntity = c.getTileEntity(c1);
            if (tileEntity instanceof ChestInventory) {
                ((ChestInventory) tileEntity).setCustomName(c4.getDisplayName());
            }
        }
    }

    public KeyedStore canConnectTo(World2 c, Vec3 c1, KeyedStore c2) {
        // Picks the facing from the adjacent blocks and stores it in the world
        if (c.isRemote) {
            // Only the non-remote side computes and writes the facing. Remote calls return c2
            // unchanged.
            return c2;
        }
        KeyedStore northState = c.getBlockState(c1.north());
        KeyedStore southState = c.getBlockState(c1.south());
        KeyedStore westState = c.getBlockState(c1.west());
        KeyedStore eastState = c.getBlockState(c1.east());
        Direction dir = (Direction) c2.getValue(CONNECTABLE);
        Box northBlock = northState.getBlock();
        Box southBlock = southState.getBlock();
        Box westBlock = westState.getBlock();
        Box eastBlock = eastState.getBlock();

        // North and south neighbors take priority: the west-east branch runs only when neither of
        // them holds this block. With no same-kind neighbor at all, the current facing is kept but
        // still written back.
        if (northBlock != this && southBlock != this) {
            boolean northFull = northBlock.isFullBlock();
            boolean southFull = southBlock.isFullBlock();

            if (westBlock == this || eastBlock == this) {
                // Joined along the west-east axis
                Vec3 partnerPos = westBlock == this ? c1.west() : c1.east();
                KeyedStore partnerNorthState = c.getBlockState(partnerPos.north());
                KeyedStore partnerSouthState = c.getBlockState(partnerPos.south());

                // Unless full blocks decide it, the pair faces south, or north if the partner
                // already faces north, so both halves agree.
                dir = Direction.SOUTH;
                Direction partnerDir = westBlock == this
                    ? (Direction) westState.getValue(CONNECTABLE)
                    : (Direction) eastState.getValue(CONNECTABLE);
                if (partnerDir == Direction.NORTH) {
                    dir = Direction.NORTH;
                }

                Box partnerNorth = partnerNorthState.getBlock();
                Box partnerSouth = partnerSouthState.getBlock();

                // Face away from full blocks
                if ((northFull || partnerNorth.isFullBlock()) && !southFull && !partnerSouth.isFullBlock()) {
                    dir = Direction.SOUTH;
                }
                // This test and the one above exclude each other, so at most one of them
                // overrides. With full blocks on both sides, the facing taken from the partner
                // stays.
                if ((southFull || partnerSouth.isFullBlock()) && !northFull && !partnerNorth.isFullBlock()) {
                    dir = Direction.NORTH;
                }
            }
        } else {
            // Joined along the north-south axis
            Vec3 partnerPos = northBlock == this ? c1.north() : c1.south();
            KeyedStore partnerWestState = c.getBlockState(partnerPos.west());
            KeyedStore partnerEastState = c.getBlockState(partnerPos.east());

            // Same rule as the west-east case: east by default, west if the partner already faces
            // west.
            dir = Direction.EAST;
            Direction partnerDir = northBlock == this
                ? (Direction) northState.getValue(CONNECTABLE)
                : (Direction) southState.getValue(CONNECTABLE);
            if (partnerDir == Direction.WEST) {
                dir = Direction.WEST;
            }

            Box partnerWest = partnerWestState.getBlock();
            Box partnerEast = partnerEastState.getBlock();

            // Face away from full blocks
            if ((westBlock.isFullBlock() || partnerWest.isFullBlock())
                && !eastBlock.isFullBlock() && !partnerEast.isFullBlock()) {
                dir = Direction.EAST;
            }
            if ((eastBlock.isFullBlock() || partnerEast.isFullBlock())
                && !westBlock.isFullBlock() && !partnerWest.isFullBlock()) {
                dir = Direction.WEST;
            }
        }

        KeyedStore newState = c2.setValue(CONNECTABLE, dir);
        c.setBlock(c1, newState, 3);
        return newState;
    }

    public KeyedStore getUpdatedState(World2 c, Vec3 c1, KeyedStore c2) {
        Direction dir = null;
        // Look for exactly one full block on the sides
        for (Direction side : (Iterable<Direction>) Plane.HORIZONTAL) {
            KeyedStore state = c.getBlockState(c1.offset(side));
            if (state.getBlock() == this) {
                // Any same-kind neighbor returns the state unchanged, even if a full block was
                // already seen.
                return c2;
            }
            if (!state.getBlock().isFullBlock()) {
                continue;
            }

            // A second full block clears dir, so only exactly one full block sets the facing
            // directly.
            if (dir != null) {
                dir = null;
                break;
            }
            dir = side;
        }

        if (dir != null) {
            return c2.setValue(CONNECTABLE, dir.getOpposite());
        } else {
            Direction connected = (Direction) c2.getValue(CONNECTABLE);

            // Turn away from a full block in front
            if (c.getBlockState(c1.offset(connected)).getBlock().isFullBlock()) {
                // There are up to three tries: reverse, rotate, reverse again. Facing north with
                // full blocks to the north and south ends on the rotated side. With all four sides
                // full, the last try still faces a full block.
                connected = connected.getOpposite();
            }
            if (c.getBlockState(c1.offset(connected)).getBlock().isFullBlock()) {
                connected = connected.rotateY();
            }
            if (c.getBlockState(c1.offset(connected)).getBlock().isFullBlock()) {
                connected = connected.getOpposite();
            }

            return c2.setValue(CONNECTABLE, connected);
        }
    }

    /**
     * Allows placement next to at most one block of the same kind, and never
     * next to one that is already joined.
     */
    @Override
    public boolean canPlaceAt(World2 c, Vec3 c1) {
        int count = 0;
        Vec3 west = c1.west();
        Vec3 east = c1.east();
        Vec3 north = c1.north();
        Vec3 south = c1.south();
        if (c.getBlockState(west).getBlock() == this) {
            if (this.isDoubleBlock(c, west)) {
                return false;
            }
            count++;
        }
        if (c.getBlockState(east).getBlock() == this) {
            if (this.isDoubleBlock(c, east)) {
                return false;
            }
            count++;
        }
        if (c.getBlockState(north).getBlock() == this) {
            if (this.isDoubleBlock(c, north)) {
                return false;
            }
            count++;
        }
        if (c.getBlockState(south).getBlock() == this) {
            if (this.isDoubleBlock(c, south)) {
                return false;
            }
            count++;
        }
        // A second same-kind neighbor would join three blocks, so at most one is allowed, and it
        // must not already be joined.
        return count <= 1;
    }

    private boolean isDoubleBlock(World2 c, Vec3 c1) {
        if (c.getBlockState(c1).getBlock() != this) {
            return false;
        }
        // A block counts as joined when any horizontal neighbor is the same block.
        for (Direction side : (Iterable<Direction>) Plane.HORIZONTAL) {
            if (c.getBlockState(c1.offset(side)).getBlock() == this) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
        super.visitPair(c, c1, c2, c3);
        TileEntity tileEntity = c.getTileEntity(c1);
        if (tileEntity instanceof ChestInventory) {
            tileEntity.updateContainingBlockInfo();
        }
    }

    @Override
    public void initEmitter(World2 c, Vec3 c1, KeyedStore c2) {
        TileEntity tileEntity = c.getTileEntity(c1);
        if (tileEntity instanceof DoubleSequence) {
            SpawnHelper.spawnFeatures(c, c1, (DoubleSequence) tileEntity);
            c.updateComparators(c1, this);
        }
        super.initEmitter(c, c1, c2);
    }

    /**
     * When this block is clicked, opens its container for the player.
     *
     * @param world  the world
     * @param pos    the position of this block
     * @param state  the state of this block
     * @param player the player who activated this block
     * @param side   the side that was clicked
     * @param hitX   the relative X position that was clicked
     * @param hitY   the relative Y position that was clicked
     * @param hitZ   the relative Z position that was clicked
     * @return always {@code true}
     */
    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.isRemote) {
            return true;
        }

        ElementSource2 inventory = this.getPaneAt(world, pos);
        if (inventory != null) {
            player.enqueue((Resolver2) inventory);
        }

        return true;
    }

    /**
     * Gets the container at the given location, combined with the container
     * of an adjacent block of the same kind.
     *
     * @param world the world
     * @param pos   the position
     * @return the container, or {@code null} if there is none or it is blocked
     */
    public ElementSource2 getPaneAt(World2 world, Vec3 pos) {
        TileEntity tileEntity = world.getTileEntity(pos);

        if (!(tileEntity instanceof ChestInventory)) {
            return null;
        } else {
            Object inventory = tileEntity;

            // The container is unavailable if the block above returns true from
            // canConnectToEastWestBlock, or if a WanderingAnimal with getHorizontalSkin is in the
            // space above.
            if (this.canConnectToNorthSouthAt(world, pos)) {
                return null;
            } else {
                for (Direction horizontal : (Iterable<Direction>) Plane.HORIZONTAL) {
                    Vec3 relativeBlockPos = pos.offset(horizontal);

                    if (world.getBlockState(relativeBlockPos).getBlock() == this) {
                        // The partner is checked the same way, so blocking either half blocks the
                        // whole pair.
                        if (this.canConnectToNorthSouthAt(world, relativeBlockPos)) {
                            return null;
                        }

                        TileEntity neighbor = world.getTileEntity(relativeBlockPos);
                        if (neighbor instanceof ChestInventory) {
                            // The west or north half always goes first in the combined container,
                            // so both halves of a pair show the same slot order whichever one is
                            // clicked.
                            if (horizontal != Direction.WEST && horizontal != Direction.NORTH) {
                                inventory = new ConcatSequence(StringDecoder.decode("NGRhNDc5MWU4MzVhNDk0NDVkMTUyNzI1ZWJhOGExYmUzYjk2SOSC"), (ElementSource2) inventory, (ChestInventory) neighbor);
                            } else {
                                inventory = new ConcatSequence(StringDecoder.decode("NGRhNDc5MWU4MzVhNDk0NDVkMTUyNzI1ZWJhOGExYmUzYjk2SOSC"), (ChestInventory) neighbor, (ElementSource2) inventory);
                            }
                        }
                    }
                }

                return (ElementSource2) inventory;
            }
        }
    }

    /**
     * Creates the container tile entity.
     *
     * @return a new container tile entity
     */
    @Override
    public TileEntity find(World2 c, int i) {
        return new ChestInventory();
    }

    /**
     * Whether this block is a signal source.
     *
     * @return true for variant {@code 1}
     */
    @Override
    public boolean canProvidePower() {
        return this.variant == 1;
    }

    @Override
    public int getPowerTo(BlockAccessor c, Vec3 c1, KeyedStore c2, Direction c3) {
        if (!canProvidePower()) {
            return 0;
        }
        int amount = 0;
        TileEntity tileEntity = c.getTile(c1);
        if (tileEntity instanceof ChestInventory) {
            amount = ((ChestInventory) tileEntity).playersOpen;
        }
        // The open count is clamped to 0..15, so 20 viewers still give 15. Blocks of any variant
        // other than 1 always give 0.
        return MathUtil.clamp(amount, 0, 15);
    }

    @Override
    public int getStrongPower(BlockAccessor c, Vec3 c1, KeyedStore c2, Direction c3) {
        // The signal is emitted only toward UP; every other side gets 0.
        return c3 == Direction.UP ? this.getPowerTo(c, c1, c2, c3) : 0;
    }

    private boolean canConnectToNorthSouthAt(World2 world, Vec3 pos) {
        return this.canConnectToEastWest(world, pos) || this.hasPaneConnection(world, pos);
    }

    private boolean canConnectToEastWest(World2 world, Vec3 pos) {
        return world.getBlockState(pos.up()).getBlock().isSolid();
    }

    private boolean hasPaneConnection(World2 world, Vec3 pos) {
        // Look for such an entity in the space right above this block
        Iterator iterator = world.getEntities(WanderingAnimal.class, new BoundingBox(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, pos.getY() + 2, pos.getZ() + 1)).iterator();

        // The query box spans exactly the one block above. The first entity with getHorizontalSkin
        // true gives true, and an empty list gives false. The cast holds because only
        // WanderingAnimal entities are queried.
        WanderingAnimal animal;

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            AbstractAnimatedWidget entity = (AbstractAnimatedWidget) iterator.next();

            animal = (WanderingAnimal) entity;
        } while (!animal.getHorizontalSkin());

        return true;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int getComparatorLevel(World2 c, Vec3 c1) {
        return ContainerUtil.comparatorSignal(this.getPaneAt(c, c1));
    }

    @Override
    public KeyedStore getStateFromMeta(int c1) {
        Direction dir = Direction.fromIndex(c1);
        // CONNECTABLE holds only horizontal directions, so an index for up or down falls back to
        // NORTH.
        if (dir.getAxis() == Axis.Y) {
            dir = Direction.NORTH;
        }
        return this.defaultState().setValue(CONNECTABLE, dir);
    }

    @Override
    public int getMetaFromState(KeyedStore c1) {
        return ((Direction) c1.getValue(CONNECTABLE)).getIndex();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, CONNECTABLE);
    }
}
