package unnamed;
import java.util.Random;

public class ChunkGenerator2 implements BlockAccess {

    public ChunkGenerator2(World2 world, long seed, boolean flag, String preset) {
        this.world = world;
        this.flag = flag;
        this.seed = world.getWorldInfo().getSeed();

        // Each noise generator draws from this one Random in turn, so reordering or adding one
        // changes every field for the same seed.
        random = new Random(seed);
        blueFactor = new OctaveNoise(random, 16);
        angleKey = new OctaveNoise(random, 16);
        base = new OctaveNoise(random, 8);
        network = new NeuralNetwork(random, 4);
        detail = new OctaveNoise(random, 10);
        ResourceLocation3 = new OctaveNoise(random, 16);
        classId = new OctaveNoise(random, 8);
        angleBuffer = new double[825];
        weights = new float[25];

        // 5x5 kernel of weights falling off with distance from the centre
        for (int i1 = -2; i1 <= 2; i1++) {
            for (int i2 = -2; i2 <= 2; i2++) {
                float f = 10F / Falloff.classId((float)(i1 * i1 + i2 * i2) + 0.2F);
                // Offsets -2..2 map to 0..24; the centre (0,0) lands at index 12.
                weights[i1 + 2 + (i2 + 2) * 5] = f;
            }
        }

        // A null preset leaves lookup and biome unassigned.
        if (preset != null) {
            lookup = Presets.find(preset).resolve();
            biome = (lookup.hasTag ? Biomes.DESERT : Biomes.PLAINS);
        }
    }
}
