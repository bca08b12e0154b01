/*
 * Carves caves into one chunk's block storage as a seeded random walk. generateAt rolls a 1-in-50
 * chance per source chunk, picks a start point and heading, and hands a fresh seed to carveTunnel.
 * carveTunnel steps along the path, turning and bending it, and at each step clears a flattened
 * ellipsoid of stone, dirt and grass. Only the part that falls inside the target chunk is carved.
 * The random draws run in a fixed order, so the same seed gives the same cave in every chunk the
 * walk crosses.
 */
package unnamed;

import java.util.Random;

public class MapGenCaves extends SeedScatterGenerator {
	/**
	 * Squared horizontal width scale for each height level
	 */
	private float[] noiseTable = new float[1024];
	
	/**
	 * Carve a tunnel through the blocks of the given chunk
	 */
	protected void carveTunnel(long seed, int chunkX, int chunkZ, BlockStorage blocks, double startX, double startY, double startZ, float step, float yaw, float pitch, int startIndex, int endIndex, double verticalScale) {
		// A local Random built from the passed seed keeps the path the same for every chunk that
		// carves this tunnel, whatever order chunks are generated in.
		Random random = new Random(seed);
		// The chunk's centre column, e.g. chunkX 2 gives 40.0; it is used for the reach check
		// below.
		double chunkLocX = (double)(chunkX * 16 + 8);
		double chunkLocZ = (double)(chunkZ * 16 + 8);
        float yawDelta = 0.0f, pitchDelta = 0.0f;

        // An endIndex of zero or less picks a length: with range 8, maxLength is 112 and endIndex
        // falls in 85..112.
        if (endIndex <= 0) {
            int maxLength = range * 16 - 16;
            endIndex = maxLength - random.nextInt(maxLength / 4);
        }

        // A start index of -1 carves a single room instead of a tunnel
        int roomMode = 0;

        if (startIndex == -1) {
            startIndex = endIndex / 2;
            roomMode = 1;
        }

        float scale = 1.0f;

        // Scale changes on about one level in three and is held between changes, so the walls
        // widen in bands rather than per block.
        for (int index = 0; index < 256; ++index) {
            if (index == 0 || random.nextInt(3) == 0) {
                scale = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
            }

            noiseTable[index] = scale * scale;
        }

        for (; startIndex < endIndex; ++startIndex) {
            // The radius follows a sine arch over the walk: 1.5 at the ends and 1.5 + step at the
            // midpoint.
            double horizontalRadius = 1.5D + (MathUtil.sin((float) startIndex * (float) Math.PI / (float) endIndex) * step * 1.0F);
            double verticalRadius = (horizontalRadius * verticalScale);
            horizontalRadius *= (double)random.nextFloat() * 0.25D + 0.75D;
            verticalRadius *= (double)random.nextFloat() * 0.25D + 0.75D;
            float cosPitch = MathUtil.cos(pitch);
            float sinPitch = MathUtil.sin(pitch);
            startX += (double)(MathUtil.cos(yaw) * cosPitch);
            startY += (double) sinPitch;
            startZ += (double)(MathUtil.sin(yaw) * cosPitch);
            // Pitch decays toward level while the turn rates pick up random jitter, so the path
            // wanders smoothly rather than zigzagging.
            pitch = pitch * 0.7F;
            pitch = pitch + pitchDelta * 0.05F;
            yaw += yawDelta * 0.05F;
            pitchDelta = pitchDelta * 0.8F;
            yawDelta = yawDelta * 0.5F;
            pitchDelta = pitchDelta + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawDelta = yawDelta + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // In tunnel mode about three steps in four carve; in room mode every step carves.
            if (roomMode != 0 || random.nextInt(4) != 0) {
                double dx = startX - chunkLocX;
                double dz = startZ - chunkLocZ;
                double remaining = (double)(endIndex - startIndex);
                double maxDistance = (double)(step + 2.0F + 16.0F);

                // The walk stops early once it is too far from the chunk centre to come back
                // within its remaining steps. With step 2 the allowed slack is 20 blocks.
                if (dx * dx + dz * dz - remaining * remaining > maxDistance * maxDistance) {
                    return;
                }

                // Carving goes ahead only when the step is within one chunk width plus twice the
                // radius of the centre.
                if (startX >= chunkLocX - 16.0D - horizontalRadius * 2.0D && startZ >= chunkLocZ - 16.0D - horizontalRadius * 2.0D && startX <= chunkLocX + 16.0D + horizontalRadius * 2.0D && startZ <= chunkLocZ + 16.0D + horizontalRadius * 2.0D) {
                    // The bounds are turned into chunk-local coordinates with a one-block margin,
                    // then clamped to the chunk and to y 1..248.
                    int minX = MathUtil.floor(startX - horizontalRadius) - chunkX * 16 - 1;
                    int maxX = MathUtil.floor(startX + horizontalRadius) - chunkX * 16 + 1;
                    int minY = MathUtil.floor(startY - verticalRadius) - 1;
                    int maxY = MathUtil.floor(startY + verticalRadius) + 1;
                    int minZ = MathUtil.floor(startZ - horizontalRadius) - chunkZ * 16 - 1;
                    int maxZ = MathUtil.floor(startZ + horizontalRadius) - chunkZ * 16 + 1;

                    if (minX < 0) {
                        minX = 0;
                    }

                    if (maxX > 16) {
                        maxX = 16;
                    }

                    if (minY < 1) {
                        minY = 1;
                    }

                    if (maxY > 248) {
                        maxY = 248;
                    }

                    if (minZ < 0) {
                        minZ = 0;
                    }

                    if (maxZ > 16) {
                        maxZ = 16;
                    }

                    // Skip carving where the tunnel would touch water
                    boolean foundWater = false;

                    for (int x = minX; foundWater == false && x < maxX; ++x) {
                        for (int z = minZ; foundWater == false && z < maxZ; ++z) {
                            // Edge columns are scanned top to bottom. For inner columns, the jump
                            // to minY means only the layers just above and below the box are
                            // checked.
                            for (int y = maxY + 1; foundWater == false && y >= minY - 1; --y) {
                                if (y >= 0 && y < 256) {
                                	KeyedStore block = blocks.getState(x, y, z);

                                    if (block.getBlock() == Blocks.WATER || block.getBlock() == Blocks.FLOWING_WATER) {
                                        foundWater = true;
                                    }

                                    if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1) {
                                        y = minY;
                                    }
                                }
                            }
                        }
                    }

                    if (foundWater == false) {
                        for (int x = minX; x < maxX; ++x) {
                            double offsetX = ((double)(x + chunkX * 16) + 0.5D - startX) / horizontalRadius;

                            for (int z = minZ; z < maxZ; ++z) {
                                double offsetZ = ((double)(z + chunkZ * 16) + 0.5D - startZ) / horizontalRadius;
                                boolean foundTop = false;

                                // Columns outside the horizontal circle are skipped before any
                                // vertical work.
                                if (!(offsetX * offsetX + offsetZ * offsetZ < 1.0D)) {
                                    continue;
                                }

                                for (int y = maxY; y > minY; --y) {
                                    double offsetY = ((double)(y - 1) + 0.5D - startY) / verticalRadius;

                                    // The ellipsoid test adds the squared horizontal offset,
                                    // scaled by that level's table value, to the squared vertical
                                    // offset divided by 6. This flattens the shape vertically.
                                    if ((offsetX * offsetX + offsetZ * offsetZ) * (double)noiseTable[y - 1] + offsetY * offsetY / 6.0D < 1.0D) {
                                        KeyedStore block = blocks.getState(x, y, z);

                                        // The scan runs downward, so grass marks the column's
                                        // surface for the dirt fix below.
                                        if (block.getBlock() == Blocks.GRASS) {
                                            foundTop = true;
                                        }

                                        if (block.getBlock() == Blocks.STONE || block.getBlock() == Blocks.DIRT || block.getBlock() == Blocks.GRASS) {
                                            // Carved cells with y at most 10 become lava rather
                                            // than air.
                                            if (y - 1 < 10) {
                                            	blocks.setState(x, y, z, Blocks.LAVA.getDefaultState());
                                            } else {
                                            	blocks.setState(x, y, z, Blocks.AIR.getDefaultState());

                                                if (foundTop && blocks.getState(x, y - 1, z).getBlock() == Blocks.DIRT) {
                                                	// Dirt exposed under a carved surface gets the
                                                	// biome's top block, read from the world field at
                                                	// that column.
                                                	blocks.setState(x, y - 1, z, world.getBiome(new Vec3(x + chunkX * 16, 0, z + chunkZ * 16)).topBlock);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A room carves only at its first step that reaches the chunk, then stops.
                        if (roomMode != 0) {
                            break;
                        }
                    }
                }
            }
        }
	}

	/**
	 * Generate a cave at a given chunk
	 */
	@Override
	protected void generateAt(World2 world, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, BlockStorage blocks) {
		// startY is nextInt(nextInt(40) + 8) + 20, so it lies in 20..66 and leans low. For
		// example, an inner draw of 0 gives 20..27.
		if (random.nextInt(50) == 0) {
			double startX = (double)(sourceChunkX * 16 + random.nextInt(16));
			double startY = (double)(random.nextInt(random.nextInt(40) + 8) + 20);
			double startZ = (double)(sourceChunkZ * 16 + random.nextInt(16));
			int count = 1;
			
			for (int index = 0; index < count; ++index) {
				float yaw = random.nextFloat() * (float)Math.PI * 2.0F;
				// Pitch falls in [-0.25, 0.25) and step in [0, 6). Passing 0 as both indices
				// starts a tunnel walk of default length.
				float pitch = (random.nextFloat() - 0.5F) * 2.0F / 8.0F;
				float step = (random.nextFloat() * 2.0F + random.nextFloat()) * 2.0F;
				carveTunnel(random.nextLong(), chunkX, chunkZ, blocks, startX, startY, startZ, step, yaw, pitch, 0, 0, 3.0);
			}
		}
	}

	private static final String registryName = "CL_00000390";
}
