package unnamed;

import java.util.Random;

public class RandomSpawner extends Biome {
    private static final String SERIAL_ID = "CL_00000179";

    public RandomSpawner(final int biomeID) {
        super(biomeID);
        // Runs after the super constructor, so no spawn entries it added remain.
        this.spawnList.clear();
    }

    @Override
    public Bounds2 getBounds() {
        return Bounds2.DEFAULT;
    }

    @Override
    public void decorate(final World2 world, final Random random, final BlockStorage blocks, final int risk, final int vec3, final double chunkX) {
        // Adds nothing to the parent's decoration.
        super.decorate(world, random, blocks, risk, vec3, chunkX);
    }
}
