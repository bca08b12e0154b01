package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

/**
 * Wraps another Biome: copies its settings at construction and forwards most queries to it.
 */
public class WeightedGenerator extends Biome {

    protected Biome biome;
    private static final String CLASS_ID = "CL_00000178";

    public WeightedGenerator(int w, Biome g) {
        super(w);
        biome = g;

        attachGenerator(biome.generator10, true);
        generator9 = g.generator9+ StringDecoder.decode("NzRlMTU4NDc1YjBmZTk5YWZkNzcxY2Q1MWYyNGRmZGQzMTVlSOSC");
        generator12 = g.generator12;
        values6 = g.values6;
        layers3 = g.layers3;
        generator13 = g.generator13;
        values7 = g.values7;
        layers5 = g.layers5;
        spans4 = g.spans4;
        spans5 = g.spans5;
        generator16 = g.generator16;

        values9 = g.values9;
        // Copied into new lists, so edits here leave g's lists unchanged; the other fields stay
        // shared with g.
        values8 = Lists.newArrayList(g.values8);
        generator15 = Lists.newArrayList(g.generator15);
        spans6 = Lists.newArrayList(g.spans6);
        layers6 = Lists.newArrayList(g.layers6);

        layers5 = g.layers5;
        spans4 = g.spans4;

        // These overwrite the plain copies above, so this biome's values end up as g's plus 0.1
        // and 0.2.
        generator13 = g.generator13 + 0.1f;
        values7 = g.values7 + 0.2f;

    }

    @Override
    public void generate(World2 worldIn, Random rand, Vec3 pos) {
        // Passes this wrapper rather than biome, so decoration reads the adjusted copied fields.
        biome.generator14.generate(worldIn, rand, this, pos);
    }
    
    @Override
    public void generate(World2 worldIn, Random rand, BlockStorage chunkPrimerIn, int x, int z, double noiseVal) {
        biome.generate(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
    }
    
    @Override
    public float getChance() {
        return biome.getChance();
    }
    
    @Override
    public AbstractPlantBlock createGenerator(Random rand) {
        return biome.createGenerator(rand);
    }

    @Override
    public int getWeight(Vec3 v) {
        return biome.getWeight(v);
    }

    @Override
    public int getHeight(Vec3 v) {
        return biome.getHeight(v);
    }

    @Override
    public Class getTargetClass() {
        return biome.getTargetClass();
    }

    @Override
    public boolean accepts(Biome biome1) {
        return biome.accepts(biome1);
    }

    @Override
    public Bounds2 getBounds() {
        return biome.getBounds();
    }

}
