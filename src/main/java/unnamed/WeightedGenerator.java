/*
 * Wraps another biome as a raised variant: it copies that biome's color, blocks, climate,
 * decoration counts and spawn lists, lifts its base height by 0.1 and height variation by 0.2, and
 * forwards column building, tree choice, scoring, class and category queries to the wrapped biome.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

public class WeightedGenerator extends Biome {

    /**
     * Wrapped biome that every delegating override reads; the constructor dereferences it at once,
     * so it must be non-null.
     */
    protected Biome biome;
    private static final String CLASS_ID = "CL_00000178";

    public WeightedGenerator(int w, Biome g) {
        super(w);
        biome = g;

        setColor(biome.color, true);
        name = g.name+ StringDecoder.decode("NzRlMTU4NDc1YjBmZTk5YWZkNzcxY2Q1MWYyNGRmZGQzMTVlSOSC");
        mushroomsPerChunk = g.mushroomsPerChunk;
        topBlock = g.topBlock;
        fillerBlock = g.fillerBlock;
        cactiPerChunk = g.cactiPerChunk;
        baseHeight = g.baseHeight;
        heightVariation = g.heightVariation;
        temperature = g.temperature;
        rainfall = g.rainfall;
        weight = g.weight;
        snowy = g.snowy;

        treesPerChunk = g.treesPerChunk;
        // Copying into new lists lets spawn entries added here stay out of the wrapped biome's
        // lists.
        monsterList = Lists.newArrayList(g.monsterList);
        creatureList = Lists.newArrayList(g.creatureList);
        waterCreatureList = Lists.newArrayList(g.waterCreatureList);
        ambientList = Lists.newArrayList(g.ambientList);

        temperature = g.temperature;
        rainfall = g.rainfall;

        // Replaces the values copied above; a base height of 0.2 becomes 0.3 and a variation of
        // 0.3 becomes 0.5.
        baseHeight = g.baseHeight + 0.1f;
        heightVariation = g.heightVariation + 0.2f;

    }

    @Override
    public void decorate(World2 worldIn, Random rand, Vec3 pos) {
        // Decoration runs through the inherited code on this object's copied fields, not through
        // the wrapped biome's decorate.
        super.decorate(worldIn, rand, pos);
    }
    
    @Override
    public void buildColumn(World2 worldIn, Random rand, BlockStorage chunkPrimerIn, int x, int z, double noiseVal) {
        biome.buildColumn(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
    }
    
    @Override
    public float getChance() {
        return biome.getChance();
    }
    
    @Override
    public AbstractPlantBlock pickTree(Random rand) {
        return biome.pickTree(rand);
    }

    @Override
    public int score(Vec3 v) {
        return biome.score(v);
    }

    @Override
    public int scoreAt(Vec3 v) {
        return biome.scoreAt(v);
    }

    @Override
    public Class getBiomeClass() {
        return biome.getBiomeClass();
    }

    @Override
    public boolean isSameClass(Biome biome1) {
        return biome.isSameClass(biome1);
    }

    @Override
    public Bounds2 getCategory() {
        return biome.getCategory();
    }

}
