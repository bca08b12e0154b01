package unnamed;

import java.util.Random;

public class OreClusterGenerator extends AbstractGenerator2 {

    private ThinPaneBlock config;
    private static final String ID = "CL_00002000";

    public OreClusterGenerator(ThinPaneBlock config) {
        this.config = config;
    }

    /** The plant placed from now on (a plant block, ThinPaneBlock). */
    public void setType(Box plant) {
        this.config = (ThinPaneBlock) plant;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 origin) {
        // try 64 random positions around the origin
        for (int i = 0; i < 64; ++i) {
            // Each axis offset is a difference of two draws, so x and z fall in -7..7 and y in
            // -3..3, clustered near the origin.
            Vec3 vec = origin.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAir(vec) && (!world.hasNoSky() || vec.getY() < 255) && config.isConnected(world, vec, config.getDefaultState())) {
                world.setBlockState(vec, config.getDefaultState(), 2);
            }
        }
        // Reports success even when no position was placed.
        return true;
    }

    /** As generate, placing the plant in the given state of it (a kind, as a flower kind's meta). */
    public boolean generate(World2 world, Random random, Vec3 origin, KeyedStore state) {
        for (int i = 0; i < 64; ++i) {
            Vec3 vec = origin.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAir(vec) && (!world.hasNoSky() || vec.getY() < 255) && config.isConnected(world, vec, state)) {
                world.setBlockState(vec, state, 2);
            }
        }
        return true;
    }
}
