package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * A biome: its id in the registry of 256, its surface blocks, climate and spawn lists. Variants
 * (hills, shores, rare forms at id + 128) are biomes of their own ids.
 */
public class Biome {
    private static final Biome[] biomeList = new Biome[256];

    public static final Biome OCEAN = new Biome(0).setClimate(0.5F, 0.5F);
    public static final Biome PLAINS = new Biome(1).setClimate(0.8F, 0.4F);
    public static final Biome DESERT = new Biome(2).setClimate(2.0F, 0.0F);
    public static final Biome EXTREME_HILLS = new Biome(3).setClimate(0.2F, 0.3F);
    public static final Biome FOREST = new Biome(4).setClimate(0.7F, 0.8F);
    public static final Biome TAIGA = new Biome(5).setClimate(0.25F, 0.8F);
    public static final Biome SWAMPLAND = new Biome(6).setClimate(0.8F, 0.9F);
    public static final Biome RIVER = new Biome(7).setClimate(0.5F, 0.5F);
    public static final Biome HELL = new Biome(8).setClimate(2.0F, 0.0F);
    public static final Biome SKY = new Biome(9).setClimate(0.5F, 0.5F);
    public static final Biome FROZEN_OCEAN = new Biome(10).setClimate(0.0F, 0.5F).setSnowy();
    public static final Biome FROZEN_RIVER = new Biome(11).setClimate(0.0F, 0.5F).setSnowy();
    public static final Biome ICE_PLAINS = new Biome(12).setClimate(0.0F, 0.5F).setSnowy();
    public static final Biome ICE_MOUNTAINS = new Biome(13).setClimate(0.0F, 0.5F).setSnowy();
    public static final Biome MUSHROOM_ISLAND = new Biome(14).setClimate(0.9F, 1.0F);
    public static final Biome MUSHROOM_SHORE = new Biome(15).setClimate(0.9F, 1.0F);
    public static final Biome BEACH = new Biome(16).setClimate(0.8F, 0.4F);
    public static final Biome DESERT_HILLS = new Biome(17).setClimate(2.0F, 0.0F);
    public static final Biome FOREST_HILLS = new Biome(18).setClimate(0.7F, 0.8F);
    public static final Biome TAIGA_HILLS = new Biome(19).setClimate(0.25F, 0.8F);
    public static final Biome EXTREME_HILLS_EDGE = new Biome(20).setClimate(0.2F, 0.3F);
    public static final Biome JUNGLE = jungle(21).setClimate(0.95F, 0.9F);
    public static final Biome JUNGLE_HILLS = jungle(22).setClimate(0.95F, 0.9F);
    public static final Biome JUNGLE_EDGE = jungle(23).setClimate(0.95F, 0.8F);
    public static final Biome DEEP_OCEAN = new Biome(24).setClimate(0.5F, 0.5F);
    public static final Biome STONE_BEACH = new Biome(25).setClimate(0.2F, 0.3F);
    public static final Biome COLD_BEACH = new Biome(26).setClimate(0.05F, 0.3F).setSnowy();
    public static final Biome BIRCH_FOREST = new Biome(27).setClimate(0.6F, 0.6F);
    public static final Biome BIRCH_FOREST_HILLS = new Biome(28).setClimate(0.6F, 0.6F);
    public static final Biome ROOFED_FOREST = new Biome(29).setClimate(0.7F, 0.8F);
    public static final Biome COLD_TAIGA = new Biome(30).setClimate(-0.5F, 0.4F).setSnowy();
    public static final Biome COLD_TAIGA_HILLS = new Biome(31).setClimate(-0.5F, 0.4F).setSnowy();
    public static final Biome MEGA_TAIGA = new Biome(32).setClimate(0.3F, 0.8F);
    public static final Biome MEGA_TAIGA_HILLS = new Biome(33).setClimate(0.3F, 0.8F);
    public static final Biome EXTREME_HILLS_PLUS = new Biome(34).setClimate(0.2F, 0.3F);
    public static final Biome SAVANNA = new Biome(35).setClimate(1.2F, 0.0F);
    public static final Biome SAVANNA_PLATEAU = new Biome(36).setClimate(1.0F, 0.0F);
    public static final Biome MESA = mesa(37).setClimate(2.0F, 0.0F);
    public static final Biome PLATEAU = mesa(38).setClimate(2.0F, 0.0F);
    public static final Biome ROCKY_PLATEAU = mesa(39).setClimate(2.0F, 0.0F);

