package unnamed;

import java.util.Random;

/**
 * Leaves. A log broken near them flags them for a decay check (BoundedLayoutNode); a flagged leaf
 * with no log within four blocks decays on its tick, dropping what it drops, and one with a log
 * near keeps its place with the flag cleared. Meta bit 8 holds the flag (chosen for this build).
 */
public class LeavesBlock extends Box {
    /** Property name chosen for this build. */
    public static final BooleanProperty CHECK_DECAY = BooleanProperty.of("check_decay");

    public LeavesBlock() {
        super(Material.LEAVES);
        this.setDefaultState(this.stateDefinition.getStore().withProperty(CHECK_DECAY, false));
        this.setVisible(true);
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, CHECK_DECAY);
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(CHECK_DECAY, (meta & 8) != 0);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return (Boolean) state.getValue(CHECK_DECAY) ? 8 : 0;
    }

    /** A broken or decayed leaf drops a sapling one time in twenty (chance chosen for this build), else nothing. */
    @Override
    public int pickRandom(int fortune, Random random) {
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
        return EntryRegistry5.getByKey(Blocks.SAPLING);
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        int r = 4;
        // Only with every block within reach loaded, so a leaf at a chunk's edge loads no chunk.
        if (world.isRemote || !(Boolean) state.getValue(CHECK_DECAY) || !world.isAreaLoaded(pos.add(-r, -r, -r), pos.add(r, r, r))) {
            return;
        }
        for (Vec3 near : Vec3.spanRange(pos.add(-r, -r, -r), pos.add(r, r, r))) {
            if (world.getBlockState(near).getBlock() instanceof BoundedLayoutNode) {
                world.setBlockState(pos, state.withProperty(CHECK_DECAY, false), 4);
                return;
            }
        }
        this.emitBurst(world, pos, state, 0);
        world.setAir(pos);
    }
}
