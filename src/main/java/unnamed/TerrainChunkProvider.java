/*
 * Generates 16 by 128 by 16 chunks of stone, lava and air, then decorates them. A coarse density
 * lattice from several octave noises is trilinearly interpolated into stone wherever density is
 * positive, and empty cells below y 32 are filled with lava. A surface pass then puts gravel, slow
 * sand, lava or filler on the tops of stone columns and caps the top and bottom with hard stone.
 * getSlot runs the build in order: reseed, noise pass, surface pass, scatter and optional
 * structure passes, then biome bytes and height map. copyRegion later places spike, cluster, ore
 * and blob features around the chunk while GenerationState.generating is set. The noise buffers
 * are fields reused on every call, so calls on one instance must not overlap.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TerrainChunkProvider implements BlockAccess {
    private final World2 world;
    private final boolean largeBiomes;
    private final Random random;
    /**
     * Each 256-entry buffer holds one 16 by 16 column grid of surface noise, indexed x + z * 16,
     * and is passed back to sampleNoise3D for reuse on every surface pass.
     */
    private double[] noiseBufferA = new double[256];
    private double[] noiseBufferB = new double[256];
    private double[] noiseBufferC = new double[256];
    /**
     * Allocated by generateNoiseField for the first chunk and reused afterwards; buildNoiseChunk
     * always asks for the same 5 by 17 by 5 shape, so the 425-entry array fits every later call.
     */
    private double[] densityBuffer;
    private final OctaveNoise minLimitNoise;
    private final OctaveNoise maxLimitNoise;
    private final OctaveNoise mainNoise;
    private final OctaveNoise depthNoise;
    private final OctaveNoise scaleNoise;
    public final OctaveNoise worldSource;
    public final OctaveNoise heightNoise;
    // (excluded yet) private final ClusterFeature clusterFeature;
    private final ClusterGenerator clusterGenerator;
    // (excluded yet) private final StructureGenerator3 structure3;
    private final AbstractGenerator2 blobGenerator;
    private final SpikeGenerator spikeGen1;
    private final SpikeGenerator spikeGen2;
    private final OreClusterGenerator oreGenerator1;
    private final OreClusterGenerator oreGenerator2;
    private final StructureGenerator2 structure2;
    private final SeedScatterGenerator scatterGen;
    /**
     * Scratch arrays filled by generateNoiseField and passed back in on the next call, so they
     * only hold the most recent chunk's samples.
     */
    double[] mainNoiseRegion;
    double[] minLimitRegion;
    double[] maxLimitRegion;
    double[] sourceRegion;
    double[] heightRegion;
    private static final String CLASS_TAG = "CL_00000392";

    public TerrainChunkProvider(World2 c, boolean z, long l) {
        // (excluded yet) this.clusterFeature = new ClusterFeature();
        this.clusterGenerator = new ClusterGenerator();
        // (excluded yet) this.structure3 = new StructureGenerator3();
        this.blobGenerator = new BlobFeature(Blocks.COMMON_ORE.getDefaultState(), 14, BlockMatcher.forBlock(Blocks.STONE)); // the vein's ore chosen for this build
        this.spikeGen1 = new SpikeGenerator(Blocks.LAVA, true);
        this.spikeGen2 = new SpikeGenerator(Blocks.LAVA, false);
        this.oreGenerator1 = new OreClusterGenerator(BlockTypes.airBlock);
        this.oreGenerator2 = new OreClusterGenerator(BlockTypes.oreBlock);
        this.structure2 = new StructureGenerator2();
        this.scatterGen = new TreeFeature6();
        this.world = c;
        this.largeBiomes = z;
        // All seven OctaveNoise objects below receive this.random in turn after it is seeded with
        // l, in this fixed order; getSlot later reseeds the same Random per chunk, and the surface
        // and decoration passes draw from it.
        this.random = new Random(l);
        this.minLimitNoise = new OctaveNoise(this.random, 16);
        this.maxLimitNoise = new OctaveNoise(this.random, 16);
        this.mainNoise = new OctaveNoise(this.random, 8);
        this.depthNoise = new OctaveNoise(this.random, 4);
        this.scaleNoise = new OctaveNoise(this.random, 4);
        this.worldSource = new OctaveNoise(this.random, 10);
        this.heightNoise = new OctaveNoise(this.random, 16);
    }

    /**
     * Samples density on a coarse 5 by 17 by 5 lattice whose cells are 4 blocks wide and 8 blocks
     * tall, then fills the whole storage by trilinear interpolation inside each of the 4 by 16 by
     * 4 cells.
     */
    public void buildNoiseChunk(int chunkX, int chunkZ, BlockStorage storage) {
        int xSize = 4;
        int ySize = 32;
        int zSize = xSize + 1;
        int yCount = 17;
        int zCount = xSize + 1;
        // Noise coordinates are in cell units, so chunk 2 starts its lattice at x 8 and covers 8
        // to 12, while chunk 3 covers 12 to 16; neighbouring chunks therefore sample the same
        // lattice positions along their shared edge.
        this.densityBuffer = this.generateNoiseField(this.densityBuffer, chunkX * xSize, 0, chunkZ * xSize, zSize, yCount, zCount);
        for (int xi = 0; xi < xSize; ++xi) {
            for (int zi = 0; zi < xSize; ++zi) {
                for (int yi = 0; yi < 16; ++yi) {
                    double d = 0.125;
                    // The index is (x * zCount + z) * yCount + y, with y fastest, which matches
                    // the order generateNoiseField writes; d1 to d4 are the four bottom corners of
                    // the cell and d5 to d8 their rise per block layer.
                    double d1 = this.densityBuffer[((xi + 0) * zCount + zi + 0) * yCount + yi + 0];
                    double d2 = this.densityBuffer[((xi + 0) * zCount + zi + 1) * yCount + yi + 0];
                    double d3 = this.densityBuffer[((xi + 1) * zCount + zi + 0) * yCount + yi + 0];
                    double d4 = this.densityBuffer[((xi + 1) * zCount + zi + 1) * yCount + yi + 0];
                    double d5 = (this.densityBuffer[((xi + 0) * zCount + zi + 0) * yCount + yi + 1] - d1) * d;
                    double d6 = (this.densityBuffer[((xi + 0) * zCount + zi + 1) * yCount + yi + 1] - d2) * d;
                    double d7 = (this.densityBuffer[((xi + 1) * zCount + zi + 0) * yCount + yi + 1] - d3) * d;
                    double d8 = (this.densityBuffer[((xi + 1) * zCount + zi + 1) * yCount + yi + 1] - d4) * d;
                    // k walks the 8 block layers of the cell; after each layer the four corner
                    // values climb by one eighth of their vertical difference.
                    for (int k = 0; k < 8; ++k) {
                        double d9 = 0.25;
                        double d10 = d1;
                        double d11 = d2;
                        // Steps per block along x across the 4-block cell width, one for each z
                        // edge of the cell.
                        double d12 = (d3 - d1) * d9;
                        double d13 = (d4 - d2) * d9;
                        for (int m = 0; m < 4; ++m) {
                            double d14 = 0.25;
                            double d15 = d10;
                            // Step per block along z between the two interpolated edge values.
                            double d16 = (d11 - d10) * d14;
                            for (int n = 0; n < 4; ++n) {
                                KeyedStore c1 = null;
                                // Empty space below y 32 becomes lava and above it stays null, and
                                // positive density overrides both with stone; for example yi 3 and
                                // k 7 give y 31 and lava, while yi 4 and k 0 give y 32 and null
                                // unless d15 is above zero.
                                if (yi * 8 + k < ySize) {
                                    c1 = Blocks.LAVA.getDefaultState();
                                }
                                if (d15 > 0.0) {
                                    c1 = Blocks.STONE.getDefaultState();
                                }
                                storage.setState(m + xi * 4, k + yi * 8, n + zi * 4, c1);
                                d15 += d16;
                            }
                            d10 += d12;
                            d11 += d13;
                        }
                        d1 += d5;
                        d2 += d6;
                        d3 += d7;
                        d4 += d8;
                    }
                }
            }
        }
    }

    /**
     * Reshapes the top of each stone column: draws gravel and slow sand flags and a filler depth
     * per column from noise, then scans from y 127 down, turning the first stone block after air
     * into the top block and the next few stone blocks into filler.
     */
    public void buildSurfaceLayer(int chunkX, int chunkZ, BlockStorage storage) {
        // Level around which the gravel or slow sand top is chosen (y 60 to 65) and below which an
        // empty top becomes lava.
        int i2 = 64;
        double d = 0.03125;
        this.noiseBufferA = this.depthNoise.sampleNoise3D(this.noiseBufferA, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, d, d, 1.0);
        this.noiseBufferB = this.depthNoise.sampleNoise3D(this.noiseBufferB, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, d, 1.0, d);
        this.noiseBufferC = this.scaleNoise.sampleNoise3D(this.noiseBufferC, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, d * 2.0, d * 2.0, d * 2.0);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // Each flag is set when noise plus up to 0.2 of jitter is positive; i5 is applied
                // after i6, so slow sand wins where both are set.
                int i5 = this.noiseBufferA[x + z * 16] + this.random.nextDouble() * 0.2 > 0.0 ? 1 : 0;
                int i6 = this.noiseBufferB[x + z * 16] + this.random.nextDouble() * 0.2 > 0.0 ? 1 : 0;
                // The int cast truncates toward zero, so noise of -6 with jitter 0.1 gives -2 + 3
                // + 0.1 = 1.1 and depth 1, while noise of -12 gives about -0.9 and depth 0, which
                // takes the i7 <= 0 branch.
                int i7 = (int)(this.noiseBufferC[x + z * 16] / 3.0 + 3.0 + this.random.nextDouble() * 0.25);
                // Filler blocks left in the current run; -1 means the scan is in air and the next
                // stone block is a top surface.
                int i8 = -1;
                KeyedStore c1 = Blocks.STONE.getDefaultState();
                KeyedStore c2 = Blocks.STONE.getDefaultState();
                for (int y = 127; y >= 0; --y) {
                    // Both bounds are redrawn on every layer, which gives ragged hard stone caps
                    // up to 5 blocks thick, and y 127 and y 0 always fail and become hard stone;
                    // because of short-circuiting, the second nextInt is drawn only when the first
                    // test passes.
                    if (y < 127 - this.random.nextInt(5) && y > this.random.nextInt(5)) {
                        // storage is addressed with the inner loop index first
                        KeyedStore c3 = storage.getState(z, y, x);
                        if (c3.getBlock() != null && c3.getBlock().getMaterial() != Material.AIR) {
                            // Solid blocks other than stone, such as the lava from
                            // buildNoiseChunk, are left as they are and do not reset the run
                            // counter.
                            if (c3.getBlock() != Blocks.STONE) continue;
                            if (i8 == -1) {
                                if (i7 <= 0) {
                                    c1 = null;
                                    c2 = Blocks.STONE.getDefaultState();
                                } else if (y >= i2 - 4 && y <= i2 + 1) {
                                    c1 = Blocks.STONE.getDefaultState();
                                    c2 = Blocks.STONE.getDefaultState();
                                    if (i6 != 0) {
                                        c1 = Blocks.GRAVEL.getDefaultState();
                                        c2 = Blocks.STONE.getDefaultState();
                                    }
                                    if (i5 != 0) {
                                        c1 = Blocks.SLOW_SAND.getDefaultState();
                                        c2 = Blocks.SLOW_SAND.getDefaultState();
                                    }
                                }
                                // Only a top at y 63 both passes this test and is written as c1
                                // below, so that is the one layer where an empty top turns into
                                // lava; lower tops get c2.
                                if (y < i2 && (c1 == null || c1.getBlock().getMaterial() == Material.AIR)) {
                                    c1 = Blocks.LAVA.getDefaultState();
                                }
                                i8 = i7;
                                if (y >= i2 - 1) {
                                    storage.setState(z, y, x, c1);
                                    continue;
                                }
                                storage.setState(z, y, x, c2);
                                continue;
                            }
                            // Stone below the top takes filler until the count runs out; with
                            // depth 3 the top block is followed by 3 filler blocks, and the stone
                            // after that stays as it is.
                            if (i8 <= 0) continue;
                            --i8;
                            storage.setState(z, y, x, c2);
                            continue;
                        }
                        // Air or a null block ends the run, so the next stone below starts a new
                        // surface.
                        i8 = -1;
                        continue;
                    }
                    storage.setState(z, y, x, Blocks.HARD_STONE.getDefaultState());
                }
            }
        }
    }

    @Override