    public final int biomeId;
    public KeyedStore topBlock = Blocks.STONE.getDefaultState();
    public KeyedStore fillerBlock = Blocks.STONE.getDefaultState();
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    private boolean snowy;
    protected List monsterList = Lists.newArrayList();
    protected List creatureList = Lists.newArrayList();
    protected List waterCreatureList = Lists.newArrayList();
    protected List ambientList = Lists.newArrayList();

    static {
        // Rare variants, one id past 128 above their base biome.
        Biome[] mutable = {PLAINS, DESERT, EXTREME_HILLS, FOREST, TAIGA, SWAMPLAND, ICE_PLAINS, JUNGLE, JUNGLE_EDGE, BIRCH_FOREST, BIRCH_FOREST_HILLS, ROOFED_FOREST, COLD_TAIGA, MEGA_TAIGA, MEGA_TAIGA_HILLS, EXTREME_HILLS_PLUS, SAVANNA, SAVANNA_PLATEAU, MESA, PLATEAU, ROCKY_PLATEAU};
        for (Biome biome : mutable) {
            biome.createMutation();
        }
    }

    /** Registers the biome under its id, replacing any earlier one. */
    protected Biome(int id) {
        this.biomeId = id;
        biomeList[id] = this;
    }

    // Jungles and mesas each share one class, which the shore layer tells apart.
    private static Biome jungle(int id) {
        return new Biome(id) {};
    }

    private static Biome mesa(int id) {
        return new Biome(id) {};
    }

    protected Biome setClimate(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    protected Biome setSnowy() {
        this.snowy = true;
        return this;
    }

    /** The rare form at id + 128, a plain biome with this one's climate and surface. */
    protected Biome createMutation() {
        Biome mutation = new Biome(this.biomeId + 128).setClimate(this.temperature, this.rainfall);
        mutation.snowy = this.snowy;
        mutation.topBlock = this.topBlock;
        mutation.fillerBlock = this.fillerBlock;
        return mutation;
    }

    /** Null for an id outside 0..255 or with no biome. */
    public static Biome getBiome(int id) {
        return id >= 0 && id < biomeList.length ? biomeList[id] : null;
    }

    public static Biome getBiomeOrDefault(int id, Biome fallback) {
        Biome biome = getBiome(id);
        return biome == null ? fallback : biome;
    }

    public Class getBiomeClass() {
        return this.getClass();
    }

    public boolean isSameClass(Biome other) {
        return other == this || other != null && this.getBiomeClass() == other.getBiomeClass();
    }

    public boolean isSnowy() {
        return this.snowy;
    }

    /** Oceans fit any category; land goes by temperature. */
    public Bounds2 getCategory() {
        if (LcgRandomSource.isSpecial(this.biomeId)) {
            return Bounds2.WILDCARD;
        }
        return this.temperature < 0.2F ? Bounds2.COLD : this.temperature < 1.0F ? Bounds2.MEDIUM : Bounds2.WARM;
    }

    /** Rainfall in 1/65536 steps. */
    public int getFixedPointValue() {
        return (int) (this.rainfall * 65536.0F);
    }

    public List getSpawnEntries(CreatureType type) {
        switch (type) {
            case MONSTER:
                return this.monsterList;
            case CREATURE:
                return this.creatureList;
            case AQUATIC:
                return this.waterCreatureList;
            default:
                return this.ambientList;
        }
    }

    /** Places the biome's features in the chunk whose corner is pos; plain biomes have none yet. */
    public void decorate(World2 world, Random random, Vec3 pos) {
    }
}
