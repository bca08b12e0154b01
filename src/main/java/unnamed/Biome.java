package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * A biome: its id in the registry of 256, its surface blocks, climate and spawn lists. Variants
 * (hills, shores, rare forms at id + 128) are biomes of their own ids.
 */
/**
 * Biome names, climates and heights are chosen for this build, and so is which biome class each
 * id takes (oceans RandomSpawner, rivers BoundedSet: no creatures spawn there; snowy plains and
 * hills DecorationGenerator, plains ForestBiome3, grasslands ForestBiome (rare form TreeGenerator2), mountains BigTreeFeature2 (edge and wooded with trees), taigas ForestBiome2 (old conifers variant 1), sandy shores CustomBiome, rocky shore Container4, swamp PlainsBiome,
 * rare island BoundedRegistry: no monsters; jungles OceanBiome; forests Registry6: plain 0, pale (birch) 2, dense
 * (roofed) 3).
 */
public class Biome {
    private static final Biome[] biomeList = new Biome[256];

    public static final Biome OCEAN = new RandomSpawner(0).setClimate(0.5F, 0.5F).setHeight(-0.9F, 0.1F);
    public static final Biome PLAINS = new ForestBiome3(1).setHeight(0.1F, 0.08F);
    public static final Biome DESERT = new Biome(2).setClimate(1.8F, 0.1F).setHeight(0.1F, 0.08F);
    public static final Biome MOUNTAINS = new BigTreeFeature2(3, false).setClimate(0.3F, 0.7F).setHeight(0.9F, 0.45F);
    public static final Biome FOREST = new Registry6(4, 0).setHeight(0.2F, 0.15F);
    public static final Biome CONIFER_FOREST = new ForestBiome2(5, 0).setClimate(0.3F, 0.7F).setHeight(0.2F, 0.15F);
    public static final Biome SWAMP = new PlainsBiome(6).setClimate(0.9F, 0.85F).setHeight(-0.15F, 0.1F);
    public static final Biome RIVER = new BoundedSet(7).setClimate(0.5F, 0.5F).setHeight(-0.45F, 0.0F);
    public static final Biome UNDERWORLD = new Biome(8).setClimate(1.8F, 0.1F);
    static {
        UNDERWORLD.monsterList.add(new TypedSlot(WanderingMob4.class, 1, 4, 4)); // magma cube, chosen for this build
    }
    public static final Biome VOID_ISLANDS = new DefaultLayer(9).setClimate(0.5F, 0.5F);
    public static final Biome ICY_OCEAN = new RandomSpawner(10).setClimate(-0.2F, 0.4F).setSnowy().setHeight(-0.9F, 0.1F);
    public static final Biome ICY_RIVER = new BoundedSet(11).setClimate(-0.2F, 0.4F).setSnowy().setHeight(-0.45F, 0.0F);
    public static final Biome SNOW_FIELDS = new DecorationGenerator(12, false).setClimate(-0.2F, 0.4F).setSnowy().setHeight(0.1F, 0.08F);
    public static final Biome SNOW_HILLS = new DecorationGenerator(13, false).setClimate(-0.2F, 0.4F).setSnowy().setHeight(0.5F, 0.3F);
    public static final Biome RARE_ISLAND = new BoundedRegistry(14).setClimate(0.9F, 0.85F).setHeight(0.2F, 0.15F);
    public static final Biome RARE_ISLAND_SHORE = new BoundedRegistry(15).setClimate(0.9F, 0.85F).setHeight(0.0F, 0.03F);
    public static final Biome BEACH = new CustomBiome(16).setClimate(0.6F, 0.6F).setHeight(0.0F, 0.03F);
    public static final Biome DESERT_HILLS = new Biome(17).setClimate(1.8F, 0.1F).setHeight(0.5F, 0.3F);
    public static final Biome FOREST_HILLS = new Registry6(18, 0).setHeight(0.5F, 0.3F);
    public static final Biome CONIFER_HILLS = new ForestBiome2(19, 0).setClimate(0.3F, 0.7F).setHeight(0.5F, 0.3F);
    public static final Biome MOUNTAIN_EDGE = new BigTreeFeature2(20, true).setClimate(0.3F, 0.7F).setHeight(0.7F, 0.3F);
    public static final Biome RAINFOREST = new OceanBiome(21, false).setClimate(0.9F, 0.9F);
    public static final Biome RAINFOREST_HILLS = new OceanBiome(22, false).setClimate(0.9F, 0.9F).setHeight(0.5F, 0.3F);
    public static final Biome RAINFOREST_EDGE = new OceanBiome(23, true).setClimate(0.9F, 0.9F);
    public static final Biome DEEP_OCEAN = new RandomSpawner(24).setClimate(0.5F, 0.5F).setHeight(-1.6F, 0.1F);
    public static final Biome ROCKY_SHORE = new Container4(25).setClimate(0.3F, 0.7F).setHeight(0.1F, 0.6F);
    public static final Biome SNOWY_SHORE = new CustomBiome(26).setClimate(0.05F, 0.4F).setSnowy().setHeight(0.0F, 0.03F);
    public static final Biome PALE_FOREST = new Registry6(27, 2).setHeight(0.2F, 0.15F);
    public static final Biome PALE_FOREST_HILLS = new Registry6(28, 2).setHeight(0.5F, 0.3F);
    public static final Biome DENSE_FOREST = new Registry6(29, 3).setHeight(0.2F, 0.15F);
    public static final Biome SNOWY_CONIFERS = new ForestBiome2(30, 0).setClimate(-0.2F, 0.4F).setSnowy().setHeight(0.2F, 0.15F);
    public static final Biome SNOWY_CONIFER_HILLS = new ForestBiome2(31, 0).setClimate(-0.2F, 0.4F).setSnowy().setHeight(0.5F, 0.3F);
    public static final Biome OLD_CONIFERS = new ForestBiome2(32, 1).setClimate(0.3F, 0.7F).setHeight(0.2F, 0.15F);
    public static final Biome OLD_CONIFER_HILLS = new ForestBiome2(33, 1).setClimate(0.3F, 0.7F).setHeight(0.5F, 0.3F);
    public static final Biome WOODED_MOUNTAINS = new BigTreeFeature2(34, true).setClimate(0.3F, 0.7F).setHeight(0.9F, 0.45F);
    public static final Biome GRASSLAND = new ForestBiome(35).setClimate(1.1F, 0.2F).setHeight(0.1F, 0.08F);
    public static final Biome GRASSLAND_PLATEAU = new ForestBiome(36).setClimate(1.1F, 0.2F).setHeight(1.4F, 0.03F);
    public static final Biome CANYON = canyon(37).setClimate(1.8F, 0.1F);
    public static final Biome CANYON_PLATEAU = canyon(38).setClimate(1.8F, 0.1F).setHeight(1.4F, 0.03F);
    public static final Biome CANYON_ROCKS = canyon(39).setClimate(1.8F, 0.1F).setHeight(1.4F, 0.03F);

