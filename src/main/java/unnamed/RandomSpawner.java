/*
 * Biome that empties its creature list when built and reports the wildcard category. Column
 * building is handed unchanged to the parent.
 */
package unnamed;

import java.util.Random;

public class RandomSpawner extends Biome {
    private static final String SERIAL_ID = "CL_00000179";

    public RandomSpawner(final int biomeID) {
        super(biomeID);
        // Runs after super, so anything the parent constructor put in the list is removed.
        this.creatureList.clear();
    }

    @Override
    public Bounds2 getCategory() {
        return Bounds2.WILDCARD;
    }

    @Override
    public void buildColumn(final World2 world, final Random random, final BlockStorage blocks, final int risk, final int vec3, final double chunkX) {
        super.buildColumn(world, random, blocks, risk, vec3, chunkX);
    }
}
