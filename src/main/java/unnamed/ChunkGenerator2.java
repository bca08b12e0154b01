/*
 * Generates world chunks from a seed in two phases that share one Random and four structure
 * generators. getSlot fetches a biome window, turns seeded octave noise and biome heights into a
 * coarse 5x33x5 density grid (fillNoiseArray), and interpolates that grid into stone and fluid
 * blocks (generateNoise). It then builds surface columns, runs two scatter generators and, when
 * enabled, the structure generators, and wraps the blocks in a BTreeNodeBalancer with biome ids
 * and a height map. copyRegion later decorates a chunk with structures, lakes, dungeons, ores,
 * biome features, ice, snow and mobs, reseeding the Random from the world seed and the chunk
 * coordinates.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChunkGenerator2 implements BlockAccess {
	
	/**
	 * Shared by generation and decoration: the constructor seeds it once to build the noises, and
	 * getSlot and copyRegion reseed it per chunk before drawing from it.
	 */
	private Random random;
	/**
	 * All six noises and the network draw from the same Random in constructor order, so reordering
	 * their creation changes every chunk for a given seed.
	 */
	private OctaveNoise noiseA;
	private OctaveNoise noiseB;
	private OctaveNoise noiseC;
	private NeuralNetwork network;
	public OctaveNoise noiseD;
	public OctaveNoise noiseE;
	public OctaveNoise noiseF;
	private World2 world;
	/**
	 * When false, no structure generator runs in either phase, and listEntries and resolveNode
	 * ignore structures.
	 */
	private final boolean enabled;
	private Listener2 listener;
	/**
	 * Density grid of 5 x-points, 5 z-points and 33 y-points (825 values), indexed (x * 5 + z) *
	 * 33 + y.
	 */
	private final double[] weights;
	/**
	 * 5x5 falloff kernel indexed (dx + 2) + (dz + 2) * 5 for offsets dx and dz in -2..2.
	 */
	private final float[] scales;
	private SettingsCopy settings;
	/**
	 * Fluid placed in non-solid cells below settings.value1.
	 */
	private Box box = Blocks.WATER;
	/**
	 * One value per surface column of a chunk, indexed z + x * 16 and refilled by buildSurface.
	 */
	private double[] table = new double[256];
	private SeedScatterGenerator caveGenerator = new TreeFeature6();
	private SeedScatterGenerator ravineGenerator = new MapGenCaves();
	/** Temples: starts picked as chunks are made, their pieces built as chunks are decorated. */
	final ChunkStructureGenerator templeGenerator = new ChunkStructureGenerator();
	/** Mineshafts, started and built the same way. */
	final ProbabilisticMutation mineshaftGenerator = new ProbabilisticMutation();
	/** Villages, started and built the same way. */
	final ScatterPiece villageGenerator = new ScatterPiece();
	/** Strongholds, started and built the same way. */
	final RadialPatternGenerator strongholdGenerator = new RadialPatternGenerator();
	/**
	 * 10x10 biome window reused between calls, indexed x + z * 10.
	 */
	private Biome[] biomes;
	/**
	 * Noise buffers handed back to the samplers, which return the array to keep for the next call.
	 */
	double[] bufferA;
	double[] bufferB;
	double[] bufferC;
	double[] bufferD;
	
    public ChunkGenerator2(World2 world, long seed, boolean flag, String preset) {
        this.world = world;
        this.enabled = flag;
        this.listener = world.getGeneratorType();

        random = new Random(seed);
        noiseA = new OctaveNoise(random, 16);
        noiseB = new OctaveNoise(random, 16);
        noiseC = new OctaveNoise(random, 8);
        network = new NeuralNetwork(random, 4);
        noiseD = new OctaveNoise(random, 10);
        noiseE = new OctaveNoise(random, 16);
        noiseF = new OctaveNoise(random, 8);
        weights = new double[825];
        scales = new float[25];

        // 5x5 kernel of weights falling off with distance from the centre
        for (int i1 = -2; i1 <= 2; i1++) {
            for (int i2 = -2; i2 <= 2; i2++) {
                // The centre cell passes 0.2 to sqrt and so gets the largest weight; a corner such
                // as (2,2) passes 8.2.
                float f = 10F / MathUtil.sqrt((float)(i1 * i1 + i2 * i2) + 0.2F);
                scales[i1 + 2 + (i2 + 2) * 5] = f;
            }
        }

        // A null preset keeps the default settings.
        settings = ColorTheme.parse(preset == null ? "" : preset).build();
    }

    public void generateNoise(int chunkX, int chunkZ, BlockStorage storage)
    {
        // The window starts 2 cells before the chunk's first grid point, so every one of the 5x5
        // grid points has two biome cells on each side for the kernel in fillNoiseArray.
        this.biomes = this.world.getBiomeProvider()
                .getBiomeArrayChecked(this.biomes, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
        fillNoiseArray(chunkX * 4, 0, chunkZ * 4);

        // Trilinear interpolation of the coarse density grid into the chunk's blocks
        for (int iX = 0; iX < 4; iX++)
        {
            // Grid points are 4 blocks apart horizontally and 8 vertically, so the 4x4x32 cells
            // cover 16x16x256 blocks.
            int index010 = iX * 5;
            int index110 = (iX + 1) * 5;

            for (int iZ = 0; iZ < 4; iZ++) {
                int index000 = (index010 + iZ) * 33;
                int index001 = (index010 + iZ + 1) * 33;
                int index100 = (index110 + iZ) * 33;
                int index101 = (index110 + iZ + 1) * 33;

                for (int iY = 0; iY < 32; iY++)
                {
                    // One eighth per block, since each vertical cell spans 8 blocks.
                    double cornerX0Z0Y0 = 0.125D;

                    double ceFinal000 = this.weights[index000 + iY];
                    double ceFinal010 = this.weights[index001 + iY];
                    double ceFinal100 = this.weights[index100 + iY];
                    double ceFinal110 = this.weights[index101 + iY];

                    double ceStepY000 = (this.weights[(index000 + iY + 1)] - ceFinal000) * cornerX0Z0Y0;
                    double ceStepY010 = (this.weights[(index001 + iY + 1)] - ceFinal010) * cornerX0Z0Y0;
                    double ceStepY100 = (this.weights[(index100 + iY + 1)] - ceFinal100) * cornerX0Z0Y0;
                    double ceStepY110 = (this.weights[(index101 + iY + 1)] - ceFinal110) * cornerX0Z0Y0;

                    for (int subY = 0; subY < 8; subY++)
                    {
                        double cornerZ0X0 = 0.25D;
                        double ceVal00 = ceFinal000;
                        double ceVal01 = ceFinal010;
                        // Per-block step along x on the z = 0 and z = 1 edges of the cell, a
                        // quarter of the corner difference because a cell is 4 blocks wide.
                        double ceVal10 = (ceFinal100 - ceFinal000) * cornerZ0X0;
                        double ceVal11 = (ceFinal110 - ceFinal010) * cornerZ0X0;

                        for (int subX = 0; subX < 4; subX++)
                        {
                            double cornerZ0X0StepY = (ceVal01 - ceVal00) * 0.25D;
                            // Starts one step back because the loop adds the step before testing,
                            // so the first block gets exactly ceVal00.
                            double ceVal = ceVal00 - cornerZ0X0StepY;

                            for (int subZ = 0; subZ < 4; subZ++)
                            {
                                // Positive density makes stone; otherwise fluid goes in below
                                // settings.value1, and above it the block is left as the storage
                                // holds it.
                                if ((ceVal += cornerZ0X0StepY) > 0.0D) {
                                    storage.setState(iX * 4 + subX, iY * 8 + subY, iZ * 4 + subZ, Blocks.STONE.getDefaultState());
                                }
                                else if (iY * 8 + subY < this.settings.value1) {
                                    storage.setState(iX * 4 + subX, iY * 8 + subY, iZ * 4 + subZ, this.box.getDefaultState());
                                }
                            }

                            ceVal00 += ceVal10;
                            ceVal01 += ceVal11;
                        }

                        ceFinal000 += ceStepY000;
                        ceFinal010 += ceStepY010;
                        ceFinal100 += ceStepY100;
                        ceFinal110 += ceStepY110;
                    }
                }
            }
        }
    }

    public void buildSurface(int chunkX, int chunkZ, BlockStorage storage, Biome[] biomes)
    {
        double d = 0.03125D;
        // Filled at block resolution for the whole 16x16 chunk, and each column's value is passed
        // on to its biome's buildColumn.
        this.table = this.network.compute(this.table, chunkX * 16, chunkZ * 16, 16, 16, d * 2.0D, d * 2.0D, 1.0D);

        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
            {
                // Biomes and table share the z + x * 16 layout, so the biome array must hold at
                // least 256 entries in that order.
                Biome biome = biomes[(z + x * 16)];
                biome.buildColumn(this.world, this.random, storage, chunkX * 16 + x, chunkZ * 16 + z, this.table[(z + x * 16)]);
            }
    }

    @Override
    public BTreeNodeBalancer getSlot(int chunkX, int chunkZ) {
		// Seed the RNG from the chunk coordinates.
		random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);

		BlockStorage blockStore = new BlockStorage();

		generateNoise(chunkX, chunkZ, blockStore);

		// Fill the 16x16 region of this chunk, starting at its block coordinates.
		Biome[] surface = world.getBiomeProvider().getBiomeArray(null, chunkX * 16, chunkZ * 16, 16, 16);

		buildSurface(chunkX, chunkZ, blockStore, surface);
		// These run after the surface is built and before the structure generators, each on this
		// chunk's storage.
		caveGenerator.generate(this, world, chunkX, chunkZ, blockStore);
		ravineGenerator.generate(this, world, chunkX, chunkZ, blockStore);
		if (enabled) {
			mineshaftGenerator.generate(this, world, chunkX, chunkZ, blockStore);
			villageGenerator.generate(this, world, chunkX, chunkZ, blockStore);
			templeGenerator.generate(this, world, chunkX, chunkZ, blockStore);
			strongholdGenerator.generate(this, world, chunkX, chunkZ, blockStore);
		}

        // create balancer
        BTreeNodeBalancer balancer = new BTreeNodeBalancer(world, blockStore, chunkX, chunkZ);
        byte[] b = balancer.getBiomeArray();

        // Copy each surface entry's value into the byte array
        for (int p = 0; p < b.length; p++)
        {
            // Reads surface at the same index, so surface must hold at least as many entries as
            // the balancer's biome array.
            b[p] = (byte) surface[p].biomeId;
        }
        // Runs last, after every generator has placed its blocks.
        balancer.generateHeightMap();
        return balancer;
    }

    private void fillNoiseArray(int i, int k, int z2) {
        // One 2D value per grid column, read through m2 in the same x-then-z order as the density
        // grid.
        bufferD = this.noiseE.sampleNoise2D(bufferD,
                i, z2, 5, 5,
                settings.floatValue5,
                settings.floatValue6);
        float f = settings.floatValue1;
        float f1 = settings.floatValue2;
        // Sampled at coordinates divided by floatValue8 to floatValue10; its value sets the blend
        // between bufferB and bufferC.
        bufferA = noiseC.sampleNoise3D(bufferA,
                i, k, z2, 5, 33, 5,
                f / settings.floatValue8,
                f1 / settings.floatValue9,
                f / settings.floatValue10);
        bufferB = noiseA.sampleNoise3D(bufferB,
                i, k, z2, 5, 33, 5, f, f1, f);
        bufferC = noiseB.sampleNoise3D(bufferC,
                i, k, z2, 5, 33, 5, f, f1, f);
        int l1 = 0;
        int i2 = 0;
        int j2 = 0;
        int m2 = 0;
        for (int k2 = 0; k2 < 5; ++k2) {
            for (int l2 = 0; l2 < 5; ++l2) {
                float f5 = 0.0f;
                float f6 = 0.0f;
                float f7 = 0.0f;
                int i3 = 2;
                // The +2 skips the window's margin; the inner loops visit the 5x5 neighbours
                // around this centre.
                Biome biome = biomes[k2 + 2 + (l2 + 2) * 10];
                // weighted average of depth and scale over the surrounding biomes
                for (int j3 = -i3; j3 <= i3; ++j3) {
                    for (int k3 = -i3; k3 <= i3; ++k3) {
                        Biome biome2 = biomes[k2 + j3 + 2 + (l2 + k3 + 2) * 10];
                        float f8 = settings.floatValue14 + biome2.baseHeight * settings.floatValue13;
                        float f10 = settings.floatValue16 + biome2.heightVariation * settings.floatValue15;
                        // Amplified worlds only stretch positive depths, so biomes with depth at
                        // or below zero keep their height.
                        if (listener == Listener2.AMPLIFIED && f8 > 0.0f) {
                            f8 = 1.0f + f8 * 2.0f;
                            f10 = 1.0f + f10 * 4.0f;
                        }
                        // Deeper neighbours (larger f8) weigh less, and neighbours higher than the
                        // centre are halved, so raised biomes spread less into their neighbours.
                        float f9 = scales[j3 + 2 + (k3 + 2) * 5] / (f8 + 2.0f);
                        if (biome2.baseHeight > biome.baseHeight) {
                            f9 /= 2.0f;
                        }
                        f5 += f10 * f9;
                        f6 += f8 * f9;
                        f7 += f9;
                    }
                }
                f5 /= f7;
                f6 /= f7;
                // Averaged variation is kept above 0.1 so the division in d5 stays away from zero;
                // an averaged depth of 0.1 maps to (0.4 - 1) / 8 = -0.075.
                f5 = f5 * 0.9f + 0.1f;
                f6 = (f6 * 4.0f - 1.0f) / 8.0f;
                // A raw value of 8000 gives 1, then 1 * 3 - 2 = 1, then 1 / 8 = 0.125; a raw value
                // of -4000 gives 0.15, then -1.55, then -0.775, then about -0.277. Positive
                // results stay at or below 0.125, and negative ones at or above 1 / 2.8.
                double d6 = bufferD[m2] / 8000.0;
                if (d6 < 0.0) {
                    d6 = -d6 * 0.3;
                }
                if ((d6 = d6 * 3.0 - 2.0) < 0.0) {
                    d6 /= 2.0;
                    if (d6 < -1.0) {
                        d6 = -1.0;
                    }
                    d6 /= 1.4;
                    d6 /= 2.0;
                } else {
                    if (d6 > 1.0) {
                        d6 = 1.0;
                    }
                    d6 /= 8.0;
                }
                ++m2;
                double d7 = f6;
                double d8 = f5;
                d7 += d6 * 0.2;
                d7 = d7 * settings.floatValue11 / 8.0;
                // Vertical grid index at which the column turns from solid to open, offset from
                // floatValue11 by the averaged depth and the 2D noise.
                double d4 = settings.floatValue11 + d7 * 4.0;
                for (int l3 = 0; l3 < 33; ++l3) {
                    // Distance above that level, scaled by height variation; below the level it is
                    // made four times as strong, so deep points become more solid.
                    double d5 = (l3 - d4) * settings.floatValue12 * 128.0 / 256.0 / d8;
                    if (d5 < 0.0) {
                        d5 *= 4.0;
                    }
                    // Blends the two main noises by bufferA mapped to around 0..1, then subtracts
                    // the height term.
                    double d3 = MathUtil.clampedLerp(bufferB[j2] / settings.floatValue4,
                            bufferC[j2] / settings.floatValue3,
                            (bufferA[j2] / 10.0 + 1.0) / 2.0) - d5;
                    // fade the top layers towards a fixed low value
                    if (l3 > 29) {
                        // The top three points 30, 31 and 32 move one third, two thirds and all of
                        // the way to -10, so the top point of every column is -10 and never solid.
                        double d2 = (float)(l3 - 29) / 3.0f;
                        d3 = d3 * (1.0 - (double)d2) + -10.0 * (double)d2;
                    }
                    // j2 advances in x, z, y order, matching the index that generateNoise reads.
                    weights[j2] = d3;
                    ++j2;
                }
            }
        }
    }

    @Override
    public boolean isInRange(int x, int y) {
        // Every position is reported in range.
        return true;
    }

    /** Decorates the chunk with its biome's features once its neighbours exist. */
    @Override
    public void copyRegion(BlockAccess c, int i, int i1) {
        // Set for the length of the decoration and cleared again at its end.
        GenerationState.generating = true;
        Vec3 corner = new Vec3(i * 16, 0, i1 * 16);
        // Sampled at the far corner of the chunk, because features are placed at offsets 8 to 23,
        // which is centred on that corner.
        Biome biome = world.getBiome(corner.add(16, 0, 16));
        // per-chunk seed mixed from the chunk coordinates and the world seed, so a chunk's
        // decoration does not hang on the order chunks are made in
        random.setSeed(world.getSeed());
        // Halving, doubling and adding one makes both multipliers odd, including for negative
        // draws.
        long a = random.nextLong() / 2 * 2 + 1;
        long b = random.nextLong() / 2 * 2 + 1;
        // Addition binds tighter than XOR, so the seed is (i * a + i1 * b) XOR the world seed.
        random.setSeed(i * a + i1 * b ^ world.getSeed());
        if (enabled) {
            mineshaftGenerator.generateStructures(world, random, new IntPair(i, i1));
            villageGenerator.generateStructures(world, random, new IntPair(i, i1));
            templeGenerator.generateStructures(world, random, new IntPair(i, i1));
            strongholdGenerator.generateStructures(world, random, new IntPair(i, i1));
        }
        if (biome != Biome.DESERT && biome != Biome.DESERT_HILLS && random.nextInt(WATER_LAKE_CHANCE) == 0) {
            // Arguments are evaluated left to right, so x, then y, then z are drawn; changing the
            // order or count of draws changes every later feature in this chunk.
            new BlockStateFeature(Blocks.WATER).generate(world, random, corner.add(random.nextInt(16) + 8, random.nextInt(256), random.nextInt(16) + 8));
        }
        // LAVA_LAKE_CHANCE / 10 = 8 gives one try in 8 chunks.
        if (random.nextInt(LAVA_LAKE_CHANCE / 10) == 0) {
            int x = random.nextInt(16) + 8;
            // The nested draw favours low heights; above 63 lava needs a second roll.
            int y = random.nextInt(random.nextInt(248) + 8);
            int z = random.nextInt(16) + 8;
            // A height such as 100 also needs nextInt(10) == 0, so lava lakes above 63 are rarer.
            if (y < 63 || random.nextInt(LAVA_LAKE_CHANCE / 8) == 0) {
                new BlockStateFeature(Blocks.LAVA).generate(world, random, corner.add(x, y, z));
            }
        }
        for (int n = 0; n < DUNGEON_TRIES; ++n) {
            new DungeonGenerator().generate(world, random, corner.add(random.nextInt(16) + 8, random.nextInt(256), random.nextInt(16) + 8));
        }
        // Ores come before the biome's own features and after lakes and dungeons, all drawing from
        // the same seeded Random.
        biome.decorateOres(world, random, corner, settings);
        biome.decorate(world, random, corner);
        // snow settles on the tops of cold columns, in the area the features use
        for (int x = 8; x < 24; ++x) {
            for (int z = 8; z < 24; ++z) {
                Vec3 top = world.getPrecipitationHeight(corner.add(x, 0, z));
                // cold still water under the open sky freezes over
                if (world.canFreeze(top.down())) {
                    world.setBlockState(top.down(), Blocks.ICE.getDefaultState(), 2);
                }
                if (world.canSnowAt(top, true)) {
                    world.setBlockState(top, Blocks.SNOW_LAYER.getDefaultState(), 2);
                }
            }
        }
        // the biome's animals, placed in packs when the chunk is decorated
        MobSpawnHelper.spawnPack(world, biome, i * 16 + 8, i1 * 16 + 8, 16, 16, random);
        GenerationState.generating = false;
    }

    /** One chunk in so many gets a water lake, and (by tenths) a lava lake; chosen for this build. */
    private static final int WATER_LAKE_CHANCE = 4;
    private static final int LAVA_LAKE_CHANCE = 80;
    /** Places a dungeon room is tried at in each chunk; chosen for this build. */
    private static final int DUNGEON_TRIES = 8;

    @Override
    public boolean canPlace(final BlockAccess c, final BTreeNodeBalancer c1, final int i, final int i1) {
        // Placement is always refused.
        return false;
    }

    @Override
    public boolean applyFlag(final boolean z, final StringEventListener c) {
        // Always reports success without using its arguments.
        return true;
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean isSolid() {
        // Always reports not solid.
        return false;
    }

    /**
     * - returns true
     */
    @Override
    public boolean getDefaultSlot() {
        return true;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("OTAyYzNjNzZlZDNjYjc1MTg1NzIyNTZkOGIzYjU4MDcyNmUwMTFhYTM2SOSC");
    }

    @Override
    public List listEntries(CreatureType c, Vec3 c1) {
        Biome c2 = world.getBiome(c1);
        // A monster in a swamp hut is one of the hut's own (its witch), while structures are on.
        if (this.enabled && c == CreatureType.MONSTER && this.templeGenerator.isVillageAt(c1)) {
            // Uses the temple generator's own spawn list in place of the biome's.
            return this.templeGenerator.getEntries();
        }
        return c2.getSpawnEntries(c);
    }

    @Override
    public Vec3 resolveNode(final World2 c, final String s, final Vec3 c1) {
        // The nearest stronghold, by the stronghold generator's name.
        if (this.enabled && this.strongholdGenerator.getName().equals(s)) {
            return this.strongholdGenerator.findNearestStructure(c, c1);
        }
        // Any other name, or structures being disabled, gives null.
        return null;
    }

    @Override
    public int getSize() {
        // Always reports a size of 0.
        return 0;
    }
    
    @Override
    public BTreeNodeBalancer getEntry(Vec3 vec3) {
        // block coordinates to section coordinates
        return getSlot(vec3.getX() >> 4, vec3.getZ() >> 4);
    }

    @Override
    public void setSlot(BTreeNodeBalancer slot, int x, int z) {
    }

	private static final String marker = "CL_00000396";
}
