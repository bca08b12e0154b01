package unnamed;

import java.util.Random;

/**
 * The dispenser: a block facing any of the six sides, holding nine stacks (PooledEntryCache).
 * When it starts getting redstone power it dispenses one stack's item on its next scheduled
 * tick, through the dispense behaviour registered for that item (Registries, filled by
 * Bootstrap3); the triggered flag keeps a held signal from dispensing again.
 */
public class RepeaterBlock extends AbstractPlacement2 {

    /** Property names chosen for this build. */
    public static final FilteredEnumSet PROPERTY = FilteredEnumSet.create("facing");
    public static final BooleanProperty TRIGGERED = BooleanProperty.of("triggered");

    public RepeaterBlock() {
        super(Material.SOLID);
        setDefaultState(this.stateDefinition.getStore().withValue(PROPERTY, Direction.NORTH).withProperty(TRIGGERED, false));
    }

    @Override
    public int tickRate(World2 world) {
        return 4;
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side,
            float hitX, float hitY, float hitZ) {
        if (world.isRemote) {
            return true;
        }
        TileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof PooledEntryCache) {
            player.enqueue((PooledEntryCache) tileEntity);
        }
        return true;
    }

    /** Dispenses one item of a random filled slot; an empty dispenser only clicks (event 1001). */
    protected void mergeAt(World2 world, Vec3 pos) {
        BlockStateHolder source = new BlockStateHolder(world, pos);
        TileEntity tileEntity = source.getTileEntity();
        if (!(tileEntity instanceof PooledEntryCache)) {
            return;
        }
        PooledEntryCache dispenser = (PooledEntryCache) tileEntity;
        int slot = dispenser.pickRandomFilledSlot();
        if (slot < 0) {
            world.playEvent(1001, pos, 0);
            return;
        }
        ItemStack stack = dispenser.getStack(slot);
        Resolver3 behaviour = this.getDefaultResult(stack);
        if (behaviour != Resolver3.DEFAULT) {
            ItemStack left = behaviour.resolve(source, stack.copy());
            dispenser.set(slot, left == null || left.count <= 0 ? null : left);
        }
    }

    protected Resolver3 getDefaultResult(ItemStack stack) {
        return Registries.registry.get(stack.getItem());
    }

    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
        boolean powered = world.isEnabled5(pos) || world.isEnabled5(pos.up());
        boolean triggered = (Boolean) state.getValue(TRIGGERED);
        if (powered && !triggered) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
            world.setState(pos, state.withProperty(TRIGGERED, true), 4);
        } else if (!powered && triggered) {
            world.setState(pos, state.withProperty(TRIGGERED, false), 4);
        }
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        if (!world.isRemote) {
            this.mergeAt(world, pos);
        }
    }

    @Override
    public TileEntity find(World2 world, int meta) {
        return new PooledEntryCache();
    }

    /** Faces the placer: up or down when placed right above or below its eyes, else across. */
    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ,
            int meta, ParticleEmitter placer) {
        Direction facing = placer.getHorizontalFacing().opposite();
        if (Math.abs(placer.posX - (pos.getX() + 0.5D)) < 2.0D && Math.abs(placer.posZ - (pos.getZ() + 0.5D)) < 2.0D) {
            double eyes = placer.posY + placer.getEyeHeight();
            if (eyes - pos.getY() > 2.0D) {
                facing = Direction.UP;
            } else if (pos.getY() - eyes > 0.0D) {
                facing = Direction.DOWN;
            }
        }
        return getDefaultState().withValue(PROPERTY, facing).withProperty(TRIGGERED, false);
    }

    @Override
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
        TileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof PooledEntryCache) {
            SpawnHelper.spawnFeatures(world, pos, (PooledEntryCache) tileEntity);
            world.updateComparators(pos, this);
        }
        super.initEmitter(world, pos, state);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int getComparatorLevel(World2 world, Vec3 pos) {
        return ContainerUtil.comparatorSignal(world.getTileEntity(pos));
    }

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return getDefaultState().withValue(PROPERTY, FacingUtil.directionOf(meta)).withProperty(TRIGGERED, (meta & 8) > 0);
    }

    /** Facing index in the low three bits, triggered in bit 8 (FacingUtil reads it back). */
    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((Direction) state.getValue(PROPERTY)).getIndex() | ((Boolean) state.getValue(TRIGGERED) ? 8 : 0);
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, PROPERTY, TRIGGERED);
    }
}
