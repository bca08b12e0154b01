/*
 * Defines a block that keeps a facing and a boolean CONNECTED flag and is backed by a
 * HopperInventory tile entity. Placement stores the opposite of the clicked face, while onAdded
 * and visitPair both route through updateConnections to set CONNECTED whenever the world reports
 * the position as unpowered. Collision is built from a low floor slab plus four thin walls. State
 * is packed into meta, with the direction index in the low three bits and bit 8 marking CONNECTED
 * as false.
 */
package unnamed;

import java.util.List;

public class ConnectingPane extends AbstractPlacement2 {
    /**
     * Facing property, restricted to the values that SideFilter accepts.
     */
    public static final FilteredEnumSet CONNECTABLE = FilteredEnumSet.createFiltered(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), new SideFilter());
    public static final BooleanProperty CONNECTED = BooleanProperty.of(StringDecoder.decode("MzU4NzlmYTExZTBhMTllMzFmZDhhODk2YTdiNWYzYTZjMmU2N2ZmSOSC"));

    public ConnectingPane() {
        super(Material.base);
        // The default state is facing DEFAULT_SIDE with CONNECTED true, the same pair
        // getStateForPlacement starts from.
        this.setDefaultState(this.stateDefinition.getStore()
                .put(CONNECTABLE, Direction.DEFAULT_SIDE)
                .put(CONNECTED, true));
        this.setHandler(ItemKind.TYPED_VALUE);
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public void getShapeInternal(final BlockAccessor blocks, final Vec3 pos) {
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public void addIfMatching(final World2 world, final Vec3 pos, final KeyedStore state, final BoundingBox box, final List list, final AbstractAnimatedWidget entity) {
        final float width = 0.125f;
        // Each super call adds the current bounds as one collision box: first a floor slab 0.625
        // high, then four walls 0.125 thick along the x=0, z=0, x=1 and z=1 sides.
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.625f, 1.0f);
        super.addIfMatching(world, pos, state, box, list, entity);
        this.setBounds(0.0f, 0.0f, 0.0f, width, 1.0f, 1.0f);
        super.addIfMatching(world, pos, state, box, list, entity);
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, width);
        super.addIfMatching(world, pos, state, box, list, entity);
        this.setBounds(1.0f - width, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        super.addIfMatching(world, pos, state, box, list, entity);
        this.setBounds(0.0f, 0.0f, 1.0f - width, 1.0f, 1.0f, 1.0f);
        super.addIfMatching(world, pos, state, box, list, entity);
        // Restores the full cube so later bound queries do not see the last wall.
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public KeyedStore getStateForPlacement(final World2 world, final Vec3 pos, Direction facing, final float x, final float y, final float z, final int meta, final ParticleEmitter placer) {
        // Clicking the underside of a block gives DOWN, whose opposite UP is swapped for
        // DEFAULT_SIDE, so placement never stores UP.
        facing = facing.getOpposite();
        if (facing == Direction.UP) {
            facing = Direction.DEFAULT_SIDE;
        }
        return this.getDefaultState().put(ConnectingPane.CONNECTABLE, facing).put(ConnectingPane.CONNECTED, true);
    }

    @Override
    public TileEntity find(final World2 world, final int meta) {
        return new HopperInventory();
    }

    @Override
    public void onPlaced(final World2 world, final Vec3 pos, final KeyedStore state, final ParticleEmitter emitter, final ItemStack stack) {
        super.onPlaced(world, pos, state, emitter, stack);
        // Only a named stack copies its name into the tile's title.
        if (stack.hasCustomName()) {
            final TileEntity tile = world.getTileEntity(pos);
            if (tile instanceof HopperInventory) {
                ((HopperInventory)tile).setTitle(stack.getCustomName());
            }
        }
    }

    @Override
    public void onAdded(final World2 world, final Vec3 pos, final KeyedStore state) {
        this.updateConnections(world, pos, state);
    }

    @Override
    public boolean onBlockPlaced(final World2 world, final Vec3 pos, final KeyedStore state, final AbstractHighlightWidget widget, final Direction facing, final float x, final float y, final float z) {
        // The client side reports the click as handled without touching the tile; the server
        // passes the inventory to the widget.
        if (world.isRemote) {
            return true;
        }
        final TileEntity tile = world.getTileEntity(pos);
        if (tile instanceof HopperInventory) {
            widget.onBoundsChanged((DoubleSequence)tile);
        }
        return true;
    }

    @Override
    public void visitPair(final World2 world, final Vec3 pos, final KeyedStore state, final Box box) {
        this.updateConnections(world, pos, state);
    }

    private void updateConnections(final World2 world, final Vec3 pos, final KeyedStore state) {
        // Despite its name, this holds the negation: CONNECTED becomes true when the position is
        // not powered.
        final boolean powered = !world.isPowered(pos);
        // The state is written only when the flag actually changes, which avoids redundant block
        // updates.
        if (powered != ((Boolean) state.get(ConnectingPane.CONNECTED)).booleanValue()) {
            world.setBlockState(pos, state.put(ConnectingPane.CONNECTED, powered), 4);
        }
    }

    @Override
    public void initEmitter(final World2 world, final Vec3 pos, final KeyedStore state) {
        // The tile is read and used before delegating to super.
        final TileEntity tile = world.getTileEntity(pos);
        if (tile instanceof HopperInventory) {
            SpawnHelper.spawnFeatures(world, pos, (HopperInventory)tile);
            world.notifyNeighbors(pos, this);
        }
        super.initEmitter(world, pos, state);
    }

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    public boolean canPlaceBlockAt(final BlockAccessor blocks, final Vec3 pos, final Direction facing) {
        return true;
    }

    public static Direction directionFromMeta(final int meta) {
        // Masks to three bits, so meta 10 (binary 1010) yields direction index 2.
        return Direction.byIndex(meta & 0x7);
    }

    public static boolean isUnflagged(final int meta) {
        // For meta 10, bit 8 is set, so this returns false and CONNECTED is false.
        return (meta & 0x8) != 0x8;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int getComparatorLevel(final World2 world, final Vec3 pos) {
        // The comparator output is derived entirely from the tile entity's contents.
        return ContainerUtil.comparatorSignal(world.getTileEntity(pos));
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public KeyedStore getStateFromMeta(final int meta) {
        return this.getDefaultState().put(ConnectingPane.CONNECTABLE, directionFromMeta(meta)).put(ConnectingPane.CONNECTED, isUnflagged(meta));
    }

    @Override
    public int getMetaFromState(final KeyedStore state) {
        int meta = 0;
        // This is the reverse of getStateFromMeta: index 2 with CONNECTED false gives 2 | 8 = 10.
        // The round trip holds only while the direction index fits in three bits.
        meta |= ((Direction) state.get(ConnectingPane.CONNECTABLE)).getIndex();
        if (!(Boolean) state.get(ConnectingPane.CONNECTED)) {
            meta |= 0x8;
        }
        return meta;
    }

    @Override
    protected GroupedElements createBlockState() {
        // These must be the same two properties used in setDefaultState and the meta conversions.
        return new GroupedElements(this, ConnectingPane.CONNECTABLE, ConnectingPane.CONNECTED);
    }

    private static final String NAME = "CL_00000257";
}
