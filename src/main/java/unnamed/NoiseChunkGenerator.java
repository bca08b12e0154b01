/*
 * Generates chunk terrain from a density field driven by noise. getSlot reseeds the shared Random
 * from the chunk coordinates, fetches 16x16 biomes, fills a BlockStorage through generateTerrain
 * and then buildSurface, wraps it in a BTreeNodeBalancer and copies the biome ids into it.
 * generateTerrain asks initializeNoiseField for a coarse 3x33x3 grid and interpolates it up to
 * 16x128x16 blocks. The grid, biome and noise sample arrays are fields reused as buffers from one
 * call to the next, so calls must not overlap.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class NoiseChunkGenerator implements BlockAccess {
	
	private Random random;
	private OctaveNoise minLimitNoise;
	private OctaveNoise maxLimitNoise;
	private OctaveNoise mainNoise;
	public  OctaveNoise surfaceNoise;
	public  OctaveNoise depthNoise;
	private World2 world;
	/**
	 * Coarse density grid, laid out with x outermost, then z, then y; allocated on first use and
	 * refilled for each chunk.
	 */
	private double[] base;
	private Biome[] biomes;
	double[] mainValues;
	double[] minLimitValues;
	double[] maxLimitValues;
	double[] surfaceValues;
	double[] depthValues;
	private static final String CLASS_ID = "CL_00000397";
	
	/**
	 * All five noise generators are built from one Random seeded with par2, so the terrain depends
	 * only on that seed.
	 */
	public NoiseChunkGenerator(World2 par1World, long par2) {
		world = par1World;
		random = new Random(par2);
		minLimitNoise = new OctaveNoise(random, 16);
		maxLimitNoise = new OctaveNoise(random, 16);
		mainNoise = new OctaveNoise(random, 8);
		surfaceNoise = new OctaveNoise(random, 10);
		depthNoise = new OctaveNoise(random, 16);
	}
	
	/**
	 * Fills the block storage with stone wherever the interpolated noise
	 * density is positive.
	 */
	public void generateTerrain(int par1, int par2, BlockStorage par3ArrayOfByte) {
		byte b0 = 2;
		int k = b0 + 1;
		byte b1 = 33;
		int l = b0 + 1;
		// The grid origin is the chunk coordinate times 2 because each chunk spans two grid cells
		// in x and z; the 3 samples per axis cover both edges of those cells.
		base = initializeNoiseField(base, par1 * b0, 0, par2 * b0, k, b1, l);
		
		for (int i1 = 0; i1 < b0; ++i1) {
			for (int j1 = 0; j1 < b0; ++j1) {
				for (int k1 = 0; k1 < 32; ++k1) {
					double d0 = 0.25D;
					// The four corners at the bottom of the current cell, indexed in the same x,
					// z, y order in which initializeNoiseField writes them.
					double d1 = base[((i1 + 0) * l + j1 + 0) * b1 + k1 + 0];
					double d2 = base[((i1 + 0) * l + j1 + 1) * b1 + k1 + 0];
					double d3 = base[((i1 + 1) * l + j1 + 0) * b1 + k1 + 0];
					double d4 = base[((i1 + 1) * l + j1 + 1) * b1 + k1 + 0];
					// Per-block vertical step: each grid cell is 4 blocks tall, so a quarter of
					// the difference to the next layer is added per block row.
					double d5 = (base[((i1 + 0) * l + j1 + 0) * b1 + k1 + 1] - d1) * d0;
					double d6 = (base[((i1 + 0) * l + j1 + 1) * b1 + k1 + 1] - d2) * d0;
					double d7 = (base[((i1 + 1) * l + j1 + 0) * b1 + k1 + 1] - d3) * d0;
					double d8 = (base[((i1 + 1) * l + j1 + 1) * b1 + k1 + 1] - d4) * d0;
					
					for (int l1 = 0; l1 < 4; ++l1) {
						double d9 = 0.125D;
						double d10 = d1;
						double d11 = d2;
						// Each cell is 8 blocks wide in x and z, hence steps of one eighth; for
						// example, corners 8.0 and 0.0 give values 8, 7, 6 ... 1 along the row.
						double d12 = (d3 - d1) * d9;
						double d13 = (d4 - d2) * d9;
						
						for (int i2 = 0; i2 < 8; ++i2) {
							double d14 = 0.125D;
							double d15 = d10;
							double d16 = (d11 - d10) * d14;
							
							for (int j2 = 0; j2 < 8; ++j2) {
								KeyedStore glassblock = null;
								
								// Only strictly positive density becomes stone; zero and below
								// leave the slot set to null.
								if (d15 > 0.0D) {
									glassblock = Blocks.STONE.getDefaultState();
								}
								
								par3ArrayOfByte.setState(i2 + i1 * 8, l1 + k1 * 4, j2 + j1
										* 8, glassblock);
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
	 * Walks each column from the top down and replaces the topmost run of
	 * matching blocks with the surface and filler states.
	 */
	public void buildSurface(BlockStorage par3ArrayOfByte) {
		
		for (int i = 0; i < 16; ++i) {
			for (int j = 0; j < 16; ++j) {
				// l counts how many more water blocks in the current run may still be replaced,
				// and -1 means the block above was air. With k = 1, the first water block under
				// air gets surfaceType and the next gets b (both stone here), after which l is 0
				// and the water below is left alone.
				int k = 1;
				int l = -1;
				KeyedStore surfaceType = Blocks.STONE.getDefaultState();
				KeyedStore b;
				b = Blocks.STONE.getDefaultState();
				
				for (int i1 = 127; i1 >= 0; --i1) {
					KeyedStore k1 = par3ArrayOfByte.getState(i, i1, j);
					
					if (k1.getBlock().getMaterial() == Material.AIR) {
						l = -1;
					} else if (k1.getBlock() == Blocks.WATER) {
						if (l == -1) {
							if (k <= 0) {
								surfaceType = Blocks.AIR.getDefaultState();
								b = Blocks.STONE.getDefaultState();
							}
							l = k;
							
							if (i1 >= 0) {
								par3ArrayOfByte.setState(i, i1, j, surfaceType);
							} else {
								par3ArrayOfByte.setState(i, i1, j, b);
							}
						} else if (l > 0) {
							--l;
							par3ArrayOfByte.setState(i, i1, j, b);
						}
					}
				}
			}
		}
	}
	
	@Override
	public BTreeNodeBalancer getSlot(int x, int z) {
		// Reseeding makes any later draw from this Random depend only on the chunk coordinates.
		random.setSeed((long) x * 341873128712L + (long) z * 132897987541L);
		BlockStorage ChunkPrimer = new BlockStorage();
		biomes = world.getBiomeProvider().getBiomeArray(biomes, x * 16, z * 16, 16, 16);
		generateTerrain(x, z, ChunkPrimer);
		buildSurface(ChunkPrimer);
		
		BTreeNodeBalancer chunk = new BTreeNodeBalancer(world, ChunkPrimer, x, z);
		byte[] abyte = chunk.getBiomeArray();
		
		// Assumes the chunk's biome array is no longer than the 256 entries fetched above; each id
		// is cut down to a byte.
		for (int k = 0; k < abyte.length; ++k) {
			abyte[k] = (byte) biomes[k].biomeId;
		}
		
		chunk.generateHeightMap();
		return chunk;
	}
	
	/**
	 * Computes the density field of size x * y * z starting at the given
	 * origin; density falls off with distance from the origin and towards the
	 * top and bottom.
	 */
	private double[] initializeNoiseField(double[] noise, int origX,
			int origY, int origZ, int x, int y, int z) {
		// A non-null buffer is reused as given, so it must already hold at least x*y*z entries.
		if (noise == null) {
			noise = new double[x * y * z];
		}
		double d0 = 684.412D;
		double d1 = 684.412D;
		surfaceValues = surfaceNoise.sampleNoise2D(surfaceValues, origX, origZ,
				x, z, 1.121D, 1.121D);
		depthValues = depthNoise.sampleNoise2D(depthValues, origX, origZ, x,
				z, 200.0D, 200.0D);
		d0 *= 2.0D;
		mainValues = mainNoise.sampleNoise3D(mainValues, origX, origY, origZ,
				x, y, z, d0 / 80.0D, d1 / 160.0D, d0 / 80.0D);
		minLimitValues = minLimitNoise.sampleNoise3D(minLimitValues, origX,
				origY, origZ, x, y, z, d0, d1, d0);
		maxLimitValues = maxLimitNoise.sampleNoise3D(maxLimitValues, origX,
				origY, origZ, x, y, z, d0, d1, d0);
		int k1 = 0;
		
		for (int ix = 0; ix < x; ++ix) {
			for (int iz = 0; iz < z; ++iz) {
				float f = (ix + origX) / 1.0F;
				float f1 = (iz + origZ) / 1.0F;
				// Radial falloff measured in grid cells from the world origin, clamped to [-100,
				// 80]. At the origin it is 80, at 12.5 cells it is 0 and from 25 cells on it is
				// -100, so density stays high only near the origin.
				float f2 = 100.0F - MathUtil.sqrt(f * f + f1 * f1) * 8.0F;
				
				if (f2 > 80.0F) {
					f2 = 80.0F;
				}
				
				if (f2 < -100.0F) {
					f2 = -100.0F;
				}
				
				for (int iy = 0; iy < y; ++iy) {
					double d2 = 0.0D;
					double d3 = minLimitValues[k1] / 512.0D;
					double d4 = maxLimitValues[k1] / 512.0D;
					// Maps the main noise to a blend factor between the two limit noises. A main
					// value of 0 gives 0.5, the midpoint; factors outside [0, 1] take one limit
					// unchanged.
					double d5 = (mainValues[k1] / 10.0D + 1.0D) / 2.0D;
					
					if (d5 < 0.0D) {
						d2 = d3;
					} else if (d5 > 1.0D) {
						d2 = d4;
					} else {
						d2 = d3 + (d4 - d3) * d5;
					}
					
					d2 -= 8.0D;
					d2 += f2;
					byte b0 = 2;
					double d6;
					
					// With y = 33 the cutoff is row 14; above it density is pulled toward -3000
					// over 64 rows, so at row 32 the weight is 18/64.
					if (iy > y / 2 - b0) {
						d6 = (iy - (y / 2 - b0)) / 64.0F;
						d6 = MathUtil.clamp(d6, 0.0D, 1.0D);
						d2 = d2 * (1.0D - d6) + -3000.0D * d6;
					}
					
					b0 = 8;
					
					// Bottom rows are pulled toward -30; at row 1 the weight is exactly 1, so the
					// value is -30.
					if (iy < b0) {
						d6 = (b0 - iy) / (b0 - 1.0F);
						d2 = d2 * (1.0D - d6) + -30.0D * d6;
					}
					
					noise[k1] = d2;
					++k1;
				}
			}
		}
		
		return noise;
	}
	
	@Override
	public boolean isInRange(int x, int z) {
		return true;
	}
	
	@Override
	public void copyRegion(BlockAccess c, int i, int i1) {
		// The flag is true only while the biome decorates the chunk.
		GenerationState.generating = true;
		Vec3 Vec3i = new Vec3(i * 16, 0, i1 * 16);
		// Decoration uses the biome at the chunk origin offset by 16 in x and z, passing the
		// world's own random.
		world.getBiome(Vec3i.add(16, 0, 16)).decorate(world, world.random, Vec3i);
		GenerationState.generating = false;
	}
	
	@Override
	public boolean canPlace(BlockAccess c, BTreeNodeBalancer c1, int i, int i1) {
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
		return StringDecoder.decode("OTAyYzNjNzZlZDNjYjc1MTg1NzIyNTZkOGIzYjU4MDcyNmUwMTFhYTM2SOSC");
	}
	
	@Override
	public List listEntries(CreatureType type, Vec3 pos) {
		return world.getBiome(pos).getSpawnEntries(type);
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
	public void setSlot(BTreeNodeBalancer chunk, int x, int z) {
	}
	
	@Override
	public BTreeNodeBalancer getEntry(Vec3 pos) {
		// Shifting by 4 turns block coordinates into chunk coordinates, rounding down for
		// negatives as well. Each call builds a fresh chunk through getSlot.
		return getSlot(pos.getX() >> 4, pos.getZ() >> 4);
	}
	
}
