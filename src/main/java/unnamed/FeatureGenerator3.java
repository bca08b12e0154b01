package unnamed;

import java.util.Random;

/**
 * A lamp: the lit one (enabled) goes out when nothing powers it, the unlit one lights when
 * powered. No branch changes anything when world.isRemote is true.
 */
public class FeatureGenerator3 extends Box {
    private final boolean enabled14;
    private static final String registryName = "CL_00000297";

    public FeatureGenerator3(boolean enabled)
    {
        super(Material.GLASS);
        this.enabled14 = enabled;
        if (enabled) setLightValue(1.0f);
    }

    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore registry) {
        if (!world.isRemote)
            if (enabled14 && !world.isPowered(pos)) {
                world.setBlock(pos, Blocks.LAMP.getDefaultState(), 2);
            } else if (!enabled14 && world.isPowered(pos)) {
                world.setBlock(pos, Blocks.ALT.getDefaultState(), 2);
            }
    }

    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore registry, Box from) {
        if (!world.isRemote) {
            if (enabled14 && !world.isPowered(pos)) {
                // Unlike onAdded, the lit lamp goes out only on its tick, 4 ticks later.
                world.scheduleUpdate(pos, this, 4);
            } else if (!enabled14 && world.isPowered(pos)) {
                world.setBlock(pos, Blocks.ALT.getDefaultState(), 2);
            }
        }
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore registry, Random random) {
        // Only the enabled case acts; a disabled instance does nothing on reset.
        if (!world.isRemote)
            if (enabled14 && !world.isPowered(pos)) {
                world.setBlock(pos, Blocks.LAMP.getDefaultState(), 2);
            }
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore registry, Random random, int amount) {
        // Always Blocks.LAMP; random and amount are ignored.
        return EntryRegistry5.of(Blocks.LAMP);
    }

    @Override
    public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
        return EntryRegistry5.of(Blocks.LAMP);
    }

    // The stack a silk-touch break would drop (no silk touch in this build yet).
    protected ItemStack getSilkDrop(KeyedStore registry) {
        return new ItemStack(Blocks.LAMP);
    }
}