    /** The biomes temple starts stand in (ChunkStructureGenerator, VillageStart): desert, jungle and swamp ones. */
    public static final Biome FIRST_START_BIOME = DESERT, SECOND_START_BIOME = DESERT_HILLS, THIRD_START_BIOME = RAINFOREST, FOURTH_START_BIOME = RAINFOREST_HILLS, FIFTH_START_BIOME = SWAMP;
    /** Villages: built of desert blocks in these two; DEFAULT stands where no biome is known (chosen for this build). */
    public static final Biome VALID_PRIMARY = DESERT, VALID_SECONDARY = DESERT_HILLS, DEFAULT = PLAINS;
    public static final Biome ROOM_A = DESERT, ROOM_B = DESERT_HILLS, EXCLUDED_A = RAINFOREST, EXCLUDED_B = RAINFOREST_HILLS, SHELTER = SWAMP;

    public final int biomeId;
    public KeyedStore topBlock = Blocks.GRASS.getDefaultState();
    public KeyedStore fillerBlock = Blocks.DIRT.getDefaultState();
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    /** Terrain depth (below 0 under the sea) and how much it varies, blended by the generator. */
    public float baseHeight = 0.1F;
    public float heightVariation = 0.2F;
    protected int treesPerChunk;
    /** Cactus patches per chunk (ScatterFeature7). */
    protected int cactiPerChunk;
    /** Dead bush patches per chunk (ScatterFeature5); deserts set it. */
    protected int deadBushesPerChunk;
    /** Flower patches per chunk (OreClusterGenerator of Blocks.FLOWER); 2, none in deserts; chosen for this build. */
    protected int flowersPerChunk = 2;
    /** Tall grass patches per chunk (same generator, Blocks.TALL_GRASS); 1, none in deserts; chosen for this build. */
    protected int grassPerChunk = 1;
    /** Mushroom patches per chunk (Blocks.MUSHROOM); the taigas set it. */
    protected int mushroomsPerChunk;
    /** Lily pad patches per chunk (ScatterFeature6, on still water); the swamp sets it. */
    protected int lilyPadsPerChunk;
    /** Reed patches per chunk (VeinGenerator, on ground by water); 3, chosen for this build. */
    protected int reedsPerChunk = 3;
    protected boolean snowy;
    /** Name and map colour; biomes are not named in this build yet. */
    public String name;
    public int color;
    /** Second map colour (Registry6's birch forest sets it). */
    public int foliageColor;
    /** Tint of water here (white: none); chosen for this build. */
    public int weight = 0xFFFFFF;
    protected List monsterList = Lists.newArrayList();
    /** The monster list under the name the swamp adds to. */
    protected final List spawnList = this.monsterList;
    /** The same monster list, under the name the end biome (DefaultLayer) adds the enderman by. */
    protected final List slots = this.monsterList;
    protected List creatureList = Lists.newArrayList();
    protected List waterCreatureList = Lists.newArrayList();
    protected List ambientList = Lists.newArrayList();

