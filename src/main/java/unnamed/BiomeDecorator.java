/*
 * A block with a horizontal facing, stored in FILTERED_SET, that owns a BurnerTileEntity and has
 * two forms, Blocks.ACTIVE and Blocks.INACTIVE, which setActive swaps between. On placement the
 * facing is set opposite to the placer's horizontal facing, and onAdded may then turn it away from
 * a full neighbouring block. setActive raises swappingState around its state writes so that
 * initEmitter skips its tile-entity work during the swap, and afterwards it puts the saved tile
 * entity back. Facing is saved as meta by direction index, and vertical indices are read back as
 * NORTH.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator extends AbstractPlacement2 {

    /**
     * Facing property, created with Direction.HORIZONTAL as its filter.
     */
    public static final FilteredEnumSet FILTERED_SET = FilteredEnumSet.create(
            StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"),
            Direction.HORIZONTAL
    );

    /**
     * Chosen at construction; clearState emits particles only when this is true.
     */
    private final boolean enabled9;

    // Set while setActive swaps the block, so onBroken does not drop the tile entity's contents
    private static boolean swappingState;

    private static final String CLASS_ID = "CL_00000248";

    /**
     * The default state faces NORTH, and the material is always SOLID.
     */
    protected BiomeDecorator(boolean enabled9) {
        super(Material.SOLID);
        setDefaultState(this.stateDefinition.getStore().withValue(FILTERED_SET, Direction.NORTH));
        this.enabled9 = enabled9;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int i) {
        // Returns the inactive block's entry for every state and random value, so both forms yield
        // the same entry.
        return EntryRegistry5.fromBlock(Blocks.INACTIVE);
    }

    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
        placeRoot(world, pos, state);
    }

    // Turns the facing away from a full block when the opposite side is open
    private void placeRoot(World2 world, Vec3 pos, KeyedStore state) {
        // Runs only on the server; a remote world leaves the state as it received it.
        if (!world.isRemote) {
            Box box = world.getState(pos.north())
                    .getBlock();
            Box box2 = world.getState(pos.south())
                    .getBlock();
            Box box3 = world.getState(pos.west())
                    .getBlock();
            Box box4 = world.getState(pos.east())
                    .getBlock();
            Direction facing = (Direction) state.getValue(FILTERED_SET);
            // Example: facing NORTH with a full block to the north and an open south side becomes
            // SOUTH. If both sides are full or both are open, the facing stays as it is.
            if (facing == Direction.NORTH
                    && box.isFullCube()
                    && !box2.isFullCube()) {
                facing = Direction.SOUTH;
            } else if (facing == Direction.SOUTH
                    && box2.isFullCube()
                    && !box.isFullCube()) {
                facing = Direction.NORTH;
            } else if (facing == Direction.WEST
                    && box3.isFullCube()
                    && !box4.isFullCube()) {
                facing = Direction.EAST;
            } else if (facing == Direction.EAST
                    && box4.isFullCube()
                    && !box3.isFullCube()) {
                facing = Direction.WEST;
            }
            // Writes the state even when the facing did not change.
            world.setState(pos, state.withValue(FILTERED_SET, facing), 2);
        }
    }

    @Override
    public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random) {
        if (enabled9) {
            Direction facing = (Direction) state.getValue(FILTERED_SET);
            // With these values y lies in [pos.y, pos.y + 0.375). The offset of 0.52 puts
            // particles just past the block face, which is 0.5 from the centre, and spread in
            // [-0.3, 0.3) slides them along that face.
            double x = pos.getX() + 0.5;
            double y = pos.getY() + random.nextDouble() * 6.0 / 16.0;
            double z = pos.getZ() + 0.5;
            double offset = 0.52;
            double spread = random.nextDouble() * 0.6 - 0.3;
            // FACING_CASES maps the facing ordinal to a case number. Cases 1 and 2 shift along x,
            // cases 3 and 4 along z, and any other value emits nothing.
            switch (FacingSwitchMap.FACING_CASES[facing.ordinal()]) {
                case 1:
                    world.spawnParticles(ParticleType.SMOKE, x - offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]);
                    world.spawnParticles(ParticleType.NORMAL_PARTICLE, x - offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]);
                    break;
                case 2:
                    world.spawnParticles(ParticleType.SMOKE, x + offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]);
                    world.spawnParticles(ParticleType.NORMAL_PARTICLE, x + offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]);
                    break;
                case 3:
                    world.spawnParticles(ParticleType.SMOKE, x + spread, y, z - offset, 0.0, 0.0, 0.0, new int[0]);
                    world.spawnParticles(ParticleType.NORMAL_PARTICLE, x + spread, y, z - offset, 0.0, 0.0, 0.0, new int[0]);
                    break;
                case 4:
                    world.spawnParticles(ParticleType.SMOKE, x + spread, y, z + offset, 0.0, 0.0, 0.0, new int[0]);
                    world.spawnParticles(ParticleType.NORMAL_PARTICLE, x + spread, y, z + offset, 0.0, 0.0, 0.0, new int[0]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side,
            float hitX, float hitY, float hitZ) {
        // The client reports the use as handled without acting; only the server passes the
        // BurnerTileEntity to player.enqueue.
        if (world.isRemote) {
            return true;
        }
        TileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof BurnerTileEntity) {
            player.enqueue((BurnerTileEntity) tileEntity);
        }
        return true;
    }

    /**
     * Reads the state and the tile entity before any write, because writing the new form can
     * replace the tile entity at pos. The facing carries over to the new form.
     */
    public static void setActive(boolean active, World2 world, Vec3 pos) {
        KeyedStore state = world.getState(pos);
        TileEntity tileEntity = world.getTileEntity(pos);
        swappingState = true;
        if (active) {
            world.setState(pos,
                    Blocks.ACTIVE.getDefaultState().withValue(FILTERED_SET, state.getValue(FILTERED_SET)),
                    3);
            world.setState(pos,
                    Blocks.ACTIVE.getDefaultState().withValue(FILTERED_SET, state.getValue(FILTERED_SET)),
                    3);
        } else {
            world.setState(pos,
                    Blocks.INACTIVE.getDefaultState().withValue(FILTERED_SET, state.getValue(FILTERED_SET)),
                    3);
            world.setState(pos,
                    Blocks.INACTIVE.getDefaultState().withValue(FILTERED_SET, state.getValue(FILTERED_SET)),
                    3);
        }
        // Cleared before the tile entity is reinstated; validate and then setTileEntity put the
        // saved object back at pos.
        swappingState = false;
        if (tileEntity != null) {
            tileEntity.validate();
            world.setTileEntity(pos, tileEntity);
        }
    }

    @Override
    public TileEntity find(World2 world, int i) {
        return new BurnerTileEntity();
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ,
            int i, ParticleEmitter placer) {
        // Example: a placer facing NORTH gives SOUTH, so the front points back toward the placer.
        return getDefaultState().withValue(FILTERED_SET, placer.getHorizontalFacing().opposite());
    }

    @Override
    public void onPlaced(World2 world, Vec3 pos, KeyedStore state, ParticleEmitter placer, ItemStack stack) {
        // Applies the same reversed facing again after placement, then copies any custom item name
        // onto the tile entity.
        world.setState(pos, state.withValue(FILTERED_SET, placer.getHorizontalFacing().opposite()), 2);
        if (stack.hasCustomName()) {
            TileEntity tileEntity = world.getTileEntity(pos);
            if (tileEntity instanceof BurnerTileEntity) {
                ((BurnerTileEntity) tileEntity).setCustomName(stack.getCustomName());
            }
        }
    }

    @Override
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
        // Skipped while setActive swaps the block, so neither SpawnHelper.spawnFeatures nor the
        // comparator update runs then; the super call runs in both cases.
        if (!swappingState) {
            TileEntity tileEntity = world.getTileEntity(pos);
            if (tileEntity instanceof BurnerTileEntity) {
                SpawnHelper.spawnFeatures(world, pos, (BurnerTileEntity) tileEntity);
                world.updateComparators(pos, this);
            }
        }
        super.initEmitter(world, pos, state);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int getComparatorLevel(World2 world, Vec3 pos) {
        // The comparator level is derived from the tile entity at pos through ContainerUtil.
        return ContainerUtil.comparatorSignal(world.getTileEntity(pos));
    }

    @Override
    public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
        // Like createChild, this always returns the inactive block's entry.
        return EntryRegistry5.fromBlock(Blocks.INACTIVE);
    }

    @Override
    public int getLayer() {
        return 3;
    }

    public KeyedStore getInventoryState(KeyedStore state) {
        // The inventory form always faces SOUTH, whatever state is passed in.
        return getDefaultState().withValue(FILTERED_SET, Direction.SOUTH);
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        // Meta is the direction index. Only horizontal facings survive a round trip through
        // getMetaFromState; any index whose direction lies on the Y axis comes back as NORTH.
        Direction facing = Direction.fromIndex(meta);
        // Vertical facings are not allowed
        if (facing.getAxis() == Axis.Y) {
            facing = Direction.NORTH;
        }
        return getDefaultState().withValue(FILTERED_SET, facing);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        // The reverse of getStateFromMeta for the horizontal facings this property holds.
        return ((Direction) state.getValue(FILTERED_SET)).getIndex();
    }

    @Override
    protected GroupedElements createBlockState() {
        // FILTERED_SET is the only property of this block's state.
        return new GroupedElements(this, FILTERED_SET);
    }

}
