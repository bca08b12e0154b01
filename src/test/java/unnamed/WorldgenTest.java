/*
 * Tests world generation one piece at a time: seeded noise, single features run in a fresh World2
 * on a few hand-placed blocks, biome rules called directly, and whole chunks from the overworld,
 * flat, nether, end and grid generators. Most tests run one generate, decorate or buildColumn call
 * with a fixed-seed Random and then read the blocks back. The helpers overworld, flatWorld,
 * decorated and stoneWorld set worlds up, and reading a block loads its chunk. Several tests
 * depend on a chunk being decorated only once its +x, +z and diagonal neighbours are loaded. The
 * server tests save world info into a temporary directory before ServerThread loads its worlds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import org.junit.jupiter.api.Test;

class WorldgenTest {
	@Test
	void octaveNoiseIsRepeatableForASeedAndBounded() {
		// Samples a 5 by 9 by 5 grid, 225 values, from 10, 0, -7 with scales 0.7, 0.3 and 0.7.
		// Passing null lets the call allocate its own array, while b hands in a 225-long array;
		// both must give the same values.
		double[] a = new OctaveNoise(new Random(42L), 4).sampleNoise3D(null, 10, 0, -7, 5, 9, 5, 0.7, 0.3, 0.7);
		double[] b = new OctaveNoise(new Random(42L), 4).sampleNoise3D(new double[225], 10, 0, -7, 5, 9, 5, 0.7, 0.3, 0.7);
		// Seed 43 instead of 42 must change at least one of the 225 values.
		double[] c = new OctaveNoise(new Random(43L), 4).sampleNoise3D(null, 10, 0, -7, 5, 9, 5, 0.7, 0.3, 0.7);
		assertArrayEquals(a, b);
		assertFalse(java.util.Arrays.equals(a, c));
		// varies rules out a constant output, which would pass the bound check on its own.
		boolean varies = false;
		for (double v : a) {
			// four octaves of amplitude 1, 2, 4, 8, each within about [-1, 1]
			assertTrue(Math.abs(v) < 16.0, "value " + v);
			varies |= v != a[0];
		}
		assertTrue(varies);
	}

	@Test
	void simplexOctavesAreRepeatableAndBounded() {
		// Two instances built from seed 5 and the count 3 must agree at all 50 points, and every
		// value must stay within 7.
		NeuralNetwork n = new NeuralNetwork(new Random(5L), 3);
		NeuralNetwork m = new NeuralNetwork(new Random(5L), 3);
		for (int i = 0; i < 50; i++) {
			double v = n.evaluate(i * 1.3, -i * 0.7);
			assertEquals(v, m.evaluate(i * 1.3, -i * 0.7));
			assertTrue(Math.abs(v) <= 7.0);
		}
	}

	@Test
	void diskFeatureSettlesOnWaterAndFillsAroundIt() {
		// Water at y 64 gives the feature a level to settle on. Lava at y 62 lies below the filled
		// layers, so it must survive.
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(3, 64, 3), Blocks.WATER.getDefaultState());
		world.setBlockState(new Vec3(3, 62, 3), Blocks.LAVA.getDefaultState());
		// Starting at y 70 above the water, the feature must report success. The three following
		// asserts each sample one of the filled layers 64, 65 and 63, offset in x or z.
		assertTrue(new BlobFeature3(4).generate(world, new Random(1L), new Vec3(3, 70, 3)));
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(3, 64, 3)).getBlock());
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(4, 65, 3)).getBlock());
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(3, 63, 4)).getBlock());
		// only the three layers around the water level are filled
		assertEquals(Blocks.LAVA, world.getBlockState(new Vec3(3, 62, 3)).getBlock());
		assertTrue(world.isAir(new Vec3(3, 66, 3)));
		// no water below the column: nothing is placed
		assertFalse(new BlobFeature3(4).generate(world, new Random(1L), new Vec3(40, 70, 40)));
	}

	/**
	 * Chunks of this world are generated on demand by ChunkGenerator2 for the given seed whenever
	 * a block is read.
	 */
	private static World2 overworld(long seed) {
		World2 world = new World2(null, false);
		world.setGenerator(seed, Listener2.DEFAULT, "", new ChunkGenerator2(world, seed, true, null));
		return world;
	}

	/** The ground of 16 columns: the first block below air and water. */
	private static int[] ground(World2 world) {
		// Column i is at x i * 37 and z i * 23, so the 16 samples run diagonally from 0, 0 to 555,
		// 345 across many chunks. Each walks down from y 255 past air and water, and a column with
		// nothing else records 0.
		int[] heights = new int[16];
		for (int i = 0; i < 16; i++) {
			int y = 255;
			while (y > 0 && (world.isAir(new Vec3(i * 37, y, i * 23)) || world.getBlockState(new Vec3(i * 37, y, i * 23)).getBlock() == Blocks.WATER)) {
				y--;
			}
			heights[i] = y;
		}
		return heights;
	}

	@Test
	void overworldGeneratorGivesRepeatableTerrainWithASurface() {
		World2 world = overworld(7L);
		int[] a = ground(world);
		// Three separate worlds show that terrain depends only on the seed. Seed 7 twice gives the
		// same 16 heights, and seed 8 changes at least one of them.
		assertArrayEquals(a, ground(overworld(7L)));
		assertFalse(java.util.Arrays.equals(a, ground(overworld(8L))));
		int grass = 0;
		for (int i = 0; i < 16; i++) {
			// A ground between 21 and 199 rules out an empty column and one filled to the top.
			assertTrue(a[i] > 20 && a[i] < 200, "surface at " + a[i]);
			// grass over filler over stone, unless a ravine cut the column open
			if (world.getBlockState(new Vec3(i * 37, a[i], i * 23)).getBlock() == Blocks.GRASS) {
				grass++;
				assertEquals(Blocks.DIRT, world.getBlockState(new Vec3(i * 37, a[i] - 1, i * 23)).getBlock());
				// Eight blocks below a grass surface the column has reached stone.
				assertEquals(Blocks.STONE, world.getBlockState(new Vec3(i * 37, a[i] - 8, i * 23)).getBlock());
			}
		}
		// At least one sampled column must show grass, or the layering checks above never ran.
		assertTrue(grass > 0);
	}

	@Test
	void boulderFeatureSettlesOnStoneOrFindsNoGround() {
		World2 world = new World2(null, false);
		// The single stone block at 8, 64, 8 is the only ground. The feature dropped from y 70
		// rests on it, puts gravel right above at 65 and leaves 68 open.
		world.setBlockState(new Vec3(8, 64, 8), Blocks.STONE.getDefaultState());
		assertTrue(new BlobFeature2(Blocks.GRAVEL, 0).generate(world, new Random(3L), new Vec3(8, 70, 8)));
		assertEquals(Blocks.GRAVEL, world.getBlockState(new Vec3(8, 65, 8)).getBlock());
		assertTrue(world.isAir(new Vec3(8, 68, 8)));
		// At 40, 70, 40 there is no block underneath at all, so the same call finds no ground and
		// returns false.
		assertFalse(new BlobFeature2(Blocks.GRAVEL, 0).generate(world, new Random(3L), new Vec3(40, 70, 40)));
	}

	@Test
	void netherGlowstoneHangsFromStoneAboveAndGrowsDownIntoAir() {
		World2 world = new World2(null, false);
		// Lays a 32 by 32 stone sheet at y 80. i & 31 is x and i >> 5 is z.
		for (int i = 0; i < 32 * 32; i++) {
			world.setBlockState(new Vec3(i & 31, 80, i >> 5), Blocks.STONE.getDefaultState());
		}
		// stone below and air above is no ceiling
		assertFalse(new ClusterGenerator().generate(world, new Random(2L), new Vec3(16, 81, 16)));
		// y 79 is directly under the sheet, so the start has stone overhead and the cluster can
		// hang from it.
		assertTrue(new ClusterGenerator().generate(world, new Random(2L), new Vec3(16, 79, 16)));
		int grown = 0;
		// Counts glowstone in the 32 by 32 by 16 box from y 66 up to 81. i & 31 is x, i >> 5 & 31
		// is z, and i >> 10 is added to 66, so i = 1057 is x 1, y 67, z 1.
		for (int i = 0; i < 32 * 32 * 16; i++) {
			grown += world.getBlockState(new Vec3(i & 31, 66 + (i >> 10), i >> 5 & 31)).getBlock() == Blocks.GLOWSTONE ? 1 : 0;
		}
		assertTrue(grown > 1);
		// Growth leaves the stone right above the start in place.
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(16, 80, 16)).getBlock());
	}

	@Test
	void worldDecoratesAChunkOnceItsPlusXAndPlusZNeighboursExist() {
		World2 world = overworld(11L);
		// Chunks 1, 0 and 0, 1 are loaded, but the diagonal 1, 1 is still missing, so 0, 0 must
		// not be decorated yet.
		BTreeNodeBalancer corner = world.getChunk(0, 0);
		world.getChunk(1, 0);
		world.getChunk(0, 1);
		assertFalse(corner.isPopulated());
		// Loading the diagonal chunk completes the three neighbours, and only then is chunk 0, 0
		// decorated.
		world.getChunk(1, 1);
		assertTrue(corner.isPopulated());
		// the other three still miss their own +x or +z neighbours
		assertFalse(world.getChunk(1, 0).isPopulated());
		assertFalse(world.getChunk(1, 1).isPopulated());
	}

	@Test
	void treeGrowsOnGrassWithTrunkAndCrownAndNeedsRoomAndSoil() {
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(8, 63, 8), Blocks.GRASS.getDefaultState());
		// The tree turns the grass under its start into dirt.
		assertTrue(new TreeGenerator4(false, false).generate(world, new Random(2L), new Vec3(8, 64, 8)));
		assertEquals(Blocks.DIRT, world.getBlockState(new Vec3(8, 63, 8)).getBlock());
		// a trunk of at least 5 logs, then leaves over its top
		int top = 64;
		// top climbs while logs continue and ends on the first other block. That block must be
		// leaves, and the trunk length top - 64 must lie between 5 and 7.
		while (world.getBlockState(new Vec3(8, top, 8)).getBlock() == Blocks.LOG) {
			top++;
		}
		assertTrue(top - 64 >= 5 && top - 64 <= 7, "trunk " + (top - 64));
		assertEquals(Blocks.LEAVES, world.getBlockState(new Vec3(8, top, 8)).getBlock());
		// One block out in x and one below the top, the crown's layer holds leaves too.
		assertEquals(Blocks.LEAVES, world.getBlockState(new Vec3(9, top - 1, 8)).getBlock());
		// stone in the crown's space, or no soil below: no tree
		world.setBlockState(new Vec3(30, 63, 8), Blocks.GRASS.getDefaultState());
		// A single stone at 31, 68, 8 is one block beside the trunk column at x 30 and within the
		// crown's height. That alone makes the tree refuse.
		world.setBlockState(new Vec3(31, 68, 8), Blocks.STONE.getDefaultState());
		assertFalse(new TreeGenerator4(false, false).generate(world, new Random(2L), new Vec3(30, 64, 8)));
		// With stone under the start instead of grass there is no soil, so nothing is placed and
		// 50, 64, 8 stays air.
		world.setBlockState(new Vec3(50, 63, 8), Blocks.STONE.getDefaultState());
		assertFalse(new TreeGenerator4(false, false).generate(world, new Random(2L), new Vec3(50, 64, 8)));
		assertTrue(world.isAir(new Vec3(50, 64, 8)));
	}

	@Test
	void gravelDiskNeedsWaterAndReplacesOnlyDirt() {
		World2 world = new World2(null, false);
		// Water at y 62 sits over dirt at 61, and the neighbour at 9, 61, 8 is stone. The disk
		// centred on the water turns the dirt to gravel and keeps the stone and the water.
		world.setBlockState(new Vec3(8, 62, 8), Blocks.WATER.getDefaultState());
		world.setBlockState(new Vec3(8, 61, 8), Blocks.DIRT.getDefaultState());
		world.setBlockState(new Vec3(9, 61, 8), Blocks.STONE.getDefaultState());
		assertTrue(new DiskFeature(4).generate(world, new Random(4L), new Vec3(8, 62, 8)));
		assertEquals(Blocks.GRAVEL, world.getBlockState(new Vec3(8, 61, 8)).getBlock());
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(9, 61, 8)).getBlock());
		assertEquals(Blocks.WATER, world.getBlockState(new Vec3(8, 62, 8)).getBlock());
		// Started one lower at 61, where there is dirt and no water, the disk returns false.
		assertFalse(new DiskFeature(4).generate(world, new Random(4L), new Vec3(8, 61, 8)));
	}

	@Test
	void caveCarverOpensAirInStoneButNotAtTheBottom() {
		World2 world = new World2(null, false);
		// The world gets seed 3 but no chunk generator, so the only blocks come from the carver
		// run on the storage below.
		world.setGenerator(3L, Listener2.DEFAULT, "", null);
		int carved = 0;
		// Up to 8 chunks along x are tried, stopping at the first with any carved air, because a
		// single chunk may have no cave.
		for (int chunk = 0; chunk < 8 && carved == 0; chunk++) {
			BlockStorage storage = new BlockStorage();
			// A BlockStorage takes indices 0 to 65535, and every one of them is filled with stone
			// first.
			for (int i = 0; i < 65536; i++) {
				storage.setState(i, Blocks.STONE.getDefaultState());
			}
			// The carver is given a null first argument, the world, chunk x = chunk, chunk z = 0,
			// and the storage to cut into.
			new TreeFeature6().generate(null, world, chunk, 0, storage);
			for (int i = 0; i < 65536; i++) {
				if (storage.getState(i).getBlock() == Blocks.AIR) {
					carved++;
					// The test reads the height as the low 8 bits of the index, so i = 300 is y
					// 44. Carved air must lie between y 1 and 119, never on the bottom layer.
					assertTrue((i & 255) >= 1 && (i & 255) < 120, "carved at y " + (i & 255));
				}
			}
		}
		assertTrue(carved > 0);
	}

	@Test
	void serverTakesSeedAndWorldTypeFromTheSavedWorldInfo(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
		StateSnapshot info = new StateSnapshot();
		info.setSeed(1234L);
		info.setGeneratorName(Listener2.AMPLIFIED.getName());
		// Seed 1234 and the AMPLIFIED generator name are saved into the temporary directory before
		// the server exists. loadAllWorlds must read them back into its first world.
		new EntryHandle(dir).saveData(info);
		ServerThread server = new ServerThread(dir, "w");
		server.loadAllWorlds();
		assertEquals(1234L, server.worlds[0].getSeed());
		assertEquals(Listener2.AMPLIFIED, server.worlds[0].getGeneratorType());
	}

	/** A world of stone up to y 63, with the given block on top of it at y 64. */
	private static World2 stoneWorld(Box top) {
		// The anonymous Sampler builds every requested chunk the same way. Index bits i & 255 give
		// y: below 64 is stone, 64 is the given block, and above is air. generateHeightMap runs
		// after the blocks are filled, so the height map reflects them. save, saveExtra, tick and
		// flush do nothing, so nothing is written anywhere.
		return new World2(new Sampler() {
			public BTreeNodeBalancer load(World2 world, int x, int z) {
				BlockStorage storage = new BlockStorage();
				for (int i = 0; i < 65536; i++) {
					int y = i & 255;
					storage.setState(i, y < 64 ? Blocks.STONE.getDefaultState() : y == 64 ? top.getDefaultState() : Blocks.AIR.getDefaultState());
				}
				BTreeNodeBalancer chunk = new BTreeNodeBalancer(world, storage, x, z);
				chunk.generateHeightMap();
				return chunk;
			}
			public void save(World2 world, BTreeNodeBalancer node) {}
			public void saveExtra(World2 world, BTreeNodeBalancer node) {}
			public void tick() {}
			public void flush() {}
		}, false);
	}

	@Test
	void lakeSinksIntoGroundButNeverTouchesOtherLiquid() {
		World2 world = stoneWorld(Blocks.AIR);
		// Over open air on stone that ends at y 63, the pool has to sink into the stone: every
		// water block must lie between y 60 and 63.
		assertTrue(new BlockStateFeature(Blocks.WATER).generate(world, new Random(6L), new Vec3(8, 100, 8)));
		int water = 0;
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 55; y < 70; y++) {
					if (world.getBlockState(new Vec3(x, y, z)).getBlock() == Blocks.WATER) {
						water++;
						assertTrue(y <= 63 && y >= 60, "water at y " + y);
					}
				}
			}
		}
		assertTrue(water > 0);
		// ground covered by water already: the pool would touch it, so none is made
		World2 flooded = stoneWorld(Blocks.WATER);
		assertFalse(new BlockStateFeature(Blocks.LAVA).generate(flooded, new Random(6L), new Vec3(8, 100, 8)));
		// The stone at 8, 62, 8 under the water layer is still stone, so the refused pool dug
		// nothing.
		assertEquals(Blocks.STONE, flooded.getBlockState(new Vec3(8, 62, 8)).getBlock());
	}

	@Test
	void debugGeneratorLaysEveryBlockStateOnAGridOverAFloor() {
		World2 world = new World2(null, false);
		// Built with only the world, this ChunkGenerator lays Blocks.DEFAULT at y 60, even at
		// negative x.
		world.setGenerator(0L, Listener2.SINGLE_BIOME, "", new ChunkGenerator(world));
		assertEquals(Blocks.DEFAULT, world.getBlockState(new Vec3(-5, 60, 7)).getBlock());
		// odd positive x and z hold one state each at y 70, the gaps between them stay air
		assertEquals(ChunkGenerator.getNode(1, 1), world.getBlockState(new Vec3(1, 70, 1)));
		assertNotNull(world.getBlockState(new Vec3(3, 70, 1)));
		assertNotEquals(world.getBlockState(new Vec3(1, 70, 3)), world.getBlockState(new Vec3(3, 70, 1)));
		assertTrue(world.isAir(new Vec3(2, 70, 1)));
		assertTrue(world.isAir(new Vec3(-1, 70, -1)));
		// getNode gives null for an even x and for 9999, 9999, and positions that get null stay
		// air.
		assertNull(ChunkGenerator.getNode(2, 1));
		assertNull(ChunkGenerator.getNode(9999, 9999));
	}

	@Test
	void oceansAndRiversAreBiomeKindsOfTheirOwnForTheLayersAndSpawnNoCreatures() {
		// LcgRandomSource.matches groups ocean with deep ocean and river with icy river, but keeps
		// ocean apart from plains and river apart from ocean.
		assertTrue(LcgRandomSource.matches(Biome.OCEAN.biomeId, Biome.DEEP_OCEAN.biomeId));
		assertTrue(LcgRandomSource.matches(Biome.RIVER.biomeId, Biome.ICY_RIVER.biomeId));
		assertFalse(LcgRandomSource.matches(Biome.OCEAN.biomeId, Biome.PLAINS.biomeId));
		assertFalse(LcgRandomSource.matches(Biome.RIVER.biomeId, Biome.OCEAN.biomeId));
		assertEquals(Bounds2.WILDCARD, Biome.ICY_OCEAN.getCategory());
		assertTrue(Biome.RIVER.getSpawnEntries(CreatureType.CREATURE).isEmpty());
	}

	@Test
	void rareFormWrapsItsBiomeHigherAndRougherAndKeepsItsKind() {
		// The rainforest id plus 128 looks up its rare form. It is a WeightedGenerator whose base
		// height is 0.1 higher and whose variation is 0.2 higher than the rainforest's.
		Biome rare = Biome.getBiome(Biome.RAINFOREST.biomeId + 128);
		assertTrue(rare instanceof WeightedGenerator);
		assertEquals(Biome.RAINFOREST.baseHeight + 0.1F, rare.baseHeight, 1e-6);
		assertEquals(Biome.RAINFOREST.heightVariation + 0.2F, rare.heightVariation, 1e-6);
		// the layers take it for a rainforest, and it grows the rainforest's trees
		assertTrue(rare.isSameClass(Biome.RAINFOREST) && Biome.RAINFOREST.isSameClass(rare));
		assertFalse(rare.isSameClass(Biome.PLAINS));
		// Two Randoms from seed 9 make the conifer forest and its rare form return the very same
		// tree object, checked by identity.
		assertSame(Biome.CONIFER_FOREST.pickTree(new Random(9L)), Biome.getBiome(Biome.CONIFER_FOREST.biomeId + 128).pickTree(new Random(9L)));
	}

	@Test
	void biomeTintsAverageOverTheNineColumnsAround() {
		World2 world = overworld(5L);
		Vec3 pos = new Vec3(100, 64, -40);
		int r = 0;
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				// r sums the byte at bits 16 to 23 of score(pos) over the 3 by 3 columns around
				// pos. Integer division by 9 must equal the same byte of averageSecondaryColor, so
				// a sum of 1000 averages to 111.
				r += world.getBiome(pos.add(dx, 0, dz)).score(pos) >> 16 & 255;
			}
		}
		assertEquals(r / 9, ColorAverager.averageSecondaryColor(world, pos) >> 16 & 255);
		// the wetter and warmer, the greener
		assertTrue((Biome.RAINFOREST.score(pos) >> 8 & 255) > (Biome.DESERT.score(pos) >> 8 & 255));
		// The tertiary average is plain white at this position.
		assertEquals(0xFFFFFF, ColorAverager.averageTertiaryColor(world, pos));
	}

	@Test
	void bentTreeLeansItsTrunkAndCrownsItsTopInGrasslands() {
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(8, 63, 8), Blocks.GRASS.getDefaultState());
		assertTrue(new TreeFeature4(false).generate(world, new Random(3L), new Vec3(8, 64, 8)));
		assertEquals(Blocks.DIRT, world.getBlockState(new Vec3(8, 63, 8)).getBlock());
		int logs = 0;
		Vec3 top = null;
		// The 11 by 11 by 11 box around the start is searched, because a leaning trunk leaves
		// column 8, 8. top keeps the highest log found.
		for (Vec3 p : Vec3.spanRange(new Vec3(3, 64, 3), new Vec3(13, 74, 13))) {
			if (world.getBlockState(p).getBlock() == Blocks.LOG) {
				logs++;
				top = top == null || p.getY() > top.getY() ? p : top;
			}
		}
		assertTrue(logs >= 5, "logs " + logs);
		// leaves over the highest log, and the seven-wide layer around it
		assertEquals(Blocks.LEAVES, world.getBlockState(top.up()).getBlock());
		// Three blocks out in x at the top log's height there are leaves, while the corner three
		// out in both x and z is air.
		assertEquals(Blocks.LEAVES, world.getBlockState(top.add(3, 0, 0)).getBlock());
		assertTrue(world.isAir(top.add(3, 0, 3)));
		int bent = 0;
		// Over 40 seeds the grassland picks this tree more than 20 times but not every time.
		for (int i = 0; i < 40; i++) {
			bent += Biome.GRASSLAND.pickTree(new Random(i)) instanceof TreeFeature4 ? 1 : 0;
		}
		assertTrue(bent > 20 && bent < 40, "bent " + bent);
		world.setBlockState(new Vec3(40, 63, 8), Blocks.STONE.getDefaultState());
		// With stone under the start, the bent tree refuses like the others.
		assertFalse(new TreeFeature4(false).generate(world, new Random(3L), new Vec3(40, 64, 8)));
	}

	@Test
	void thickTreeStandsOnATwoByTwoTrunkInDenseForests() {
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(8, 63, 8), Blocks.GRASS.getDefaultState());
		assertTrue(new BigTreeGenerator2(false).generate(world, new Random(4L), new Vec3(8, 64, 8)));
		// All four trunk columns, 8 to 9 by 8 to 9, hold a log at 64 with dirt below. Only 8, 63,
		// 8 was grass and the others were air, so the tree itself lays dirt under each trunk
		// column.
		for (Vec3 p : new Vec3[] {new Vec3(8, 64, 8), new Vec3(9, 64, 8), new Vec3(8, 64, 9), new Vec3(9, 64, 9)}) {
			assertEquals(Blocks.LOG, world.getBlockState(p).getBlock());
			assertEquals(Blocks.DIRT, world.getBlockState(p.down()).getBlock());
		}
		int leaves = 0;
		for (Vec3 p : Vec3.spanRange(new Vec3(2, 66, 2), new Vec3(15, 74, 15))) {
			leaves += world.getBlockState(p).getBlock() == Blocks.LEAVES ? 1 : 0;
		}
		assertTrue(leaves > 20, "leaves " + leaves);
		// At least one of seeds 1 and 2 must make the dense forest pick the thick tree.
		assertTrue(Biome.DENSE_FOREST.pickTree(new Random(1L)) instanceof BigTreeGenerator2 || Biome.DENSE_FOREST.pickTree(new Random(2L)) instanceof BigTreeGenerator2);
		world.setBlockState(new Vec3(40, 63, 8), Blocks.STONE.getDefaultState());
		assertFalse(new BigTreeGenerator2(false).generate(world, new Random(4L), new Vec3(40, 64, 8)));
	}

	@Test
	void flatWorldIsTheDefaultLayersOverOneBiomeWhenTheServerOpensIt(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
		StateSnapshot info = new StateSnapshot();
		// Saving only the FLAT generator name is enough for the server's first world to be flat
		// and to report plains, even far from the origin.
		info.setGeneratorName(Listener2.FLAT.getName());
		new EntryHandle(dir).saveData(info);
		ServerThread server = new ServerThread(dir, "w");
		server.loadAllWorlds();
		assertEquals(Listener2.FLAT, server.worlds[0].getGeneratorType());
		assertEquals(Biome.PLAINS, server.worlds[0].getBiome(new Vec3(5000, 64, -3000)));
		World2 world = new World2(null, false);
		// With an empty layer string the provider uses the default layers: Blocks.DEFAULT at y 0,
		// dirt at 1 and 2, grass at 3, and air at 4. These are checked in two columns of different
		// chunks.
		world.setGenerator(7L, Listener2.FLAT, "", new StructureChunkProvider(world, 7L, true, ""));
		for (Vec3 pos : new Vec3[] {new Vec3(3, 0, 3), new Vec3(-20, 0, 40)}) {
			assertEquals(Blocks.DEFAULT, world.getBlockState(pos).getBlock());
			assertEquals(Blocks.DIRT, world.getBlockState(pos.up(1)).getBlock());
			assertEquals(Blocks.DIRT, world.getBlockState(pos.up(2)).getBlock());
			assertEquals(Blocks.GRASS, world.getBlockState(pos.up(3)).getBlock());
			assertTrue(world.isAir(pos.up(4)));
		}
	}

	@Test
	void flatLayersStringStacksItsPartsClipsCountsAndFallsBackWhenUnreadable() {
		String part = StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC");
		String times = StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC");
		World2 world = new World2(null, false);
		// hard stone, three dirt, grass: each part starts where the counts before it end
		BTreeNodeBalancer chunk = new StructureChunkProvider(world, 0L, false, "39" + part + "3" + times + "3" + part + "2").getSlot(0, 0);
		assertEquals(Blocks.HARD_STONE, chunk.getBlockState(new Vec3(0, 0, 0)).getBlock());
		assertEquals(Blocks.DIRT, chunk.getBlockState(new Vec3(0, 3, 0)).getBlock());
		assertEquals(Blocks.GRASS, chunk.getBlockState(new Vec3(0, 4, 0)).getBlock());
		assertEquals(Blocks.AIR, chunk.getBlockState(new Vec3(0, 5, 0)).getBlock());
		// counts past the top are cut at 256 layers
		PartLayout tall = PartLayout.parse("250" + times + "3" + part + "10" + times + "2");
		// The second part starts at layer 250, so its count is cut to 6 and it ends at 256,
		// whatever count it asked for.
		assertEquals(6, ((TextNode) tall.getParts().get(1)).getCount());
		assertEquals(250, ((TextNode) tall.getParts().get(1)).getIndex());
		// one unreadable part: the default layers, not a partial list
		PartLayout bad = PartLayout.parse("3" + part + "x" + times + "2");
		// The 3 parts with grass last match the default column the flat test above found: the
		// bottom block, dirt and grass.
		assertEquals(3, bad.getParts().size());
		assertEquals(Blocks.GRASS, ((TextNode) bad.getParts().get(2)).getState().getBlock());
		// from format 1 on, the section after the layers names the world's one biome
		String section = StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC");
		// No chunk generator is passed here. The biome id appended at the end of the generator
		// string sets the world's biome, which is checked far from the origin.
		world.setGenerator(0L, Listener2.FLAT, "1" + section + "2" + section + Biome.DESERT.biomeId, null);
		assertEquals(Biome.DESERT, world.getBiome(new Vec3(-700, 64, 300)));
	}

	/** A start in one chunk of five, as the seeded random picks them: one stone wall 12 long. */
	static class WallStart extends SpacePartition {
		public WallStart() {}
		WallStart(int chunkX, int chunkZ) {
			super(chunkX, chunkZ);
			// The wall starts 20 blocks into the start's chunk in x and 8 in z. For chunk 0 it
			// runs from x 20 to 31, so it lies wholly in the next chunk.
			this.children.add(new Wall(chunkX * 16 + 20, chunkZ * 16 + 8));
			this.reset();
		}
	}

	static class Wall extends AbstractBoxFiller {
		public Wall() {}
		Wall(int x, int z) {
			super(0);
			// The box spans 12 blocks in x (x to x + 11), y 4 to 6, and a single z.
			this.boundingBox = new BoundingBox2(x, 4, z, x + 11, 6, z);
		}
		public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
			// The box passed in by the caller limits each call to part of the 12 by 3 wall. The
			// test expects local y 0 to 2 to land at world y 4 to 6, as its stone checks at y 5
			// and 6 show.
			this.fillWithBlocks(world, box, 0, 0, 0, 11, 2, 0, Blocks.STONE.getDefaultState(), Blocks.STONE.getDefaultState(), false);
			return true;
		}
	}

	static class WallGenerator extends StructureGenerator4 {
		public String getStructureName() { return "walls"; }
		/**
		 * nextInt(5) == 0 accepts one draw in five.
		 */
		protected boolean canSpawnStructureAtCoords(int x, int z) { return this.random.nextInt(5) == 0; }
		protected SpacePartition createStart(int x, int z) { return new WallStart(x, z); }
	}

	private static World2 flatWorld(long seed) {
		World2 world = new World2(null, false);
		// A flat world built from the default layer string, with StructureChunkProvider given
		// false.
		world.setGenerator(seed, Listener2.FLAT, "", new StructureChunkProvider(world, seed, false, ""));
		return world;
	}

	@Test
	void villageStartPlacesTheHouseKindsAHouseStandsOnTheGroundAndASavedFieldKeepsItsCrops() {
		World2 world = flatWorld(5L);
		java.util.Set kinds = new java.util.HashSet();
		for (int i = 0; i < 4; i++) {
			// Pieces from four starts, seeds 0 to 3, are collected by class. At least one of the
			// house kinds listed below must appear.
			for (Object piece : new MazeStructure(world, new Random(i), 4 * i, 0, 0).getChildren()) kinds.add(piece.getClass());
		}
		assertTrue(kinds.contains(VillageHouse.class) || kinds.contains(GridRoomPiece2.class) || kinds.contains(StructureRoomPiece2.class) || kinds.contains(FieldPiece.class) || kinds.contains(RoomPiece6.class), kinds.toString());

		world = new World2(null, false);
		// createProvider(0) gives this world the provider whose getAverageGroundLevel sets the
		// house's floor below.
		world.setProvider(DimensionProvider2.createProvider(0));
		world.setGenerator(5L, Listener2.FLAT, "", new StructureChunkProvider(world, 5L, false, ""));
		GridRoomPiece2 house = GridRoomPiece2.create(null, new java.util.ArrayList(), new Random(1L), 0, 64, 0, Direction.SOUTH, 1);
		house.link();
		BoundingBox2 all = new BoundingBox2(-32, 0, -32, 32, 255, 32);
		// ground is the higher of the top solid or liquid block at 0, 0 and the provider's average
		// ground level. The house was created at y 64, yet its floor must end up at this value.
		int ground = Math.max(world.getTopSolidOrLiquidBlock(new Vec3(0, 64, 0)).getY(), world.provider.getAverageGroundLevel());
		// isValidLocation builds the house here: afterwards the floor corner is cobblestone. The
		// box covers the whole area, so nothing is clipped.
		assertTrue(house.isValidLocation(world, new Random(1L), all));
		BoundingBox2 box = house.getBoundingBox();
		// the floor lies on the ground, not raised on a column of its height
		assertEquals(ground, box.minY);
		assertEquals(Blocks.COBBLESTONE, world.getBlockState(new Vec3(box.minX, box.minY, box.minZ)).getBlock());
		assertTrue(world.isAir(new Vec3(box.minX + 1, box.minY + 1, box.minZ + 1)));

		// a saved field comes back with its crops
		FieldPiece field = FieldPiece.create(null, new java.util.ArrayList(), new Random(2L), 10, 64, 10, Direction.NORTH, 1);
		field.link();
		field.isValidLocation(world, new Random(2L), all);
		// Local position 1, 1 of the field, turned into world coordinates by the piece's offset
		// methods, must hold wheat or potatoes.
		Vec3 crop = new Vec3(field.getXWithOffset(1, 1), field.getYWithOffset(1), field.getZWithOffset(1, 1));
		Box grown = world.getBlockState(crop).getBlock();
		assertTrue(grown == Blocks.WHEAT || grown == Blocks.POTATOES, String.valueOf(grown));
		// The crop is cleared with flag 2. The piece is then rebuilt from its saved tag through
		// NameRegistry2.createSecondary, and building it again must put back the same crop kind.
		world.setBlockState(crop, Blocks.AIR.defaultState(), 2);
		AbstractBoxFiller back = NameRegistry2.createSecondary(field.createTag(), world);
		assertSame(FieldPiece.class, back.getClass());
		back.collidesWith(world, new Random(2L), all);
		assertSame(grown, world.getBlockState(crop).getBlock());
	}

	@Test
	void structureStartsFollowTheSeedAndAreBuiltOneChunkAreaAtATime() {
		World2 world = flatWorld(3L);
		WallGenerator walls = new WallGenerator();
		// Each generator looks at chunk 0, 0 of its own world. The chunks it records as starts
		// must match for seed 3 and differ for seed 4.
		walls.generate(null, world, 0, 0, null);
		WallGenerator same = new WallGenerator();
		same.generate(null, flatWorld(3L), 0, 0, null);
		WallGenerator other = new WallGenerator();
		other.generate(null, flatWorld(4L), 0, 0, null);
		assertFalse(walls.starts.isEmpty());
		assertEquals(walls.starts.keySet(), same.starts.keySet());
		assertNotEquals(walls.starts.keySet(), other.starts.keySet());
		// After generate, the world holds data saved under the structure's name, walls.
		assertNotNull(world.loadData(BufferedNode.class, "walls"));

		SpacePartition start = (SpacePartition) walls.starts.values().iterator().next();
		// The asserts use getGenDepth and getGroundLevel as the start's chunk x and z. The wall
		// sits at chunk x * 16 + 20 and chunk z * 16 + 8.
		int x = start.getGenDepth() * 16;
		int z = start.getGroundLevel() * 16 + 8;
		// the chunk's area (its blocks 8 to 23) gets the wall's first part, the next chunk's the rest
		assertTrue(walls.generateStructures(world, new Random(1L), new IntPair(start.getGenDepth(), start.getGroundLevel())));
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(x + 23, 5, z)).getBlock());
		assertTrue(world.isAir(new Vec3(x + 24, 5, z)));
		// The next chunk's area, 24 to 39, finishes the wall up to 31. isInsideStructure holds on
		// the wall's own z line but not one block off it.
		walls.generateStructures(world, new Random(1L), new IntPair(start.getGenDepth() + 1, start.getGroundLevel()));
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(x + 31, 6, z)).getBlock());
		assertTrue(walls.isInsideStructure(new Vec3(x + 25, 5, z)));
		assertFalse(walls.isInsideStructure(new Vec3(x + 25, 5, z + 1)));
	}

	@Test
	void serverMakesTheThreeDimensionsAndTheNetherAndEndGeneratorsFillTheirChunks(@org.junit.jupiter.api.io.TempDir java.io.File dir) {
		ServerThread server = new ServerThread(dir, "w");
		server.loadAllWorlds();
		// loadAllWorlds creates three worlds. Index 1 has a BiomeSettings provider, no sky and the
		// underworld biome, and index 2 has a Predator provider.
		assertTrue(server.worlds[1].getProvider() instanceof BiomeSettings);
		assertTrue(server.worlds[2].getProvider() instanceof Predator);
		assertTrue(server.worlds[1].hasNoSky());
		assertFalse(server.worlds[0].hasNoSky());
		assertEquals(Biome.UNDERWORLD, server.worlds[1].getBiome(new Vec3(300, 64, -70)));

		World2 nether = new World2(null, false);
		nether.setGenerator(5L, Listener2.DEFAULT, "", null);
		// The generator is set with null and the nether provider is set afterwards, before any
		// block is read. The chunks read next come out with a hard stone floor and roof.
		nether.setProvider(DimensionProvider2.createProvider(-1));
		int lava = 0, stone = 0;
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				// a floor and a roof the whole chunk over
				assertEquals(Blocks.HARD_STONE, nether.getBlockState(new Vec3(x, 0, z)).getBlock());
				assertEquals(Blocks.HARD_STONE, nether.getBlockState(new Vec3(x, 127, z)).getBlock());
				assertTrue(nether.isAir(new Vec3(x, 128, z)));
				// Rows 1 to 31 of each column are tallied for lava and stone, and both must appear
				// somewhere.
				for (int y = 1; y < 32; y++) {
					Box low = nether.getBlockState(new Vec3(x, y, z)).getBlock();
					lava += low == Blocks.LAVA ? 1 : 0;
					stone += low == Blocks.STONE ? 1 : 0;
				}
				// nothing below the liquid level is left open
				assertFalse(nether.isAir(new Vec3(x, 20, z)));
			}
		}
		assertTrue(lava > 0 && stone > 0);
		// decorated once its neighbours exist: ore veins in the stone of the area decorated
		nether.getBlockState(new Vec3(16, 0, 0));
		nether.getBlockState(new Vec3(0, 0, 16));
		nether.getBlockState(new Vec3(16, 0, 16));
		int ore = 0;
		for (int i = 0; i < 16 * 16 * 128; i++) {
			// Counts common ore in the 16 by 16 by 128 box from 8, 0, 8. i & 15 is added to x, i
			// >> 4 & 15 to z, and i >> 8 is y, so i = 4369 is 9, 17, 9.
			ore += nether.getBlockState(new Vec3(8 + (i & 15), i >> 8, 8 + (i >> 4 & 15))).getBlock() == Blocks.COMMON_ORE ? 1 : 0;
		}
		assertTrue(ore > 16);
		// the two small mushrooms grow in patches on the floors of the decorated chunks
		for (int i = 0; i < 36; i++) nether.getBlockState(new Vec3(16 * (i % 6), 0, 16 * (i / 6)));
		java.util.Set mushrooms = new java.util.HashSet();
		for (int i = 0; i < 80 * 80 * 128; i++) {
			// Scans the 80 by 80 area from 8, 8 up to y 127. i % 80 is the x offset, i / 80 % 80
			// the z offset and i / 6400 the height.
			Box b = nether.getBlockState(new Vec3(8 + i % 80, i / 6400, 8 + i / 80 % 80)).getBlock();
			if (b == Blocks.MUSHROOM || b == Blocks.MUSHROOM2) mushrooms.add(b);
		}
		assertEquals(2, mushrooms.size());

		World2 end = new World2(null, false);
		end.setGenerator(5L, Listener2.DEFAULT, "", null);
		end.setProvider(DimensionProvider2.createProvider(1));
		Vec3 spawn = end.getProvider().getSpawnPoint();
		boolean land = false;
		// The end's spawn column is searched upward for stone. Either it has land or 0, 60, 0 is
		// solid, and the top of the spawn column at y 127 is open.
		for (int y = 0; y < 128 && !land; y++) {
			land = end.getBlockState(new Vec3(spawn.getX(), y, spawn.getZ())).getBlock() == Blocks.STONE;
		}
		assertTrue(land || !end.isAir(new Vec3(0, 60, 0)));
		assertTrue(end.isAir(new Vec3(spawn.getX(), 127, spawn.getZ())));
	}
	@Test
	void snowyRareFormRaisesSpikesOnGrassAndSnowyPlainsHaveNoCreatures() {
		Biome spikes = Biome.getBiome(Biome.SNOW_FIELDS.biomeId + 128);
		// The snow fields' rare form is a DecorationGenerator that still counts as snowy. The
		// plain snow fields list monsters but no creatures.
		assertTrue(spikes instanceof DecorationGenerator && spikes.isSnowy());
		assertTrue(Biome.SNOW_FIELDS.getSpawnEntries(CreatureType.CREATURE).isEmpty());
		assertFalse(Biome.SNOW_FIELDS.getSpawnEntries(CreatureType.MONSTER).isEmpty());
		World2 world = new World2(null, false);
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				world.setBlockState(new Vec3(x, 63, z), Blocks.GRASS.getDefaultState());
			}
		}
		// Decorating from corner 0, 0 fills the area 8 to 23 that the log count scans. At least
		// three logs must rise from the grass at y 64.
		spikes.decorate(world, new Random(4L), new Vec3(0, 0, 0));
		int logs = 0;
		for (int x = 8; x < 24; ++x) {
			for (int z = 8; z < 24; ++z) {
				logs += world.getBlockState(new Vec3(x, 64, z)).getBlock() == Blocks.LOG ? 1 : 0;
			}
		}
		assertTrue(logs >= 3);
		// a spike needs grass under it
		World2 bare = new World2(null, false);
		bare.setBlockState(new Vec3(8, 63, 8), Blocks.STONE.getDefaultState());
		// TreeGenerator5 returns false with stone under it.
		assertFalse(new TreeGenerator5().generate(bare, new Random(1L), new Vec3(8, 70, 8)));
	}
	@Test
	void shoresAreSandOrStoneAndGrowNoTrees() {
		BlockStorage storage = new BlockStorage();
		for (int y = 0; y < 64; ++y) {
			storage.setState(3, y, 3, Blocks.STONE.getDefaultState());
			storage.setState(5, y, 5, Blocks.STONE.getDefaultState());
		}
		// Both columns are stone up to y 63, and buildColumn gets noise 0.0. The beach tops its
		// column with sand down to at least 61, while the rocky shore leaves stone on top.
		Biome.BEACH.buildColumn(null, new Random(1L), storage, 3, 3, 0.0D);
		Biome.ROCKY_SHORE.buildColumn(null, new Random(1L), storage, 5, 5, 0.0D);
		assertEquals(Blocks.SAND, storage.getState(3, 63, 3).getBlock());
		assertEquals(Blocks.SAND, storage.getState(3, 61, 3).getBlock());
		assertEquals(Blocks.STONE, storage.getState(5, 63, 5).getBlock());
		assertTrue(Biome.SNOWY_SHORE.getSpawnEntries(CreatureType.CREATURE).isEmpty());
		// the rare island keeps monsters away
		assertTrue(Biome.RARE_ISLAND.getSpawnEntries(CreatureType.MONSTER).isEmpty());
		assertFalse(Biome.PLAINS.getSpawnEntries(CreatureType.MONSTER).isEmpty());
		World2 world = new World2(null, false);
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				world.setBlockState(new Vec3(x, 63, z), Blocks.GRASS.getDefaultState());
			}
		}
		// plain biomes get a tree in one chunk of ten; shores never
		for (long seed = 0; seed < 30; ++seed) {
			// Thirty seeds give the beach many chances for a tree, yet every column of the area 8
			// to 23 must stay open at y 64.
			Biome.BEACH.decorate(world, new Random(seed), new Vec3(0, 0, 0));
		}
		for (int x = 8; x < 24; ++x) {
			for (int z = 8; z < 24; ++z) {
				assertTrue(world.isAir(new Vec3(x, 64, z)));
			}
		}
	}
	/** An overworld of one biome with its chunk at 0, 0 decorated. */
	@Test
	void taigasGrowSprucesAndOldConifersTwoByTwoSprucesThatTurnTheGroundAroundToDirt() {
		World2 world = new World2(null, false);
		// A 41 by 21 grass sheet at y 63 lets both trees, at x 30 and x 8, stand on grass.
		for (Vec3 p : Vec3.spanRange(new Vec3(0, 63, 0), new Vec3(40, 63, 20))) {
			world.setBlockState(p, Blocks.GRASS.getDefaultState());
		}
		// The spruce's trunk runs 5 to 8 logs, with leaves on top and in the layer one below, one
		// block out in x.
		assertTrue(new TreeGenerator3(false).generate(world, new Random(3L), new Vec3(30, 64, 8)));
		int top = 64;
		while (world.getBlockState(new Vec3(30, top, 8)).getBlock() == Blocks.LOG) {
			top++;
		}
		assertTrue(top - 64 >= 5 && top - 64 <= 8, "spruce trunk " + (top - 64));
		assertEquals(Blocks.LEAVES, world.getBlockState(new Vec3(30, top, 8)).getBlock());
		assertEquals(Blocks.LEAVES, world.getBlockState(new Vec3(31, top - 1, 8)).getBlock());
		DomeRoomPiece tree = new DomeRoomPiece(false, false);
		assertTrue(tree.generate(world, new Random(5L), new Vec3(8, 64, 8)));
		// The two by two trunk fills 8 to 9 by 8 to 9 at least as high as y 75.
		for (Vec3 p : new Vec3[] {new Vec3(8, 75, 8), new Vec3(9, 75, 8), new Vec3(8, 75, 9), new Vec3(9, 75, 9)}) {
			assertEquals(Blocks.LOG, world.getBlockState(p).getBlock());
		}
		assertEquals(Blocks.GRASS, world.getBlockState(new Vec3(7, 63, 7)).getBlock());
		// postGenerate is a separate step. Before it the grass at 7, 63, 7 is untouched, and after
		// it that block is dirt, while 8, 63, 18, ten blocks off in z, is still grass.
		tree.postGenerate(world, new Random(5L), new Vec3(8, 64, 8));
		assertEquals(Blocks.DIRT, world.getBlockState(new Vec3(7, 63, 7)).getBlock());
		assertEquals(Blocks.GRASS, world.getBlockState(new Vec3(8, 63, 18)).getBlock());
		assertTrue(Biome.CONIFER_FOREST instanceof ForestBiome2 && Biome.OLD_CONIFERS instanceof ForestBiome2);
		boolean dome = false;
		Random random = new Random(1L);
		// One Random feeds both biomes in turn for 20 rounds. Old conifers must pick DomeRoomPiece
		// at least once, and the plain conifer forest never does.
		for (int i = 0; i < 20; ++i) {
			AbstractPlantBlock picked = Biome.OLD_CONIFERS.pickTree(random);
			dome |= picked instanceof DomeRoomPiece;
			assertFalse(Biome.CONIFER_FOREST.pickTree(random) instanceof DomeRoomPiece);
		}
		assertTrue(dome);
	}

	@Test
	void grasslandRareFormIsRougherAndBaresStoneOrDirtByNoiseWithItsOwnGround() {
		Biome rare = Biome.getBiome(Biome.GRASSLAND.biomeId + 128);
		assertTrue(Biome.GRASSLAND instanceof ForestBiome && rare instanceof TreeGenerator2);
		// The rare grassland's height variation is half the grassland's plus 1.2.
		assertEquals(Biome.GRASSLAND.heightVariation * 0.5F + 1.2F, rare.heightVariation, 1.0E-5F);
		BlockStorage storage = new BlockStorage();
		for (int y = 0; y < 64; ++y) {
			for (int x = 0; x < 3; ++x) {
				storage.setState(x, y, 0, Blocks.STONE.getDefaultState());
			}
		}
		// The three columns get noise 2.0, 0.0 and -1.0 and end up topped with bare stone, dirt,
		// and grass over dirt. The noise alone chooses the surface.
		rare.buildColumn(null, new Random(1L), storage, 0, 0, 2.0D);
		rare.buildColumn(null, new Random(1L), storage, 1, 0, 0.0D);
		rare.buildColumn(null, new Random(1L), storage, 2, 0, -1.0D);
		assertEquals(Blocks.STONE, storage.getState(0, 63, 0).getBlock());
		assertEquals(Blocks.DIRT, storage.getState(1, 63, 0).getBlock());
		assertEquals(Blocks.GRASS, storage.getState(2, 63, 0).getBlock());
		assertEquals(Blocks.DIRT, storage.getState(2, 62, 0).getBlock());
	}

	@Test
	void mountainsGrowSprucesAndTheirRareFormLaysGravelOrStoneByNoise() {
		Biome rare = Biome.getBiome(Biome.MOUNTAINS.biomeId + 128);
		assertTrue(Biome.MOUNTAINS instanceof BigTreeFeature2 && rare instanceof BigTreeFeature2);
		assertEquals(Biome.MOUNTAINS.baseHeight, rare.baseHeight, 1.0E-6F);
		BlockStorage storage = new BlockStorage();
		for (int y = 0; y < 64; ++y) {
			for (int x = 0; x < 4; ++x) {
				storage.setState(x, y, 0, Blocks.STONE.getDefaultState());
			}
		}
		// Noise 2.5 gives gravel, 1.5 stone and 0.0 grass in the rare mountains. The plain
		// mountains at 2.5 keep stone, so the gravel comes from the rare form.
		rare.buildColumn(null, new Random(1L), storage, 0, 0, 2.5D);
		rare.buildColumn(null, new Random(1L), storage, 1, 0, 1.5D);
		rare.buildColumn(null, new Random(1L), storage, 2, 0, 0.0D);
		Biome.MOUNTAINS.buildColumn(null, new Random(1L), storage, 3, 0, 2.5D);
		assertEquals(Blocks.GRAVEL, storage.getState(0, 63, 0).getBlock());
		assertEquals(Blocks.STONE, storage.getState(1, 63, 0).getBlock());
		assertEquals(Blocks.GRASS, storage.getState(2, 63, 0).getBlock());
		assertEquals(Blocks.STONE, storage.getState(3, 63, 0).getBlock());
		int spruces = 0;
		Random random = new Random(3L);
		// From one Random, the wooded mountains pick a spruce between 11 and 29 times in 30 draws.
		for (int i = 0; i < 30; ++i) {
			spruces += Biome.WOODED_MOUNTAINS.pickTree(random) instanceof TreeGenerator3 ? 1 : 0;
		}
		assertTrue(spruces > 10 && spruces < 30, "spruces " + spruces);
	}

	@Test
	void plainsPickFlowerKindsByPlaceAndOtherBiomesOnlyThePlainOnes() {
		java.util.Set<Entity2> plains = java.util.EnumSet.noneOf(Entity2.class);
		java.util.Set<Entity2> forest = java.util.EnumSet.noneOf(Entity2.class);
		java.util.Set<Entity2> flowerForest = java.util.EnumSet.noneOf(Entity2.class);
		Random random = new Random(7L);
		// The 400 positions step by 97 in x and 53 in z, so they spread widely, and one Random
		// serves all three biomes in turn.
		for (int i = 0; i < 400; ++i) {
			Vec3 pos = new Vec3(i * 97, 64, i * 53);
			plains.add(Biome.PLAINS.pickEntityType(random, pos));
			forest.add(Biome.FOREST.pickEntityType(random, pos));
			flowerForest.add(Biome.getBiome(Biome.FOREST.biomeId + 128).pickEntityType(random, pos));
		}
		// the flower forest grows kinds by place, all but one (Entity2.PIG)
		assertFalse(flowerForest.contains(Entity2.PIG));
		assertTrue(flowerForest.size() >= 4, "" + flowerForest);
		// Plains give at least the three named kinds across the positions, while the forest gives
		// exactly two.
		assertTrue(plains.contains(Entity2.treeAcacia) && plains.contains(Entity2.treeDefault) && plains.contains(Entity2.treeJungle), "" + plains);
		assertEquals(java.util.EnumSet.of(Entity2.treeDefault, Entity2.treeOak), forest);
	}

	private static World2 decorated(Biome biome, long seed) {
		World2 world = new World2(null, false);
		String section = StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC");
		// The generator string names the biome by its id, and ChunkGenerator2 generates the
		// chunks.
		world.setGenerator(seed, Listener2.FLAT, "1" + section + "2" + section + biome.biomeId, new ChunkGenerator2(world, seed, true, null));
		for (int x = 0; x < 2; ++x) {
			for (int z = 0; z < 2; ++z) {
				// Loading chunks 0 to 1 by 0 to 1 decorates chunk 0, 0, whose area is x and z 8 to
				// 23.
				world.getChunk(x, z);
			}
		}
		return world;
	}

	private static int snowCovered(Biome biome) {
		World2 world = decorated(biome, 5L);
		int snow = 0;
		for (int x = 8; x < 24; ++x) {
			for (int z = 8; z < 24; ++z) {
				Vec3 top = world.getPrecipitationHeight(new Vec3(x, 0, z));
				// The block at each column's precipitation height counts when it is a snow layer.
				snow += world.getBlockState(top).getBlock() == Blocks.SNOW_LAYER ? 1 : 0;
			}
		}
		return snow;
	}

	@Test
	void decoratedColdChunkIsCoveredWithSnowAndAWarmOneIsNot() {
		// More than 100 of the 256 columns in the decorated area must carry snow in snow fields,
		// and none in plains.
		assertTrue(snowCovered(Biome.SNOW_FIELDS) > 100);
		assertEquals(0, snowCovered(Biome.PLAINS));
	}
	@Test
	void swampFreezesPatchesOfItsSeaLevelWater() {
		World2 world = new World2(null, false);
		String section = StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC");
		world.setGenerator(9L, Listener2.FLAT, "1" + section + "2" + section + Biome.SWAMP.biomeId, new ChunkGenerator2(world, 9L, true, null));
		int ice = 0;
		// No chunk is loaded in advance. Reading y 62 across the 64 by 64 area loads chunks as it
		// goes, and ice must cover some but not all of it.
		for (int x = 0; x < 64; ++x) {
			for (int z = 0; z < 64; ++z) {
				ice += world.getBlockState(new Vec3(x, 62, z)).getBlock() == Blocks.SLICK_BLOCK ? 1 : 0;
			}
		}
		assertTrue(ice > 0 && ice < 64 * 64);
	}
	@Test
	void desertGrowsCactiOnSandWithFreeSides() {
		World2 world = decorated(Biome.DESERT, 1L);
		int cacti = 0;
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				for (int y = 40; y < 120; ++y) {
					Vec3 pos = new Vec3(x, y, z);
					// Every cactus stands on sand or on another cactus, and isFreeSpace holds at
					// its position.
					if (world.getBlockState(pos).getBlock() == Blocks.CACTUS) {
						++cacti;
						Box below = world.getBlockState(pos.down()).getBlock();
						assertTrue(below == Blocks.SAND || below == Blocks.CACTUS);
						assertTrue(((GrowingColumn) Blocks.CACTUS).isFreeSpace(world, pos));
					}
				}
			}
		}
		assertTrue(cacti > 5);
	}
	@Test
	void decoratorPutsARareMelonPatchOnGrassOnly() {
		World2 world = new World2(null, false);
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				world.setBlockState(new Vec3(x, 63, z), (x < 16 ? Blocks.GRASS : Blocks.STONE).getDefaultState());
			}
		}
		int melons = 0;
		// The x below 16 half is grass and the rest stone. After 256 decorations there must be at
		// least one melon, and each one must stand on grass.
		for (long seed = 0; seed < 256; ++seed) {
			Biome.BEACH.decorate(world, new Random(seed), new Vec3(0, 0, 0));
		}
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				for (int y = 60; y < 68; ++y) {
					if (world.getBlockState(new Vec3(x, y, z)).getBlock() == Blocks.MELON) {
						++melons;
						assertEquals(Blocks.GRASS, world.getBlockState(new Vec3(x, y - 1, z)).getBlock());
					}
				}
			}
		}
		assertTrue(melons > 0);
	}
	@Test
	void decoratedOverworldChunkHoldsOreVeinsInStoneWithinTheirHeights() {
		World2 world = overworld(11L);
		for (int i = 0; i < 4; i++) world.getChunk(i & 1, i >> 1);
		// v holds four numbers for each vein kind from the default settings. The third and fourth
		// bound the allowed heights, lower inclusive and upper exclusive, so kind 5 uses v[22] and
		// v[23].
		int[] v = Biome.veinSettings(ColorTheme.parse("").build());
		java.util.Set kinds = new java.util.HashSet();
		// dirt, gravel and clay (the first three) lie in the terrain anyway; the ores only in veins
		for (int x = 0; x < 32; x++) {
			for (int z = 0; z < 32; z++) {
				for (int y = 0; y < 256; y++) {
					Box b = world.getBlockState(new Vec3(x, y, z)).getBlock();
					for (int k = 3; k < Biome.VEIN_KINDS.length; k++) {
						if (b == Biome.VEIN_KINDS[k]) {
							kinds.add(b);
							assertTrue(y >= v[k * 4 + 2] && y < v[k * 4 + 3], b + " at " + y);
						}
					}
				}
			}
		}
		assertTrue(kinds.contains(Blocks.COAL_ORE) && kinds.contains(Blocks.COMMON_ORE) && kinds.contains(Blocks.REDSTONE_ORE), kinds.toString());
	}

	@Test
	void taigasGrowMostlyFernsAndJunglesFernsWherePlainsGrowNone() {
		for (Biome biome : new Biome[] {Biome.OLD_CONIFERS, Biome.RAINFOREST, Biome.PLAINS}) {
			World2 world = decorated(biome, 5L);
			int ferns = 0, grass = 0;
			// Scans 32 by 32 columns from y 1 to 255. i & 31 is x, i >> 5 & 31 is z, and 1 + i /
			// 1024 is y.
			for (int i = 0; i < 32 * 32 * 255; i++) {
				Vec3 pos = new Vec3(i & 31, 1 + i / 1024, i >> 5 & 31);
				KeyedStore state = world.getBlockState(pos);
				if (state.getBlock() == Blocks.TALL_GRASS) {
					if (state.get(ShrubBlock.PLANT_TYPE) == PlantType.FERN) ferns++; else grass++;
					Box below = world.getBlockState(pos.down()).getBlock();
					assertTrue(below == Blocks.GRASS || below == Blocks.DIRT, biome + " " + below);
				}
			}
			// Plains must grow only grass, old conifers more ferns than grass, and the rainforest
			// at least one fern.
			if (biome == Biome.PLAINS) assertTrue(ferns == 0 && grass > 0);
			else assertTrue(ferns > (biome == Biome.OLD_CONIFERS ? grass : 0), ferns + " " + grass);
		}
	}

	@Test
	void decoratedChunkFromASeedGetsFlowersAndTallGrassStandingOnSoil() {
		World2 world = decorated(Biome.PLAINS, 11L);
		int flowers = 0;
		int grass = 0;
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				for (int y = 1; y < 256; ++y) {
					Box plant = world.getBlockState(new Vec3(x, y, z)).getBlock();
					if (plant == Blocks.FLOWER || plant == Blocks.FLOWER2 || plant == Blocks.TALL_GRASS) {
						flowers += plant != Blocks.TALL_GRASS ? 1 : 0;
						grass += plant == Blocks.TALL_GRASS ? 1 : 0;
						Box below = world.getBlockState(new Vec3(x, y - 1, z)).getBlock();
						// Every flower or tall grass in the four loaded chunks must stand on
						// grass, dirt or farmland.
						assertTrue(below == Blocks.GRASS || below == Blocks.DIRT || below == Blocks.FARMLAND);
					}
				}
			}
		}
		assertTrue(flowers > 0 && grass > 0);
	}
	@Test
	void endBiomeListsNoSharedMobsAndGrowsNoSharedFeatures() {
		assertTrue(Biome.VOID_ISLANDS.getSpawnEntries(CreatureType.CREATURE).isEmpty());
		java.util.List monsters = Biome.VOID_ISLANDS.getSpawnEntries(CreatureType.MONSTER);
		// The void islands list no creatures and exactly one monster type, and a decorated chunk
		// there holds no flower, tall grass, log or gravel.
		assertEquals(1, monsters.size());
		assertSame(ConfidenceCheck.class, ((TypedSlot) monsters.get(0)).type, "only endermen");
		World2 world = decorated(Biome.VOID_ISLANDS, 11L);
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				for (int y = 1; y < 256; ++y) {
					Box block = world.getBlockState(new Vec3(x, y, z)).getBlock();
					assertTrue(block != Blocks.FLOWER && block != Blocks.TALL_GRASS && block != Blocks.LOG && block != Blocks.GRAVEL);
				}
			}
		}
	}
	@Test
	void bigTreeGrowsATwoByTwoTrunkOnSoilUnderItsCrown() {
		World2 world = new World2(null, false);
		for (int x = 8; x <= 9; ++x) {
			for (int z = 8; z <= 9; ++z) {
				world.setBlockState(new Vec3(x, 63, z), Blocks.GRASS.getDefaultState());
			}
		}
		// With the arguments 10 and 20 the trunk measures 10 to 31 logs.
		assertTrue(new BigTreeGenerator(false, 10, 20, 0, 0).generate(world, new Random(4L), new Vec3(8, 64, 8)));
		int top = 64;
		while (world.getBlockState(new Vec3(8, top, 8)).getBlock() == Blocks.LOG) {
			top++;
		}
		assertTrue(top - 64 >= 10 && top - 64 <= 31, "trunk " + (top - 64));
		assertEquals(Blocks.LEAVES, world.getBlockState(new Vec3(8, top, 8)).getBlock());
		// All four grass blocks under the trunk become dirt, and the three other trunk columns
		// still hold logs two below the top.
		for (int[] xz : new int[][] {{9, 8}, {8, 9}, {9, 9}}) {
			assertEquals(Blocks.DIRT, world.getBlockState(new Vec3(xz[0], 63, xz[1])).getBlock());
			assertEquals(Blocks.LOG, world.getBlockState(new Vec3(xz[0], top - 2, xz[1])).getBlock());
		}
		world.setBlockState(new Vec3(40, 63, 8), Blocks.STONE.getDefaultState());
		assertFalse(new BigTreeGenerator(false, 10, 20, 0, 0).generate(world, new Random(4L), new Vec3(40, 64, 8)));
		assertTrue(world.isAir(new Vec3(40, 64, 8)));
	}

	@Test
	void dungeonNeedsASolidRoomWithAFewOpeningsAndGetsASpawnerAndLootChests() {
		Vec3 origin = new Vec3(20, 30, 20);
		// stoneBlockAround fills a 13 by 9 by 13 block of stone (x and z from -6 to 6, y from -2
		// to 6 around the origin). Fully sealed, the dungeon refuses and the origin stays stone.
		World2 closed = stoneBlockAround(origin);
		assertFalse(new DungeonGenerator().generate(closed, new Random(1L), origin));
		assertEquals(Blocks.STONE, closed.getBlockState(origin).getBlock());
		int loot = 0;
		for (long seed = 0; seed < 8; ++seed) {
			World2 world = stoneBlockAround(origin);
			// one doorway two high in the west wall, wherever it stands (3 or 4 out)
			for (int x = -4; x <= -3; ++x) {
				world.setAir(origin.add(x, 0, 0));
				world.setAir(origin.add(x, 1, 0));
			}
			// With that one opening every seed from 0 to 7 builds: a spawner with a SessionHandler
			// tile entity at the origin, open room above it, and a stone or cobblestone floor.
			assertTrue(new DungeonGenerator().generate(world, new Random(seed), origin));
			assertEquals(Blocks.SPAWNER, world.getBlockState(origin).getBlock());
			assertTrue(world.getTileEntity(origin) instanceof SessionHandler);
			assertTrue(world.isAir(origin.up()) && world.isAir(origin.add(2, 3, 2)));
			Box floor = world.getBlockState(origin.down()).getBlock();
			assertTrue(floor == Blocks.STONE || floor == Blocks.COBBLESTONE);
			// Chests are searched for in the 7 by 7 floor layer around the origin, and loot counts
			// non-null stacks across all eight seeds.
			for (Vec3 p : Vec3.spanRange(origin.add(-3, 0, -3), origin.add(3, 0, 3))) {
				if (world.getTileEntity(p) instanceof ChestInventory) {
					ChestInventory chest = (ChestInventory) world.getTileEntity(p);
					for (int i = 0; i < chest.size(); ++i) {
						loot += chest.getStack(i) != null ? 1 : 0;
					}
				}
			}
		}
		assertTrue(loot > 0);
	}

	private static World2 stoneBlockAround(Vec3 origin) {
		World2 world = new World2(null, false);
		for (Vec3 p : Vec3.spanRange(origin.add(-6, -2, -6), origin.add(6, 6, 6))) {
			world.setBlockState(p, Blocks.STONE.getDefaultState());
		}
		return world;
	}

	@Test
	void forestsGrowTheirVariantsTreesAndTheirRareFormsFollowTheirKind() {
		for (int i = 0; i < 20; ++i) {
			// For each of 20 seeds, the pale forest and its rare form pick TreeGenerator4.
			assertTrue(Biome.PALE_FOREST.pickTree(new Random(i)) instanceof TreeGenerator4);
			assertTrue(Biome.getBiome(Biome.PALE_FOREST.biomeId + 128).pickTree(new Random(i)) instanceof TreeGenerator4);
		}
		assertTrue(Biome.getBiome(Biome.FOREST.biomeId + 128) instanceof Registry6);
		assertTrue(Biome.getBiome(Biome.FOREST.biomeId + 128).flowersPerChunk > Biome.FOREST.flowersPerChunk);
		assertTrue(Biome.getBiome(Biome.DENSE_FOREST.biomeId + 128) instanceof SeededFeature);
		World2 world = decorated(Biome.DENSE_FOREST, 11L);
		int trunks = 0;
		for (int x = 8; x < 24; ++x) {
			for (int z = 8; z < 24; ++z) {
				for (int y = 1; y < 256; ++y) {
					Vec3 p = new Vec3(x, y, z);
					// A log standing on dirt counts as a trunk base, since the tree tests above
					// show trees turning the soil under them to dirt.
					if (world.getBlockState(p).getBlock() == Blocks.LOG && world.getBlockState(p.down()).getBlock() == Blocks.DIRT) {
						++trunks;
					}
				}
			}
		}
		// the dense forest plants a four by four grid of trees (many on two by two trunks)
		assertTrue(trunks > 8, "trunks " + trunks);
	}

	@Test
	void jungleGrowsVinedTreesBushesAndBigTreesButItsEdgeNoBigOnes() {
		int big = 0;
		for (int i = 0; i < 60; ++i) {
			AbstractPlantBlock tree = Biome.RAINFOREST.pickTree(new Random(i));
			// Over 60 seeds the rainforest picks only these three tree kinds and at least one
			// BigTreeGenerator, while its edge never picks one.
			assertTrue(tree instanceof TreeGenerator7 || tree instanceof ScatterPlacementGenerator || tree instanceof BigTreeGenerator);
			big += tree instanceof BigTreeGenerator ? 1 : 0;
			assertFalse(Biome.RAINFOREST_EDGE.pickTree(new Random(i)) instanceof BigTreeGenerator);
		}
		assertTrue(big > 0);
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(8, 63, 8), Blocks.GRASS.getDefaultState());
		assertTrue(new TreeGenerator7(false).generate(world, new Random(2L), new Vec3(8, 64, 8)));
		int top = 64;
		while (world.getBlockState(new Vec3(8, top, 8)).getBlock() == Blocks.LOG) {
			top++;
		}
		// The vined tree's trunk is 4 to 6 logs tall.
		assertTrue(top - 64 >= 4 && top - 64 <= 6, "trunk " + (top - 64));
		assertEquals(Blocks.LEAVES, world.getBlockState(new Vec3(8, top, 8)).getBlock());
		assertEquals(Blocks.DIRT, world.getBlockState(new Vec3(8, 63, 8)).getBlock());
		World2 jungle = decorated(Biome.RAINFOREST, 11L);
		int vines = 0;
		for (Vec3 p : Vec3.spanRange(new Vec3(0, 1, 0), new Vec3(31, 255, 31))) {
			if (jungle.getBlockState(p).getBlock() == Blocks.VINE) {
				++vines;
				// every vine hangs from a log, leaves or another vine above
				Box held = jungle.getBlockState(p.up()).getBlock();
				boolean beside = false;
				for (Direction side : Plane.HORIZONTAL) {
					Box b = jungle.getBlockState(p.offset(side)).getBlock();
					beside |= b == Blocks.LOG || b == Blocks.LEAVES;
				}
				assertTrue(beside || held == Blocks.VINE || held == Blocks.LEAVES, "vine at " + p);
			}
		}
		assertTrue(vines > 0);
	}

	@Test
	void swampTreeSinksItsTrunkThroughShallowWaterAndHangsVinesButNotInDeepWater() {
		assertTrue(Biome.SWAMP.pickTree(new Random(1L)) instanceof ShapeGenerator);
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(8, 62, 8), Blocks.DIRT.getDefaultState());
		world.setBlockState(new Vec3(8, 63, 8), Blocks.WATER.getDefaultState());
		boolean grown = false;
		// Seeds 0 to 3 are tried until the swamp tree grows over one block of water on dirt. Its
		// trunk then replaces that water at 63.
		for (long seed = 0; seed < 4 && !grown; ++seed) {
			grown = new ShapeGenerator().generate(world, new Random(seed), new Vec3(8, 64, 8));
		}
		assertTrue(grown);
		assertEquals(Blocks.LOG, world.getBlockState(new Vec3(8, 63, 8)).getBlock());
		int vines = 0;
		for (Vec3 p : Vec3.spanRange(new Vec3(3, 60, 3), new Vec3(13, 75, 13))) {
			vines += world.getBlockState(p).getBlock() == Blocks.VINE ? 1 : 0;
		}
		assertTrue(vines > 0);
		// At x 30 the water is two deep, at 61 and 62, over dirt at 60, and the tree started at 63
		// refuses.
		for (int y = 60; y <= 62; ++y) {
			world.setBlockState(new Vec3(30, y, 8), (y == 60 ? Blocks.DIRT : Blocks.WATER).getDefaultState());
		}
		assertFalse(new ShapeGenerator().generate(world, new Random(1L), new Vec3(30, 63, 8)));
	}

	@Test
	void bigBranchingTreeRaisesATrunkUnderLeafClustersOnSoilOnly() {
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(8, 63, 8), Blocks.GRASS.getDefaultState());
		assertTrue(new ScatterFeatureGenerator(false).generate(world, new Random(5L), new Vec3(8, 64, 8)));
		int trunk = 0;
		// trunk counts logs straight up from 64 and must reach at least 3, with more than 20
		// leaves in the 17 by 21 by 17 box around it.
		while (world.getBlockState(new Vec3(8, 64 + trunk, 8)).getBlock() == Blocks.LOG) {
			trunk++;
		}
		assertTrue(trunk >= 3, "trunk " + trunk);
		int leaves = 0;
		for (Vec3 p : Vec3.spanRange(new Vec3(0, 64, 0), new Vec3(16, 84, 16))) {
			leaves += world.getBlockState(p).getBlock() == Blocks.LEAVES ? 1 : 0;
		}
		assertTrue(leaves > 20, "leaves " + leaves);
		world.setBlockState(new Vec3(40, 63, 8), Blocks.STONE.getDefaultState());
		assertFalse(new ScatterFeatureGenerator(false).generate(world, new Random(5L), new Vec3(40, 64, 8)));
		assertTrue(world.isAir(new Vec3(40, 64, 8)));
	}

	@Test
	void sandDiskNeedsWaterAndTurnsOnlyDirtAndGrassToSand() {
		World2 world = new World2(null, false);
		for (Vec3 p : Vec3.spanRange(new Vec3(0, 62, 0), new Vec3(16, 62, 16))) {
			// A 17 by 17 sheet of dirt under water, with a single stone at 8, 62, 9.
			world.setBlockState(p, (p.getX() == 8 && p.getZ() == 9 ? Blocks.STONE : Blocks.DIRT).getDefaultState());
			world.setBlockState(p.up(), Blocks.WATER.getDefaultState());
		}
		// The disk started in the water turns dirt to sand and keeps the stone and the water.
		// Started at 64, above the water, it returns false.
		assertTrue(new SphereFeature(Blocks.SAND, 7).generate(world, new Random(3L), new Vec3(8, 63, 8)));
		assertEquals(Blocks.SAND, world.getBlockState(new Vec3(8, 62, 8)).getBlock());
		assertEquals(Blocks.STONE, world.getBlockState(new Vec3(8, 62, 9)).getBlock());
		assertEquals(Blocks.WATER, world.getBlockState(new Vec3(8, 63, 8)).getBlock());
		assertFalse(new SphereFeature(Blocks.SAND, 7).generate(world, new Random(3L), new Vec3(8, 64, 8)));
	}

	@Test
	void saplingRipensThenGrowsItsWoodsTreeAndStaysWhenTheTreeHasNoRoom() {
		World2 world = new World2(null, false);
		// The block with id 123 is cast to TreeGrowthFeature and placed with meta 2 on grass.
		TreeGrowthFeature sapling = (TreeGrowthFeature) Box.getBlockById(123);
		Vec3 pos = new Vec3(8, 64, 8);
		world.setBlockState(pos.down(), Blocks.GRASS.getDefaultState());
		world.setBlockState(pos, sapling.getStateFromMeta(2));
		// The first fill moves meta 2 to 10. The second grows the tree, leaving logs at the
		// sapling's spot and four blocks above.
		sapling.fill(world, new Random(2L), pos, world.getBlockState(pos));
		assertEquals(10, sapling.getMetaFromState(world.getBlockState(pos)));
		sapling.fill(world, new Random(2L), pos, world.getBlockState(pos));
		assertEquals(Blocks.LOG, world.getBlockState(pos).getBlock());
		assertEquals(Blocks.LOG, world.getBlockState(pos.up(4)).getBlock());
		// stone where the crown would grow: the ripe sapling is put back
		Vec3 other = new Vec3(30, 64, 8);
		world.setBlockState(other.down(), Blocks.GRASS.getDefaultState());
		world.setBlockState(new Vec3(31, 68, 8), Blocks.STONE.getDefaultState());
		world.setBlockState(other, sapling.getStateFromMeta(10));
		// The stone at 31, 68, 8 blocks the crown, so fill leaves the same sapling block with meta
		// 10.
		sapling.fill(world, new Random(2L), other, world.getBlockState(other));
		assertEquals(10, sapling.getMetaFromState(world.getBlockState(other)));
		assertEquals(sapling, world.getBlockState(other).getBlock());
	}

	@Test
	void endSpikeRisesFromStoneGroundInSomeChunksAndNeedsItsGround() {
		World2 world = stoneWorld(Blocks.STONE);
		int spikes = 0;
		for (int chunk = 0; chunk < 20; chunk++) {
			Vec3 corner = new Vec3(chunk * 48, 0, 0);
			// The 20 corners are 48 blocks apart in x on ground that is stone up to y 64. A spike
			// counts where a hard stone column from y 65 is capped by Blocks.DEFAULT, and it must
			// be 6 to 37 tall.
			Biome.VOID_ISLANDS.decorate(world, new Random(chunk), corner);
			for (Vec3 p : Vec3.spanRange(corner.add(8, 65, 8), corner.add(23, 65, 23))) {
				int top = 65;
				while (world.getBlockState(new Vec3(p.getX(), top, p.getZ())).getBlock() == Blocks.HARD_STONE) {
					top++;
				}
				// the unbreakable block caps the spike's middle column only
				if (world.getBlockState(new Vec3(p.getX(), top, p.getZ())).getBlock() == Blocks.DEFAULT) {
					assertTrue(top - 65 >= 6 && top - 65 <= 37, "spike " + (top - 65));
					assertEquals(Blocks.HARD_STONE, world.getBlockState(new Vec3(p.getX() + 1, top - 1, p.getZ())).getBlock());
					spikes++;
				}
			}
		}
		// Between 1 and 11 spikes over 20 decorations means some chunks get one and others do not.
		assertTrue(spikes > 0 && spikes < 12, "spikes " + spikes);
		World2 dirt = stoneWorld(Blocks.DIRT);
		// On ground topped with dirt at 64, LakeFeature given stone returns false and leaves 65
		// open.
		assertFalse(new LakeFeature(Blocks.STONE).generate(dirt, new Random(1L), new Vec3(8, 65, 8)));
		assertTrue(dirt.isAir(new Vec3(8, 65, 8)));
	}

	@Test
	void swampDecorationFloatsLilyPadsOnStillWaterOnly() {
		World2 world = new World2(null, false);
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				world.setBlockState(new Vec3(x, 61, z), Blocks.STONE.getDefaultState());
				// Stone at y 61 under water at 62 across 32 by 32, so every lily pad must lie at
				// 63, right on the water.
				world.setBlockState(new Vec3(x, 62, z), Blocks.WATER.getDefaultState());
			}
		}
		Biome.SWAMP.decorate(world, new Random(5L), new Vec3(0, 0, 0));
		int pads = 0;
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				for (int y = 58; y < 70; ++y) {
					if (world.getBlockState(new Vec3(x, y, z)).getBlock() == Blocks.LILY_PAD) {
						++pads;
						assertEquals(63, y);
					}
				}
			}
		}
		assertTrue(pads > 0);
	}

	@Test
	void decorationStandsReedsOnlyOnGroundBesideWater() {
		World2 world = new World2(null, false);
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				// Every fourth row is a water channel, the rest grass.
				world.setBlockState(new Vec3(x, 62, z), (z % 4 == 0 ? Blocks.WATER : Blocks.GRASS).getDefaultState());
			}
		}
		Biome.PLAINS.decorate(world, new Random(7L), new Vec3(0, 0, 0));
		int reeds = 0;
		for (int x = 1; x < 31; ++x) {
			for (int z = 1; z < 31; ++z) {
				Vec3 base = new Vec3(x, 63, z);
				if (world.getBlockState(base).getBlock() == Blocks.REEDS) {
					++reeds;
					// The channels are z 0, 4, 8 and so on. A reed must stand in a row with z % 4
					// of 1 or 3: z 5 and 7 border the channels at 4 and 8, while z 6 borders
					// neither.
					assertTrue(z % 4 == 1 || z % 4 == 3, "reeds away from water at " + base);
				}
			}
		}
		assertTrue(reeds > 0);
	}

	@Test
	void desertDecorationStandsDeadBushesOnSandButNotOnStone() {
		World2 world = new World2(null, false);
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				world.setBlockState(new Vec3(x, 62, z), (x < 16 ? Blocks.SAND : Blocks.STONE).getDefaultState());
			}
		}
		int bushes = 0;
		// Four decorations run over half sand and half stone, and each dead bush must stand at y
		// 63 on the sand half.
		for (long seed = 0; seed < 4; ++seed) {
			Biome.DESERT.decorate(world, new Random(seed), new Vec3(0, 0, 0));
		}
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				for (int y = 58; y < 70; ++y) {
					if (world.getBlockState(new Vec3(x, y, z)).getBlock() == Blocks.DEAD_BUSH) {
						++bushes;
						assertTrue(x < 16 && y == 63, "dead bush off the sand at " + x + " " + y + " " + z);
					}
				}
			}
		}
		assertTrue(bushes > 0);
	}

	@Test
	void springsBreakOutOfRockWallsOnlyWhereOneSideIsOpen() {
		World2 world = stoneWorld(Blocks.AIR);
		// Open planes every third row (z 10 .. 22): the rock beside a plane has one open side.
		for (int cx = 0; cx < 2; ++cx) {
			for (int cz = 0; cz < 2; ++cz) {
				PalettedBlockStorage[] sections = world.getChunk(cx, cz).getSections();
				for (int x = 0; x < 16; ++x) {
					for (int z = 0; z < 16; ++z) {
						for (int y = 1; y < 63; ++y) {
							int wz = cz * 16 + z;
							// Rows z 10, 13, 16, 19 and 22 are cleared from y 1 to 62 straight in
							// the sections. y >> 4 picks the section and y & 15 the row in it, so
							// y 37 is row 5 of section 2.
							if (wz % 3 == 1 && wz > 9 && wz < 23) {
								sections[y >> 4].setBlockState(x, y & 15, z, Blocks.AIR.getDefaultState());
							}
						}
					}
				}
			}
		}
		int water = 0;
		int lava = 0;
		Biome.PLAINS.decorate(world, new Random(3L), new Vec3(0, 0, 0));
		for (int x = 0; x < 32; ++x) {
			for (int z = 0; z < 32; ++z) {
				for (int y = 1; y < 63; ++y) {
					// Springs are the sources (level 0); the water and lava running out of them flow into the planes.
					KeyedStore state = world.getBlockState(new Vec3(x, y, z));
					Box b = state.getBlock();
					// A DoorPathfinder block with meta 0 counts as a spring, and its material
					// tells water (TINTED) from lava (MIRRORED). Each spring must sit in rock with
					// stone right above and below.
					if (b instanceof DoorPathfinder && b.getMetaFromState(state) == 0) {
						water += b.getMaterial() == Material.TINTED ? 1 : 0;
						lava += b.getMaterial() == Material.MIRRORED ? 1 : 0;
						assertTrue(z % 3 != 1, "spring in an open plane at " + x + " " + y + " " + z);
						assertEquals(Blocks.STONE, world.getBlockState(new Vec3(x, y + 1, z)).getBlock());
						assertEquals(Blocks.STONE, world.getBlockState(new Vec3(x, y - 1, z)).getBlock());
					}
				}
			}
		}
		assertTrue(water > 0);
		assertTrue(lava > 0);
	}

	@Test
	void strongholdGrowsFromItsStairsToAPortalRoomWithoutOverlapsAndBuildsItsFrameAndSpawner() {
		World2 world = flatWorld(7L);
		// The anonymous RadialPatternGenerator sets its world field and calls the protected
		// createStart for chunk 0, 0, so the start is built without generating any chunk.
		RoomGenerator2 start = (RoomGenerator2) new RadialPatternGenerator() {
			RoomGenerator2 make() {
				this.world = world;
				return (RoomGenerator2) createStart(0, 0);
			}
		}.make();
		java.util.List pieces = start.getPieces();
		assertTrue(pieces.get(0) instanceof RandomStructureStart);
		// The first piece is the stairs start, and its piece field points to a portal room that is
		// also in the list.
		WellTowerPiece portal = ((RandomStructureStart) pieces.get(0)).piece;
		assertTrue(pieces.contains(portal));
		assertTrue(pieces.size() > 5, String.valueOf(pieces.size()));
		for (int a = 0; a < pieces.size(); a++) {
			for (int b = a + 1; b < pieces.size(); b++) {
				// only a filler corridor reaches one layer into the piece it meets
				if (!(pieces.get(a) instanceof VillagePiece2) && !(pieces.get(b) instanceof VillagePiece2)) {
					assertFalse(((AbstractBoxFiller) pieces.get(a)).getChildBox().intersects(((AbstractBoxFiller) pieces.get(b)).getChildBox()));
				}
			}
		}
		// sunk under the ground level, each piece inside the start's box
		assertTrue(start.getBoundingBox().maxY < 64);

		BoundingBox2 all = new BoundingBox2(-200, 0, -200, 200, 255, 200);
		assertTrue(portal.collidesWith(world, new Random(1L), all));
		// getWorldX, getWorldY and getWorldZ turn piece-local coordinates into world ones. The
		// spawner is at local 5, 3, 6 and a frame at 5, 3, 8.
		Vec3 spawner = new Vec3(portal.getWorldX(5, 6), portal.getWorldY(3), portal.getWorldZ(5, 6));
		assertSame(Blocks.SPAWNER, world.getBlockState(spawner).getBlock());
		assertTrue(world.getTileEntity(spawner) instanceof SessionHandler);
		assertSame(Blocks.PORTAL_FRAME, world.getBlockState(new Vec3(portal.getWorldX(5, 8), portal.getWorldY(3), portal.getWorldZ(5, 8))).getBlock());
		// its 12 frames face the inside of their ring: an eye in each lights the portal in the middle
		int[][] frames = {{4, 8}, {5, 8}, {6, 8}, {4, 12}, {5, 12}, {6, 12}, {3, 9}, {3, 10}, {3, 11}, {7, 9}, {7, 10}, {7, 11}};
		for (int[] f : frames) {
			Vec3 frame = new Vec3(portal.getWorldX(f[0], f[1]), portal.getWorldY(3), portal.getWorldZ(f[0], f[1]));
			// Each frame is first set with IS_CONNECTED false, and the item with id 612 is then
			// placed on it from above by a ClientPlayer. Every placement must succeed, and after
			// the twelfth the middle at local 5, 10 holds an end portal.
			world.setBlockState(frame, world.getBlockState(frame).withProperty(HalfHeightBlock.IS_CONNECTED, false));
			ItemStack eye = new ItemStack(EntryRegistry5.getById(612), 1);
			assertTrue(eye.getItem().canPlace(eye, new ClientPlayer(world, "p"), world, frame, Direction.UP, 0.5F, 1.0F, 0.5F));
		}
		assertSame(Blocks.END_PORTAL, world.getBlockState(new Vec3(portal.getWorldX(5, 10), portal.getWorldY(3), portal.getWorldZ(5, 10))).getBlock());
		RandomStructureStart stairs = (RandomStructureStart) pieces.get(0);
		assertTrue(stairs.collidesWith(world, new Random(1L), all));
		// Building the stairs piece puts stone stairs at its local 1, 6, 1.
		assertSame(Blocks.STONE_STAIRS, world.getBlockState(new Vec3(stairs.getWorldX(1, 1), stairs.getWorldY(6), stairs.getWorldZ(1, 1))).getBlock());

		// a saved piece comes back as its kind with its box
		AbstractBoxFiller back = NameRegistry2.createSecondary(portal.createTag(), world);
		assertSame(WellTowerPiece.class, back.getClass());
		assertEquals(portal.getChildBox().minX, back.getChildBox().minX);

		// an overworld's generator lays its strongholds out from the seed and starts one as its chunk is made
		World2 over = new World2(null, false);
		ChunkGenerator2 gen = new ChunkGenerator2(over, 7L, true, null);
		over.setGenerator(7L, Listener2.DEFAULT, "", gen);
		// Reading a block at the origin makes the generator lay out its pending stronghold
		// positions. The first must pass canSpawnStructureAtCoords for its chunk (x >> 4), and
		// reading a block there creates exactly one start.
		over.getBlockState(new Vec3(0, 64, 0));
		Vec3 first = (Vec3) gen.strongholdGenerator.getPendingStarts().get(0);
		assertTrue(gen.strongholdGenerator.canSpawnStructureAtCoords(first.getX() >> 4, first.getZ() >> 4));
		over.getBlockState(first);
		assertEquals(1, gen.strongholdGenerator.starts.size());
		// its pieces in that chunk's area are built as the chunk is decorated
		assertTrue(gen.strongholdGenerator.generateStructures(over, new Random(1L), new IntPair(first.getX() >> 4, first.getZ() >> 4)));
	}
}
