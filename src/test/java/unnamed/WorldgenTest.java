package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import org.junit.jupiter.api.Test;

class WorldgenTest {
	@Test
	void octaveNoiseIsRepeatableForASeedAndBounded() {
		double[] a = new OctaveNoise(new Random(42L), 4).sampleNoise3D(null, 10, 0, -7, 5, 9, 5, 0.7, 0.3, 0.7);
		double[] b = new OctaveNoise(new Random(42L), 4).sampleNoise3D(new double[225], 10, 0, -7, 5, 9, 5, 0.7, 0.3, 0.7);
		double[] c = new OctaveNoise(new Random(43L), 4).sampleNoise3D(null, 10, 0, -7, 5, 9, 5, 0.7, 0.3, 0.7);
		assertArrayEquals(a, b);
		assertFalse(java.util.Arrays.equals(a, c));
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
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(3, 64, 3), Blocks.WATER.getDefaultState());
		world.setBlockState(new Vec3(3, 62, 3), Blocks.LAVA.getDefaultState());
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

	private static World2 overworld(long seed) {
		World2 world = new World2(null, false);
		world.setGenerator(seed, Listener2.DEFAULT, "", new ChunkGenerator2(world, seed, true, null));
		return world;
	}

	/** The ground of 16 columns: the first block below air and water. */
	private static int[] ground(World2 world) {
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
		assertArrayEquals(a, ground(overworld(7L)));
		assertFalse(java.util.Arrays.equals(a, ground(overworld(8L))));
		int grass = 0;
		for (int i = 0; i < 16; i++) {
			assertTrue(a[i] > 20 && a[i] < 200, "surface at " + a[i]);
			// grass over filler over stone, unless a ravine cut the column open
			if (world.getBlockState(new Vec3(i * 37, a[i], i * 23)).getBlock() == Blocks.GRASS) {
				grass++;
				assertEquals(Blocks.DIRT, world.getBlockState(new Vec3(i * 37, a[i] - 1, i * 23)).getBlock());
				assertEquals(Blocks.STONE, world.getBlockState(new Vec3(i * 37, a[i] - 8, i * 23)).getBlock());
			}
		}
		assertTrue(grass > 0);
	}

	@Test
	void boulderFeatureSettlesOnStoneOrFindsNoGround() {
		World2 world = new World2(null, false);
		world.setBlockState(new Vec3(8, 64, 8), Blocks.STONE.getDefaultState());
		assertTrue(new BlobFeature2(Blocks.GRAVEL, 0).generate(world, new Random(3L), new Vec3(8, 70, 8)));
		assertEquals(Blocks.GRAVEL, world.getBlockState(new Vec3(8, 65, 8)).getBlock());
		assertTrue(world.isAir(new Vec3(8, 68, 8)));
		assertFalse(new BlobFeature2(Blocks.GRAVEL, 0).generate(world, new Random(3L), new Vec3(40, 70, 40)));
	}
}