    static {
        // Trees per chunk, chosen for this build; biomes not named here grow one only by chance.
        SWAMP.treesPerChunk = 2;
        // Lily pads on the swamp's water; count chosen for this build.
        SWAMP.lilyPadsPerChunk = 4;
        // Deserts are sand, grow cacti and no trees; counts chosen for this build.
        for (Biome biome : new Biome[] {DESERT, DESERT_HILLS}) {
            biome.topBlock = Blocks.SAND.getDefaultState();
            biome.fillerBlock = Blocks.SAND.getDefaultState();
            biome.treesPerChunk = -999;
            biome.cactiPerChunk = 10;
            biome.deadBushesPerChunk = 2;
            biome.flowersPerChunk = 0;
            biome.grassPerChunk = 0;
        }
        // Shores grow no flowers; chosen for this build.
        BEACH.flowersPerChunk = 0;
        SNOWY_SHORE.flowersPerChunk = 0;
        ROCKY_SHORE.flowersPerChunk = 0;
        BEACH.grassPerChunk = 0;
        SNOWY_SHORE.grassPerChunk = 0;
        ROCKY_SHORE.grassPerChunk = 0;
        // Rare variants, one id past 128 above their base biome.
        Biome[] mutable = {PLAINS, DESERT, MOUNTAINS, FOREST, CONIFER_FOREST, SWAMP, SNOW_FIELDS, RAINFOREST, RAINFOREST_EDGE, PALE_FOREST, PALE_FOREST_HILLS, DENSE_FOREST, SNOWY_CONIFERS, OLD_CONIFERS, OLD_CONIFER_HILLS, WOODED_MOUNTAINS, GRASSLAND, GRASSLAND_PLATEAU, CANYON, CANYON_PLATEAU, CANYON_ROCKS};
        for (Biome biome : mutable) {
            biome.createMutation();
        }
    }

