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
}
