/*
 * A tile layer that gives one fixed Biome and one fixed float everywhere, whatever the
 * coordinates. Each array method fills the first z * length entries with the constant and reuses
 * the caller's buffer when it is large enough. The position search and area check only test
 * whether the fixed Biome is in the given list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class WeightedBlockGenerator extends TileLayer {
    private Biome block;
    private float probability;
    private static final String ID = "CL_00000169";

    public WeightedBlockGenerator(Biome block, float probability) {
        this.block = block;
        this.probability = probability;
    }

    @Override
    public Biome getBiome(Vec3 pos) {
        return this.block;
    }

    @Override
    public Biome[] getBiomeArrayChecked(Biome[] buffer, int x, int y, int z, int length) {
        // For example, z = 4 and length = 4 need 16 entries. A 10-entry buffer is replaced, while
        // a 20-entry one is reused and its last 4 entries keep their old values.
        if (buffer == null || buffer.length < z * length) {
            buffer = new Biome[z * length];
        }

        Arrays.fill(buffer, 0, z * length, this.block);
        return buffer;
    }

    @Override
    public float[] getLayerFloats(float[] buffer, int x, int y, int z, int length) {
        if (buffer == null || buffer.length < z * length) {
            buffer = new float[z * length];
        }

        Arrays.fill(buffer, 0, z * length, this.probability);
        return buffer;
    }

    @Override
    public Biome[] getBiomeArray(Biome[] buffer, int x, int y, int z, int length) {
        if (buffer == null || buffer.length < z * length) {
            buffer = new Biome[z * length];
        }

        Arrays.fill(buffer, 0, z * length, this.block);
        return buffer;
    }

    /**
     * The useDefault flag is ignored, so this gives the same result as the five-argument form.
     */
    @Override
    public Biome[] getBiomeArray(Biome[] buffer, int x, int y, int z, int length, boolean useDefault) {
        return this.getBiomeArray(buffer, x, y, z, length);
    }

    @Override
    public Vec3 findBiomePosition(int x, int y, int z, List blacklist, Random random) {
        // Each offset falls from -z to z, so z = 3 gives x from x-3 to x+3. The returned y is
        // always 0. A negative z makes nextInt throw.
        return blacklist.contains(this.block) 
            ? new Vec3(x - z + random.nextInt(z * 2 + 1), 0, y - z + random.nextInt(z * 2 + 1))
            : null;
    }

    @Override
    public boolean isAreaInBiomes(int x, int y, int z, List blacklist) {
        // Coordinates play no part here.
        return blacklist.contains(this.block);
    }
}
