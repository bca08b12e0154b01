package unnamed;

/**
 * The tripwire hook: hangs on the side of a solid block, pointing out along its FACING. When a
 * line of tripwire (TripwireBlock) runs from it to a second hook facing back, both are ATTACHED;
 * while an entity stands on any wire of that line both are POWERED and give power 15 (strongly
 * into the block behind them). Lines reach at most 40 wires; property names chosen for this build.
 */
public class TripwireHookBlock extends Box {
    public static final FilteredEnumSet FACING = FilteredEnumSet.create("facing", Direction.HORIZONTAL);
    public static final BooleanProperty ATTACHED = BooleanProperty.of("attached");
    public static final BooleanProperty POWERED = BooleanProperty.of("powered");
    /** The farthest a partner hook may stand (wires in between: MAX_LENGTH - 1). */
    static final int MAX_LENGTH = 41;

    public TripwireHookBlock() {
        super(Material.CHARGED);
        this.setDefaultState(this.stateDefinition.getStore().with(FACING, Direction.NORTH).with(ATTACHED, Boolean.FALSE).with(POWERED, Boolean.FALSE));
        this.setHandler(ItemKind.classId);
        this.setBounds(0.3125F, 0.25F, 0.3125F, 0.6875F, 0.75F, 0.6875F);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        return null;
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
    public boolean canPlaceAt(World2 world, Vec3 pos) {
        for (Direction side : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            if (world.getState(pos.offset(side)).getBlock().isSolid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        KeyedStore state = this.getDefaultState();
        if (side.getHorizontalIndex() >= 0 && world.getState(pos.offset(side.opposite())).getBlock().isSolid()) {
            return state.with(FACING, side);
        }
        for (Direction facing : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            if (world.getState(pos.offset(facing.opposite())).getBlock().isSolid()) {
                return state.with(FACING, facing);
            }
        }
        return state;
    }

    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
        if (!world.isClient) {
            this.update(world, pos, state);
        }
    }

    /** Dropped when the block it hangs on is gone. */
    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
        Direction facing = (Direction) state.get(FACING);
        if (!world.getState(pos.offset(facing.opposite())).getBlock().isSolid()) {
            this.emitBurst(world, pos, state, 0);
            world.setAir(pos);
        }
    }

    /**
     * Walks the line in front of the hook: ATTACHED when only wires lead to a hook facing back,
     * POWERED when attached and an entity is on a wire. Sets this hook, its partner and the wires.
     */
    public void update(World2 world, Vec3 pos, KeyedStore state) {
        Direction facing = (Direction) state.get(FACING);
        int length = 0;
        int wires = 0;
        boolean touched = false;
        for (int i = 1; i <= MAX_LENGTH; ++i) {
            KeyedStore next = world.getState(pos.offset(facing, i));
            if (next.getBlock() == this && next.get(FACING) == facing.opposite()) {
                length = i;
                break;
            }
            if (next.getBlock() != Blocks.TRIPWIRE) {
                break;
            }
            wires = i;
            touched |= ((Boolean) next.get(TripwireBlock.POWERED)).booleanValue();
        }
        boolean attached = length > 1;
        boolean powered = attached && touched;
        this.set(world, pos, state, attached, powered);
        if (attached) {
            Vec3 other = pos.offset(facing, length);
            this.set(world, other, world.getState(other), true, powered);
        }
        for (int i = 1; i <= wires; ++i) {
            Vec3 wire = pos.offset(facing, i);
            KeyedStore wireState = world.getState(wire);
            if (((Boolean) wireState.get(TripwireBlock.ATTACHED)).booleanValue() != attached) {
                world.setBlockState(wire, wireState.with(TripwireBlock.ATTACHED, Boolean.valueOf(attached)), 2);
            }
        }
    }

    /** A hook taken away leaves its partner (and the wires between) unattached. */
    @Override
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
        if (world.isClient || !((Boolean) state.get(ATTACHED)).booleanValue()) {
            return;
        }
        Direction facing = (Direction) state.get(FACING);
        world.notifyNeighbors(pos.offset(facing.opposite()), this);
        for (int i = 1; i <= MAX_LENGTH; ++i) {
            Vec3 next = pos.offset(facing, i);
            KeyedStore nextState = world.getState(next);
            if (nextState.getBlock() == this) {
                if (nextState.get(FACING) == facing.opposite()) {
                    this.update(world, next, nextState);
                }
                return;
            }
            if (nextState.getBlock() != Blocks.TRIPWIRE) {
                return;
            }
        }
    }

    private void set(World2 world, Vec3 pos, KeyedStore state, boolean attached, boolean powered) {
        if (((Boolean) state.get(ATTACHED)).booleanValue() == attached && ((Boolean) state.get(POWERED)).booleanValue() == powered) {
            return;
        }
        world.setBlockState(pos, state.with(ATTACHED, Boolean.valueOf(attached)).with(POWERED, Boolean.valueOf(powered)), 3);
        world.notifyNeighbors(pos, this);
        world.notifyNeighbors(pos.offset(((Direction) state.get(FACING)).opposite()), this);
    }

    @Override
    public int getPowerTo(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
        return ((Boolean) state.get(POWERED)).booleanValue() ? 15 : 0;
    }

    @Override
    public int getStrongPower(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
        return ((Boolean) state.get(POWERED)).booleanValue() && state.get(FACING) == side ? 15 : 0;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, FACING, ATTACHED, POWERED);
    }

    /** Horizontal index in the low two bits, attached 4, powered 8. */
    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return this.getDefaultState().with(FACING, Direction.fromHorizontalIndex(meta & 3)).with(ATTACHED, Boolean.valueOf((meta & 4) > 0)).with(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((Direction) state.get(FACING)).getHorizontalIndex() | (((Boolean) state.get(ATTACHED)).booleanValue() ? 4 : 0) | (((Boolean) state.get(POWERED)).booleanValue() ? 8 : 0);
    }
}