    /** Registers the biome under its id, replacing any earlier one. */
    protected Biome(int id) {
        this.biomeId = id;
        biomeList[id] = this;
        // Mobs every biome lists (weight, least and most in a group chosen for this build).
        this.monsterList.add(new TypedSlot(WanderingMob.class, 10, 1, 2));
        this.monsterList.add(new TypedSlot(SpacedLayout.class, 1, 1, 1));
        this.monsterList.add(new TypedSlot(WanderingMobEntity.class, 10, 1, 2));
        this.monsterList.add(new TypedSlot(WanderingMob3.class, 10, 1, 2));
        this.monsterList.add(new TypedSlot(Sprite2.class, 2, 1, 1)); // cave spider, chosen for this build
        this.monsterList.add(new TypedSlot(WanderingMob2.class, 10, 1, 2)); // creeper, chosen for this build
        this.creatureList.add(new TypedSlot(PassiveCreature2.class, 8, 4, 4));
        this.creatureList.add(new TypedSlot(DecorationFeature.class, 10, 4, 4));
        this.creatureList.add(new TypedSlot(Sheep.class, 12, 4, 4));
        this.creatureList.add(new TypedSlot(BoundsModel.class, 10, 4, 4));
        this.waterCreatureList.add(new TypedSlot(WingedMob.class, 10, 4, 4)); // squid, chosen for this build
        this.ambientList.add(new TypedSlot(HangingFlyingCreature.class, 10, 8, 8)); // bat, chosen for this build
    }

    // Mesas share one class, which the shore layer tells apart (jungles share OceanBiome).
    private static Biome canyon(int id) {
        return new Biome(id) {};
    }

