/*
 * Maps world coordinates to biomes through two layer sources built from one seed, generator type
 * and option string: the first (parent) answers area checks, position searches and the checked
 * array, and the second (genBNLayer) answers plain arrays and the float values. A chunk cache
 * answers single-position lookups and whole chunk-aligned 16x16 requests. Each array method calls
 * IntArrayPool.releaseAll() before reading ints from a layer, then turns each int into a Biome,
 * with OCEAN as the default wherever a default is given.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class TileLayer {
	/**
	 * Element 0 of the array from LcgRandomSource.createLayers.
	 */
	private LcgRandomSource parent;
	/**
	 * Element 1 of the same array.
	 */
	private LcgRandomSource genBNLayer;
	private ChunkCache3 chunkCache = new ChunkCache3(this);
	/**
	 * Seven default biomes set by the protected constructor; getBiomes returns this same list, not
	 * a copy.
	 */
	private List biomes;
	private String generatorOptions = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
	private static final String CLASS_CODE = "CL_00000166";

	/**
	 * Leaves both layer fields unset; the public constructors chain through here and then assign
	 * them.
	 */
	protected TileLayer() {
		this.biomes = Lists.<Biome>newArrayList();
		this.biomes.add(Biome.FOREST);
		this.biomes.add(Biome.PLAINS);
		this.biomes.add(Biome.CONIFER_FOREST);
		this.biomes.add(Biome.CONIFER_HILLS);
		this.biomes.add(Biome.FOREST_HILLS);
		this.biomes.add(Biome.RAINFOREST);
		this.biomes.add(Biome.RAINFOREST_HILLS);
	}

	public TileLayer(long seed, Listener2 type, String options) {
		this();
		this.generatorOptions = options;
		LcgRandomSource[] layers = LcgRandomSource.createLayers(seed, type, options);
		this.parent = layers[0];
		this.genBNLayer = layers[1];
	}

	public TileLayer(World2 world) {
		this(world.getSeed(), world.getGeneratorType(), world.getGeneratorOptions());
	}

	public List getBiomes() {
		return this.biomes;
	}

	public Biome getBiome(Vec3 pos) {
		return this.getBiome(pos, (Biome)null);
	}

	public Biome getBiome(Vec3 vec3, Biome fallback) {
		return this.chunkCache.getOrDefaultChunk(vec3.getX(), vec3.getZ(), fallback);
	}

	/**
	 * Reuses afloat only if it holds at least k*l entries; entries past k*l are left as they were.
	 * Each value is the biome's fixed-point value over 65536, capped at 1: 32768 gives 0.5, and
	 * 98304 gives 1.5, capped to 1.0. Any failure builds a crash report with the index, array
	 * length and all four arguments, then throws it as a ProtocolException.
	 */
	public float[] getLayerFloats(float[] afloat, int i, int j, int k, int l) {
		IntArrayPool.releaseAll();
		if(afloat == null || afloat.length < k * l) {
			afloat = new float[k * l];
		}

		int[] aint = this.genBNLayer.getInts(i, j, k, l);

		for(int i1 = 0; i1 < k * l; ++i1) {
			try {
				// fixed-point value scaled to [0, 1]
				float f = Biome.getBiomeOrDefault(aint[i1], Biome.OCEAN).getFixedPointValue() / 65536.0F;
				if(f > 1.0F) {
					f = 1.0F;
				}

				afloat[i1] = f;
			} catch (Throwable throwable) {
				ErrorInfo errorInfo = ErrorInfo.create(throwable, StringDecoder.decode("M2FiN2RkZDg3ZTY4NzIzNTFhNTU4Mzk4ODU5MGI2MWNiNTA3MDk4YTMzZGMySOSC"));
				CrashSection section = errorInfo.addCategory(StringDecoder.decode("ZjlmNDExMmU0YmE4NzM0YjM0ODg1NWQ4MjVkYWQzZDg5ZTI5OTU0MTU3NmQ1SOSC"));
				section.addSection(StringDecoder.decode("ZWY4YWRkNWU2OWU2OTZmMTQ5YTU5OGM0MTUxNTI3YjVlNTNhZDljNzdhSOSC"), Integer.valueOf(i1));
				section.addSection(StringDecoder.decode("YWM2YzkxZjI4MmEwMjAyZmY0ZjZkMzI5NzBjYzIyNWJkM2M4ZjljNWIyMzllSOSC"), Integer.valueOf(afloat.length));
				section.addSection(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), Integer.valueOf(i));
				section.addSection(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), Integer.valueOf(j));
				section.addSection(StringDecoder.decode("NDYyNTViYmE1NDkyYTlhZWU1NjNkOWUwZTYzYTBlOTg0NGEzM2IxZTQ3SOSC"), Integer.valueOf(k));
				section.addSection(StringDecoder.decode("M2E5MTdmN2I0M2E4ZDNhMmMxMmFlZWQzNzQ3ZDkyNzc0MGRlSOSC"), Integer.valueOf(l));
				throw new ProtocolException(errorInfo);
			}
		}

		return afloat;
	}

	/**
	 * Returns f unchanged and ignores i.
	 */
	public float adjust(float f, int i) {
		return f;
	}

	/**
	 * Reads the first layer at the given coordinates, with no cache. One try covers the whole
	 * loop, so the crash report has no index.
	 */
	public Biome[] getBiomeArrayChecked(Biome[] biome, int i, int j, int k, int l) {
		IntArrayPool.releaseAll();
		if(biome == null || biome.length < k * l) {
			biome = new Biome[k * l];
		}

		int[] aint = this.parent.getInts(i, j, k, l);

		try {
			for(int i1 = 0; i1 < k * l; ++i1) {
				biome[i1] = Biome.getBiomeOrDefault(aint[i1], Biome.OCEAN);
			}

			return biome;
		} catch (Throwable throwable) {
			ErrorInfo errorInfo = ErrorInfo.create(throwable, StringDecoder.decode("M2FiN2RkZDg3ZTY4NzIzNTFhNTU4Mzk4ODU5MGI2MWNiNTA3MDk4YTMzZGMySOSC"));
			CrashSection section = errorInfo.addCategory(StringDecoder.decode("OTNhNDRlN2M1MjViYmY4OTcxNjIwNmJmZGNkMjAwYzY4YjQwNjM5N2JjSOSC"));
			section.addSection(StringDecoder.decode("ZTViZTRjZWQ1NzM3ZjMyODAwMzkzYTRjMmU2ZmNlNWYySOSC"), Integer.valueOf(biome.length));
			section.addSection(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), Integer.valueOf(i));
			section.addSection(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), Integer.valueOf(j));
			section.addSection(StringDecoder.decode("NDYyNTViYmE1NDkyYTlhZWU1NjNkOWUwZTYzYTBlOTg0NGEzM2IxZTQ3SOSC"), Integer.valueOf(k));
			section.addSection(StringDecoder.decode("M2E5MTdmN2I0M2E4ZDNhMmMxMmFlZWQzNzQ3ZDkyNzc0MGRlSOSC"), Integer.valueOf(l));
			throw new ProtocolException(errorInfo);
		}
	}

	public Biome[] getBiomeArray(Biome[] biome, int i, int j, int k, int l) {
		return this.getBiomeArray(biome, i, j, k, l, true);
	}

	/**
	 * flag lets a caller skip the cache even for an aligned chunk.
	 */
	public Biome[] getBiomeArray(Biome[] biome, int i, int j, int k, int l, boolean flag) {
		IntArrayPool.releaseAll();
		if(biome == null || biome.length < k * l) {
			biome = new Biome[k * l];
		}

		// a whole chunk aligned to chunk borders comes from the cache
		if(flag && k == 16 && l == 16 && (i & 15) == 0 && (j & 15) == 0) {
			Biome[] abiome1 = this.chunkCache.getBiomeArray(i, j);
			System.arraycopy(abiome1, 0, biome, 0, k * l);
			return biome;
		} else {
			int[] aint = this.genBNLayer.getInts(i, j, k, l);

			for(int i1 = 0; i1 < k * l; ++i1) {
				biome[i1] = Biome.getBiomeOrDefault(aint[i1], Biome.OCEAN);
			}

			return biome;
		}
	}

	/** isAreaInBiomes under the name the village piece generator uses. */
	public boolean checkArea(int x, int z, int radius, List biomes) {
		return this.isAreaInBiomes(x, z, radius, biomes);
	}

	/**
	 * Checks every quarter-resolution cell covering the square of half-width k around (i, j), and
	 * fails at the first cell whose biome is not in list.
	 */
	public boolean isAreaInBiomes(int i, int j, int k, List list) {
		IntArrayPool.releaseAll();
		// area bounds at quarter resolution
		int l = i - k >> 2;
		int i1 = j - k >> 2;
		int j1 = i + k >> 2;
		int k1 = j + k >> 2;
		int l1 = j1 - l + 1;
		int i2 = k1 - i1 + 1;
		int[] aint = this.parent.getInts(l, i1, l1, i2);

		try {
			for(int j2 = 0; j2 < l1 * i2; ++j2) {
				Biome biome = Biome.getBiome(aint[j2]);
				if(!list.contains(biome)) {
					return false;
				}
			}

			return true;
		} catch (Throwable throwable) {
			ErrorInfo errorInfo = ErrorInfo.create(throwable, StringDecoder.decode("M2FiN2RkZDg3ZTY4NzIzNTFhNTU4Mzk4ODU5MGI2MWNiNTA3MDk4YTMzZGMySOSC"));
			CrashSection section = errorInfo.addCategory(StringDecoder.decode("NmVmNWVjZTIzNzQ3YzkxMWVjZmU4Y2Q3Njc0NjcyNmY3MjJmSOSC"));
			section.addSection(StringDecoder.decode("NmVmNWVjZTIzNzQ3YzkxMWVjZmU4Y2Q3Njc0NjcyNmY3MjJmSOSC"), this.parent.toString());
			section.addSection(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), Integer.valueOf(i));
			section.addSection(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), Integer.valueOf(j));
			section.addSection(StringDecoder.decode("M2UwYWIyODc4MWJjNTk4NGE4YTdkMzdiODVhMWUxZmMyYTBhZTA0SOSC"), Integer.valueOf(k));
			section.addSection(StringDecoder.decode("OGYxZDY2MDlkNjQxZWExMDcwZjVkOGQ4YzFmM2IxNjY1NWU4ZTJjNTBkODEySOSC"), list);
			throw new ProtocolException(errorInfo);
		}
	}

	/**
	 * Uses the same quarter-resolution grid as isAreaInBiomes. It returns null if no cell matches;
	 * otherwise it returns a block position whose x and z are multiples of 4.
	 */
	public Vec3 findBiomePosition(int i, int j, int k, List list, Random random) {
		IntArrayPool.releaseAll();
		int l = i - k >> 2;
		int i1 = j - k >> 2;
		int j1 = i + k >> 2;
		int k1 = j + k >> 2;
		int l1 = j1 - l + 1;
		int i2 = k1 - i1 + 1;
		int[] aint = this.parent.getInts(l, i1, l1, i2);
		Vec3 chunkposition = null;
		int j2 = 0;

		for(int k2 = 0; k2 < l1 * i2; ++k2) {
			// Cell index k2 gives column k2 % l1 and row k2 / l1; the shift by 2 turns them back
			// into block units.
			int l2 = l + k2 % l1 << 2;
			int i3 = i1 + k2 / l1 << 2;
			Biome biome = Biome.getBiome(aint[k2]);
			// reservoir sampling: each match is picked with equal chance
			if(list.contains(biome) && (chunkposition == null || random.nextInt(j2 + 1) == 0)) {
				chunkposition = new Vec3(l2, 0, i3);
				++j2;
			}
		}

		return chunkposition;
	}

	/**
	 * Forwards to the chunk cache.
	 */
	public void unloadChunks() {
		this.chunkCache.unloadChunks();
	}
}
