/*
 * Builds biomes and terrain from fixed seeds twice and checks that both runs match. The biome
 * layer stack is asked twice for the same 128 by 128 area: each result must be the registered
 * biome for its id, and more than one id must appear. The noise chunk generator's surface heights
 * are compared across two fresh worlds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class WorldgenLayersTest {
	@Test
	void layerStackGivesTheSameKnownBiomesForASeed() {
		Biome[] a = new TileLayer(123L, Listener2.DEFAULT, "").getBiomeArray(null, -300, 170, 128, 128, false);
		Biome[] b = new TileLayer(123L, Listener2.DEFAULT, "").getBiomeArray(null, -300, 170, 128, 128, false);
		Set ids = new HashSet();
		for (int i = 0; i < a.length; i++) {
			assertSame(a[i], b[i]);
			assertSame(a[i], Biome.getBiome(a[i].biomeId));
			ids.add(a[i].biomeId);
		}
		assertTrue(ids.size() > 1, "ids " + ids);
		// a cached chunk and the uncached query agree
		TileLayer layer = new TileLayer(123L, Listener2.DEFAULT, "");
		// The last getBiomeArray argument is the only difference between these two calls for the
		// same 16 by 16 area, and the results must be equal.
		assertArrayEquals(layer.getBiomeArray(null, 32, -16, 16, 16, false), layer.getBiomeArray(null, 32, -16, 16, 16, true));
	}

	@Test
	void generatedChunkHasStoneBelowAndAirAboveItsSurface() {
		int[] first = surface(7L);
		assertArrayEquals(first, surface(7L));
		assertTrue(first[0] > 0);
	}

	/**
	 * Walks each of the 256 columns of chunk 0, 0 down from y 127 past air. i & 15 is x and i >> 4
	 * is z, so i = 17 is x 1, z 1. The walk stops at y 0, so a column with no solid block records
	 * 0.
	 */
	private static int[] surface(long seed) {
		World2 world = new World2(null, false);
		world.setGenerator(seed, Listener2.DEFAULT, "", new NoiseChunkGenerator(world, seed));
		int[] tops = new int[256];
		for (int i = 0; i < 256; i++) {
			int x = i & 15, z = i >> 4, y = 127;
			while (y > 0 && world.getBlockState(new Vec3(x, y, z)).getBlock() == Blocks.AIR) {
				y--;
			}
			tops[i] = y;
			if (y > 0) {
				assertEquals(Blocks.STONE, world.getBlockState(new Vec3(x, y, z)).getBlock());
				assertTrue(world.isAir(new Vec3(x, y + 1, z)));
			}
		}
		return tops;
	}
}
