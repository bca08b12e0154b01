package unnamed;

import java.util.Random;

public class SeedScatterGenerator {

    /** Operated area radius */
    protected int range = 8;
    protected Random random = new Random();
    protected World2 world;
    private static final String CLASS_ID = "CL_00000394";

    public void generate(BlockAccess blocks, World2 world, int originX, int originZ, BlockStorage storage) {
        int radius = range;
        this.world = world;
        // Reseeding first makes both salts fixed per world seed, so each chunk's seed depends only
        // on its coordinates and that seed.
        random.setSeed(world.getSeed());

        long salt1 = random.nextLong();
        long salt2 = random.nextLong();

        // Visits 2*range+1 chunks per side, inclusive; range 8 gives 17 by 17.
        for (int chunkX = originX - radius; chunkX <= originX + radius; ++chunkX) {
            for (int chunkZ = originZ - radius; chunkZ <= originZ + radius; ++chunkZ) {
                // seed each chunk from its coordinates and the world seed
                random.setSeed(chunkX * salt1 ^ chunkZ * salt2 ^ world.getSeed());
                generateAt(world, chunkX, chunkZ, originX, originZ, storage);
            }
        }
    }

    /**
     * Generates a chunk based at the current chunkX, chunkZ position relative to the origin
     */
    protected void generateAt(World2 world, int chunkX, int chunkZ, int originX, int originZ, BlockStorage storage) {
    }
}
