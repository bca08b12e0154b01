/*
 * Scatters copies of one block around a position by making 64 random tries in a box around it, and
 * places the block only in air cells that pass a solidity or light test and the holder's placement
 * check. The block store comes once from the holder's factory when the feature is built.
 */
package unnamed;

import java.util.Random;

/**
 * Feature that scatters blocks in the world
 */
public class ScatterFeature3 extends AbstractGenerator2 {
    private AbstractLazyHolder world;
    private KeyedStore store;
    private static final String ID = "CL_00000410";

    public ScatterFeature3(AbstractLazyHolder world, Entity2 host) {
        init(world, host);
    }

    public void init(AbstractLazyHolder world, Entity2 host) {
        this.world = world;
        this.store = world.getFactory().createStore(world.getSource(), host);
    }

    @Override
    public boolean generate(World2 worldIn, Random rand, Vec3 position) {
        for (int i = 0; i < 64; ++i) {
            // Each offset is the difference of two draws, so x and z span -7..7 and y spans -3..3,
            // clustered near the centre.
            Vec3 vec3 = position.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

            if (worldIn.isAir(vec3)) {
                if ((!worldIn.state.isSolidBlock() || vec3.lightLevel() < 255)
                        && world.placeCheck(worldIn, vec3, store)) {
                    worldIn.setBlock(vec3, store, 2);
                }
            }
        }

        // Returns true whether or not any block was placed.
        return true;
    }
}