public BTreeNodeBalancer getSlot(int x, int z) {
        // Two large multipliers spread the chunk coordinates over the seed space, so the draws on
        // this.random after this line start from a seed fixed by x and z.
        this.random.setSeed(x * 341873128712L + z * 132897987541L);
        BlockStorage c = new BlockStorage();
        // The surface pass reads the stone and air laid down by the noise pass, and the scatter
        // and structure passes run on that finished terrain, so this order matters.
        this.buildNoiseChunk(x, z, c);
        this.buildSurfaceLayer(x, z, c);
        this.scatterGen.generate(this, this.world, x, z, c);
        if (this.largeBiomes) {
            this.structure2.generate(this, this.world, x, z, c);
        }
        BTreeNodeBalancer c1 = new BTreeNodeBalancer(this.world, c, x, z);
        Biome[] cs = this.world.getBiomeProvider().getBiomeArray((Biome[]) null, x * 16, z * 16, 16, 16);
        byte[] bs = c1.getBiomeArray();
        // Copies one biome id per column into the chunk's byte array; the cast keeps only the low
        // 8 bits, and cs must hold at least bs.length entries.
        for (int i2 = 0; i2 < bs.length; ++i2) {
            bs[i2] = (byte)cs[i2].biomeId;
        }
        c1.generateHeightMap();
        return c1;
    }

    /**
     * Computes density on a sizeX by sizeY by sizeZ lattice, writing y fastest, then z, then x;
     * buildNoiseChunk treats any value above zero as stone.
     */
    private double[] generateNoiseField(double[] ds, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        if (ds == null) {
            ds = new double[sizeX * sizeY * sizeZ];
        }
        double d = 684.412;
        double d1 = 2053.236;
        this.sourceRegion = this.worldSource.sampleNoise3D(this.sourceRegion, x, y, z, sizeX, 1, sizeZ, 1.0, 0.0, 1.0);
        this.heightRegion = this.heightNoise.sampleNoise3D(this.heightRegion, x, y, z, sizeX, 1, sizeZ, 100.0, 0.0, 100.0);
        // Main noise chooses, per point, how far to blend between the min and max limit noises;
        // with d 684.412 its horizontal scale is 684.412 / 80 = 8.555.
        this.mainNoiseRegion = this.mainNoise.sampleNoise3D(this.mainNoiseRegion, x, y, z, sizeX, sizeY, sizeZ, d / 80.0, d1 / 60.0, d / 80.0);
        this.minLimitRegion = this.minLimitNoise.sampleNoise3D(this.minLimitRegion, x, y, z, sizeX, sizeY, sizeZ, d, d1, d);
        this.maxLimitRegion = this.maxLimitNoise.sampleNoise3D(this.maxLimitRegion, x, y, z, sizeX, sizeY, sizeZ, d, d1, d);
        int i6 = 0;
        // vertical falloff per layer, strongly negative near the top and bottom
        double[] ds1 = new double[sizeY];
        for (int i7 = 0; i7 < sizeY; i7++) {
            // For sizeY 17, layer 0 gets cos 0 * 2 = 2 minus (4 - 0)^3 * 10 = 640, giving -638,
            // while layer 3 loses only 10; upper layers measure distance as sizeY - 1 - i7, so
            // layer 16 is also cut by 640.
            ds1[i7] = Math.cos(i7 * 3.141592653589793 * 6.0 / sizeY) * 2.0;
            double d2 = i7;
            if (i7 > sizeY / 2) {
                d2 = sizeY - 1 - i7;
            }
            if (d2 < 4.0) {
                double d3 = 4.0 - d2;
                ds1[i7] -= d3 * d3 * d3 * 10.0;
            }
        }
        for (int i7 = 0; i7 < sizeX; i7++) {
            for (int i8 = 0; i8 < sizeZ; i8++) {
                double d2 = 0.0;
                for (int i9 = 0; i9 < sizeY; i9++) {
                    double d3 = 0.0;
                    double d4 = ds1[i9];
                    double d5 = this.minLimitRegion[i6] / 512.0;
                    double d6 = this.maxLimitRegion[i6] / 512.0;
                    // d7 maps main noise m to (m / 10 + 1) / 2, so m of -10 or less selects only
                    // the min limit, 10 or more only the max limit, and 0 an even blend.
                    double d7 = (this.mainNoiseRegion[i6] / 10.0 + 1.0) / 2.0;
                    double d8;
                    if (d7 < 0.0) {
                        d8 = d5;
                    } else if (d7 > 1.0) {
                        d8 = d6;
                    } else {
                        d8 = d5 + (d6 - d5) * d7;
                    }
                    // Subtracting the falloff makes points near the top and bottom layers strongly
                    // negative, so they come out empty.
                    double d9 = d8 - d4;
                    // For sizeY 17, layers 14, 15 and 16 blend toward -10 with weights 1/3, 2/3
                    // and 1, so the top layer is always exactly -10.
                    if (i9 > sizeY - 4) {
                        double d10 = (i9 - (sizeY - 4)) / 3.0F;
                        d9 = d9 * (1.0 - d10) + -10.0 * d10;
                    }
                    if (i9 < d2) {
                        double d10 = MathUtil.clamp((d2 - i9) / 4.0, 0.0, 1.0);
                        d9 = d9 * (1.0 - d10) + -10.0 * d10;
                    }
                    // i6 advances once per point, so every region array is read at the same linear
                    // index as the output; this assumes sampleNoise3D fills them in the same x, z,
                    // y order.
                    ds[i6] = d9;
                    i6++;
                }
            }
        }
        return ds;
    }

    @Override
