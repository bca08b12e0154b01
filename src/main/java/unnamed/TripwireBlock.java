package unnamed;

import java.util.Random;

/**
 * The tripwire: a thin line on the ground between two tripwire hooks (TripwireHookBlock). An
 * entity in it makes it POWERED and tells the hooks of its line, which then give power; it checks
 * again every 10 ticks until the entity has left. ATTACHED is set by the hooks while the line is
 * whole. Property names and numbers chosen for this build.
 */
public class TripwireBlock extends Box {
    public static final BooleanProperty POWERED = BooleanProperty.of("powered");
    public static final BooleanProperty ATTACHED = BooleanProperty.of("attached");

    public TripwireBlock() {
        super(Material.CHARGED);
        this.setDefaultState(this.stateDefinition.getStore().with(POWERED, Boolean.FALSE).with(ATTACHED, Boolean.FALSE));
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.15625F, 1.0F);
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
    public int tickRate(World2 world) {
        return 10;
    }

    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
        if (!world.isClient) {
            this.notifyHooks(world, pos);
        }
    }

    @Override
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
        if (!world.isClient) {
            this.notifyHooks(world, pos);
        }
    }

    @Override
    public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget entity) {
        if (!world.isClient && !((Boolean) state.get(POWERED)).booleanValue()) {
            this.check(world, pos);
        }
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        if (!world.isClient && ((Boolean) world.getState(pos).get(POWERED)).booleanValue()) {
            this.check(world, pos);
        }
    }

    /** POWERED while an entity is inside the wire's bounds; the hooks hear of each change. */
    private void check(World2 world, Vec3 pos) {
        KeyedStore state = world.getState(pos);
        boolean touched = !world.getEntities(AbstractAnimatedWidget.class, new BoundingBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ)).isEmpty();
        if (touched != ((Boolean) state.get(POWERED)).booleanValue()) {
            world.setBlockState(pos, state.with(POWERED, Boolean.valueOf(touched)), 3);
            this.notifyHooks(world, pos);
        }
        if (touched) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
        }
    }

    /** Finds, each way along the wires, a hook facing back at this line and has it check the line. */
    private void notifyHooks(World2 world, Vec3 pos) {
        for (Direction side : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            for (int i = 1; i < TripwireHookBlock.MAX_LENGTH; ++i) {
                Vec3 next = pos.offset(side, i);
                KeyedStore nextState = world.getState(next);
                if (nextState.getBlock() == Blocks.TRIPWIRE_HOOK) {
                    if (nextState.get(TripwireHookBlock.FACING) == side.opposite()) {
                        ((TripwireHookBlock) Blocks.TRIPWIRE_HOOK).update(world, next, nextState);
                    }
                    break;
                }
                if (nextState.getBlock() != this) {
                    break;
                }
            }
        }
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, POWERED, ATTACHED);
    }

    /** Powered 1, attached 4. */
    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return this.getDefaultState().with(POWERED, Boolean.valueOf((meta & 1) > 0)).with(ATTACHED, Boolean.valueOf((meta & 4) > 0));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return (((Boolean) state.get(POWERED)).booleanValue() ? 1 : 0) | (((Boolean) state.get(ATTACHED)).booleanValue() ? 4 : 0);
    }
}