    protected Biome setClimate(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    protected Biome setHeight(float depth, float variation) {
        this.baseHeight = depth;
        this.heightVariation = variation;
        return this;
    }

    protected Biome setSnowy() {
        this.snowy = true;
        return this;
    }

    /** The rare form at id + 128: a copy of this biome, a little higher and rougher. */
    protected Biome createMutation() {
        return new WeightedGenerator(this.biomeId + 128, this);
    }

    protected Biome setWaterColor(int color) {
        this.weight = color;
        return this;
    }

    protected Biome setName(String name) {
        this.name = name;
        return this;
    }

    protected Biome setColor(int color, boolean primary) {
        this.color = color;
        return this;
    }

    /** Chance a chunk gets creatures when it is made; chosen for this build. */
    public float getChance() {
        return 0.1F;
    }

    /** Grass tint at pos: greener the warmer and wetter; colours chosen for this build. */
    public int score(Vec3 pos) {
        return this.climateTint(0xA0A050, 0x40B030);
    }

    /** Leaf tint at pos, as score; colours chosen for this build. */
    public int scoreAt(Vec3 pos) {
        return this.climateTint(0x909040, 0x30A020);
    }

    private int climateTint(int dry, int wet) {
        float t = MathUtil.clamp(this.temperature, 0.0F, 1.0F);
        float w = MathUtil.clamp(this.rainfall, 0.0F, 1.0F) * t;
        int color = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            color |= (int) ((dry >> shift & 255) * (1.0F - w) + (wet >> shift & 255) * w) << shift;
        }
        return color;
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

    /** The chance that another pack of mobs is placed when a chunk is decorated (0.1, chosen for this build). */
    public float getSpawningChance() {
        return 0.1F;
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

    /**
     * Covers the first stone below open space in the column (local to the storage) with the top
     * block, or filler under the sea (water fills up to y 59), and the next few stones with
     * filler; noise varies the depth.
     */
    public void buildColumn(World2 world, Random random, BlockStorage storage, int x, int z, double noise) {
        this.generateDefaultTerrain(world, random, storage, x, z, noise);
    }

    /** The column of buildColumn with this biome's own top and filler (rare forms that pick their own call it). */
    protected final void generateDefaultTerrain(World2 world, Random random, BlockStorage storage, int x, int z, double noise) {
        int depth = (int) (noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
        int left = -1;
        for (int y = 255; y >= 0; --y) {
            if (storage.getState(x & 15, y, z & 15).getBlock() != Blocks.STONE) {
                left = -1;
            } else if (left == -1) {
                left = depth;
                storage.setState(x & 15, y, z & 15, y >= 59 ? this.topBlock : this.fillerBlock);
            } else if (left > 0) {
                --left;
                storage.setState(x & 15, y, z & 15, this.fillerBlock);
            }
        }
    }

    /** Gravel disks on the ground under water; size and count chosen for this build. */
    private static final AbstractGenerator2 GRAVEL_DISK = new DiskFeature(6);
    private static final int GRAVEL_DISKS_PER_CHUNK = 2;
    /** Sand disks on dirt or grass under water; size and count chosen for this build. */
    private static final AbstractGenerator2 SAND_DISK = new SphereFeature(Blocks.SAND, 7);
    private static final int SAND_DISKS_PER_CHUNK = 3;
    /** The plain tree (TreeGenerator7, no vines); the taller one is TreeGenerator4. */
    protected static final AbstractPlantBlock TREE = new TreeGenerator7(false);
    private static final AbstractPlantBlock TALL_TREE = new TreeGenerator4(false, true);
    private static final AbstractGenerator2 CACTI = new ScatterFeature7();
    private static final AbstractGenerator2 DEAD_BUSHES = new ScatterFeature5();
    /** A patch of melons on grass in one chunk of 32; chosen for this build. */
    private static final AbstractGenerator2 MELONS = new ScatteredBlockGenerator();
    private static final int MELON_PATCH_CHANCE = 32;
    private static final OreClusterGenerator FLOWERS = new OreClusterGenerator((ThinPaneBlock) Blocks.FLOWER);
    private static final AbstractGenerator2 MUSHROOMS = new OreClusterGenerator((ThinPaneBlock) Blocks.MUSHROOM);
    private static final AbstractGenerator2 TALL_GRASS = new OreClusterGenerator((ThinPaneBlock) Blocks.TALL_GRASS);
    private static final AbstractGenerator2 LILY_PADS = new ScatterFeature6();
    private static final AbstractGenerator2 REEDS = new VeinGenerator();
    /** Springs in the rock: water and lava ones, counts and heights chosen for this build. */
    private static final AbstractGenerator2 WATER_SPRING = new StructureGenerator(Blocks.FLOWING_WATER);
    private static final AbstractGenerator2 LAVA_SPRING = new StructureGenerator(Blocks.LAVA);
    private static final int WATER_SPRINGS_PER_CHUNK = 20;
    private static final int LAVA_SPRINGS_PER_CHUNK = 8;
    /** A patch of the plant set on it (setType), for biomes' own plant passes. */
    protected final OreClusterGenerator featureGenerator = new OreClusterGenerator((ThinPaneBlock) Blocks.FLOWER);

    /** The blocks of the eleven vein kinds the generator settings size (ColorTheme value8 on); chosen for this build. */
    public static final Box[] VEIN_KINDS = {Blocks.DIRT, Blocks.GRAVEL, Blocks.CLAY, Blocks.COAL_ORE, Blocks.COMMON_ORE, Blocks.RARE_ORE, Blocks.GEM_ORE, Blocks.DYE_ORE, Blocks.CURRENCY_ORE, Blocks.CRYSTAL_ORE, Blocks.REDSTONE_ORE};

    /** Size, veins per chunk, lowest and highest height of each vein kind, four each, as the settings hold them. */
    public static int[] veinSettings(SettingsCopy s) {
        return new int[] {s.value8, s.value9, s.value10, s.value11, s.value12, s.value13, s.value14, s.value15, s.value16, s.value17, s.age, s.hasTarget,
                s.isAngry, s.value18, s.value19, s.value20, s.value21, s.value22, s.value23, s.value24, s.value25, s.value26, s.value27, s.value28,
                s.value29, s.value30, s.value31, s.value32, s.value33, s.value34, s.value35, s.value36, s.value37, s.value38, s.value39, s.value40,
                s.value41, s.value42, s.value43, s.value44, s.value45, s.value46, s.value47, s.value48};
    }

    /**
     * Grows the veins of every kind in the stone of the area decorate uses (pos the chunk's
     * corner): each vein starts at a height from its lowest up to below its highest and keeps
     * to those heights.
     */
    public void decorateOres(World2 world, Random random, Vec3 pos, SettingsCopy settings) {
        int[] v = veinSettings(settings);
        for (int kind = 0; kind < VEIN_KINDS.length; ++kind) {
            int size = v[kind * 4], count = v[kind * 4 + 1], min = v[kind * 4 + 2], max = Math.max(min + 1, v[kind * 4 + 3]);
            BlobFeature vein = new BlobFeature(VEIN_KINDS[kind].getDefaultState(), size, BlockMatcher.forBlock(Blocks.STONE), min, max - 1);
            for (int i = 0; i < count; ++i) {
                vein.generate(world, random, pos.add(random.nextInt(16), min + random.nextInt(max - min), random.nextInt(16)));
            }
        }
    }

    /**
     * Places the biome's features in the 16 x 16 area half a chunk in from pos, the corner of the
     * chunk being decorated, so features may spread into the neighbours that exist by now.
     */
    public void decorate(World2 world, Random random, Vec3 pos) {
        for (int i = 0; i < GRAVEL_DISKS_PER_CHUNK; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            GRAVEL_DISK.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        // One chunk in ten gets a tree more.
        int trees = this.treesPerChunk + (random.nextInt(10) == 0 ? 1 : 0);
        for (int i = 0; i < trees; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            AbstractPlantBlock tree = this.pickTree(random);
            tree.reset();
            Vec3 treePos = world.getTopSolidOrLiquidBlock(pos.add(x, 0, z));
            if (tree.generate(world, random, treePos)) {
                tree.postGenerate(world, random, treePos);
            }
        }
        for (int i = 0; i < this.cactiPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            CACTI.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < this.deadBushesPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            DEAD_BUSHES.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < this.flowersPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            Vec3 at = world.getTopSolidOrLiquidBlock(pos.add(x, 0, z));
            Entity2 kind = this.pickEntityType(random, at);
            FLOWERS.generate(world, random, at, (kind.getOwner() == Owner2.DEFAULT ? Blocks.FLOWER : Blocks.FLOWER2).getStateFromMeta(kind.getValue()));
        }
        for (int i = 0; i < this.grassPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            this.getRandomTreeFeature(random).generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < this.mushroomsPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            MUSHROOMS.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < this.lilyPadsPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            // Around the water surface (the height map counts water).
            LILY_PADS.generate(world, random, world.getPrecipitationHeight(pos.add(x, 0, z)));
        }
        for (int i = 0; i < this.reedsPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            REEDS.generate(world, random, world.getPrecipitationHeight(pos.add(x, 0, z)));
        }
        if (random.nextInt(MELON_PATCH_CHANCE) == 0) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            MELONS.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < SAND_DISKS_PER_CHUNK; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            SAND_DISK.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < WATER_SPRINGS_PER_CHUNK; ++i) {
            WATER_SPRING.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(120) + 8, random.nextInt(16) + 8));
        }
        // Lava ones lie deeper, most near the bottom.
        for (int i = 0; i < LAVA_SPRINGS_PER_CHUNK; ++i) {
            LAVA_SPRING.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(random.nextInt(56) + 8) + 4, random.nextInt(16) + 8));
        }
    }

    /** The grass patch generator for one patch: the plain tall grass unless the biome grows its own kinds (taigas, and jungles under the name pickFlowerGenerator). */
    public AbstractGenerator2 getRandomTreeFeature(Random random) {
        return this.pickFlowerGenerator(random);
    }

    /** The grass patch generator under the name the jungles use. */
    public AbstractGenerator2 pickFlowerGenerator(Random random) {
        return TALL_GRASS;
    }

    /** Noise over the map for biomes that vary their plants by place (plains flowers); seed chosen for this build. */
    protected static final NeuralNetwork noise = new NeuralNetwork(new Random(2468L), 1);

    /** The kind of flower for a patch at pos: two in three the plain kind, else the second; chosen for this build (plains and the flower forest pick by place). */
    public Entity2 pickEntityType(Random random, Vec3 pos) {
        return random.nextInt(3) > 0 ? Entity2.treeDefault : Entity2.treeOak;
    }

    /**
     * The tree generator for one tree: one in three a taller one; else one in ten a big
     * branching tree (a new one each time: it keeps its size); chosen for this build.
     */
    public AbstractPlantBlock pickTree(Random random) {
        if (random.nextInt(10) == 0) {
            return new ScatterFeatureGenerator(false);
        }
        return random.nextInt(3) == 0 ? TALL_TREE : TREE;
    }

    /** Every biome slot by id (null where no biome stands). */
    public static Biome[] values() {
        return biomeList.clone();
    }
}