public boolean isInRange(int x, int z) {
        // Every chunk position is reported as available.
        return true;
    }

    @Override
public void copyRegion(BlockAccess c, int x, int z) {
        // The flag stays set for the whole decoration pass and is cleared after the last feature.
        GenerationState.generating = true;
        // Block coordinates of the chunk's origin corner at y 0.
        Vec3 c1 = new Vec3(x * 16, 0, z * 16);
        IntPair c2 = new IntPair(x, z);
        this.structure2.generateStructure(this.world, this.random, c2);
        // Eight spikeGen2 placements at y 4 to 123; the +8 offsets put the points 8 to 23 blocks
        // from the origin, which reaches into the neighbouring chunks at higher x and z.
        for (int i2 = 0; i2 < 8; i2++) {
            this.spikeGen2.generate(this.world, this.random, c1.add(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }
        // the bound is drawn again on every iteration
        for (int i2 = 0; i2 < this.random.nextInt(this.random.nextInt(10) + 1) + 1; i2++) {
            // (excluded yet) this.clusterFeature.generate(this.world, this.random, c1.add(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }
        // The bound nextInt(nextInt(10) + 1) is drawn again at each test, two draws per test, so
        // the number of calls varies and can be zero.
        for (int i2 = 0; i2 < this.random.nextInt(this.random.nextInt(10) + 1); i2++) {
            this.clusterGenerator.generate(this.world, this.random, c1.add(this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8));
        }
        // Ten more cluster placements over the full height range 0 to 127.
        for (int i2 = 0; i2 < 10; i2++) {
            this.clusterGenerator.generate(this.world, this.random, c1.add(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }
        // Each ore generator runs at most once per chunk, on a coin flip.
        if (this.random.nextBoolean()) {
            this.oreGenerator1.generate(this.world, this.random, c1.add(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }
        if (this.random.nextBoolean()) {
            this.oreGenerator2.generate(this.world, this.random, c1.add(this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8));
        }
        // Blob and spikeGen1 points use offsets 0 to 15 without the +8 shift, so they start inside
        // this chunk's own columns, at y 10 to 117.
        for (int i2 = 0; i2 < 16; i2++) {
            this.blobGenerator.generate(this.world, this.random, c1.add(this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)));
        }
        for (int i2 = 0; i2 < 16; i2++) {
            this.spikeGen1.generate(this.world, this.random, c1.add(this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)));
        }
        GenerationState.generating = false;
    }

    @Override
public boolean canPlace(BlockAccess c, BTreeNodeBalancer c1, int x, int z) {
        // Always refuses, whatever the arguments.
        return false;
    }

    @Override
public boolean applyFlag(boolean z, StringEventListener c) {
        return true;
    }

    @Override
public void flush() {
    }

    @Override
public boolean getDefaultSlot() {
        return false;
    }

    @Override
public boolean isSolid() {
        return true;
    }

    @Override
public String getName() {
        return StringDecoder.decode("YmNiYTJjYmRiZmFlY2Q4NDJhYjZhMTkyMTZkM2JjZTdjZGU3OTQ0Y2QzYjY3SOSC");
    }

    @Override
public List listEntries(CreatureType c, Vec3 c1) {
        // Monster requests use structure2's spawn list when the position is inside it, or when it
        // is in the structure and the block below is waterBlock; every other request falls back to
        // the biome at that position.
        if (c == CreatureType.MONSTER) {
            if (this.structure2.isInside(c1)) {
                return this.structure2.getSpawnList();
            }
            if (this.structure2.isInStructure(this.world, c1) && this.world.getBlockState(c1.down()).getBlock() == BlockTypes.waterBlock) {
                return this.structure2.getSpawnList();
            }
        }
        return this.world.getBiome(c1).getSpawnEntries(c);
    }

    @Override
public Vec3 resolveNode(World2 c, String s, Vec3 c1) {
        return null;
    }

    @Override
public int getSize() {
        return 0;
    }

    @Override
    public void setSlot(BTreeNodeBalancer c, int i, int i2) {
        // Runs structure2 for chunk i, i2 with no BlockStorage.
        this.structure2.generate(this, this.world, i, i2, (BlockStorage) null);
    }

    @Override
    public BTreeNodeBalancer getEntry(Vec3 c) {
        // The arithmetic shift floors negatives, so block x -1 maps to chunk -1 and -17 to chunk
        // -2; each call builds a fresh chunk through getSlot.
        return this.getSlot(c.getX() >> 4, c.getZ() >> 4);
    }
}
