package unnamed;

import java.util.Random;

/**
 * Enabled replaces only non-air positions; disabled fills only air. No branch changes anything
 * when world.isRemote is true.
 */
public class FeatureGenerator3 extends Box {
    private final boolean enabled14;
    private static final String registryName = "CL_00000297";

    public FeatureGenerator3(boolean enabled)
    {
        super(BoxMaterial.DEFAULT);
        this.enabled14 = enabled;
        if (enabled) setScale(1.0f);
    }

    @Override
    public void onVisit(World2 world, Vec3 pos, KeyedStore registry) {
        if (!world.isRemote)
            if (enabled14 && !world.isAir(pos)) {
                world.setBlock(pos, Blocks.DEFAULT.getDefaultState(), 2);
            } else if (!enabled14 && world.isAir(pos)) {
                world.setBlock(pos, Blocks.ALT.getDefaultState(), 2);
            }
    }

    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore registry, Box from) {
        if (!world.isRemote) {
            if (enabled14 && !world.isAir(pos)) {
                // Unlike onVisit, this writes this box itself, not Blocks.DEFAULT, with 4 instead
                // of 2.
                world.setBlock(pos, this, 4);
            } else if (!enabled14 && world.isAir(pos)) {
                world.setBlock(pos, Blocks.ALT.getDefaultState(), 2);
            }
        }
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore registry, Random random) {
        // Only the enabled case acts; a disabled instance does nothing on reset.
        if (!world.isRemote)
            if (enabled14 && !world.isAir(pos)) {
                world.setBlock(pos, Blocks.DEFAULT.getDefaultState(), 2);
            }
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore registry, Random random, int amount) {
        // Always Blocks.DEFAULT; random and amount are ignored.
        return EntryRegistry5.of(Blocks.DEFAULT);
    }

    @Override
    public EntryRegistry5 getSpacing(World2 world, Vec3 pos) {
        return EntryRegistry5.of(Blocks.DEFAULT);
    }

    @Override
    protected ItemStack encodeColor(KeyedStore registry) {
        return new ItemStack(Blocks.DEFAULT);
    }
}
