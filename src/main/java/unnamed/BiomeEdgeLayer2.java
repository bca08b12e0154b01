/*
 * Refines a grid of biome ids from a parent layer, writing edge, shore, beach or desert ids where
 * a cell's four direct neighbours meet the tests here. getInts asks the parent for an area one
 * cell larger on each side and reseeds for each cell from its world coordinates. It then picks a
 * branch by the center id: the RARE_ISLAND id, RAINFOREST's class, the three mountain ids, snowy
 * biomes, the two canyon ids, the water and swamp ids, or everything else. The output comes from
 * IntArrayPool, sized width*height and stored row by row.
 */
package unnamed;

/**
 * Holds the parent layer, assigned in the constructor, that supplies the input ids.
 */
public class BiomeEdgeLayer2 extends LcgRandomSource
{
	private static final String CLASS_ID = "CL_00000568";

	public BiomeEdgeLayer2(long seed, LcgRandomSource parent)
	{
		super(seed);
		this.parent = parent;
	}

	@Override
	public int[] getInts(int x, int z, int width, int height)
	{
		// the parent area carries a one-cell border on every side for the neighbour lookups
		int[] parentIds = parent.getInts(x - 1, z - 1, width + 2, height + 2);
		// Every branch below writes this cell exactly once, so whatever the pooled buffer held
		// before does not leak into the result.
		int[] area = IntArrayPool.obtainBuffer(width * height);

		for (int row = 0; row < height; row++)
		{
			for (int col = 0; col < width; col++)
			{
				// The seed comes from world coordinates rather than local indices, so a cell gets
				// the same seed whatever area contains it.
				initChunkSeed((long)(col + x), (long)(row + z));
				// In the bordered parent array, cell (col,row) sits at offset (col+1, row+1). For
				// width 4, cell (0,0) reads index 7; north is 1, south 13, west 6 and east 8.
				int centerId = parentIds[col + 1 + (row + 1) * (width + 2)];
				Biome biome = Biome.getBiome(centerId);
				if (centerId == Biome.RARE_ISLAND.biomeId)
				{
					int northId = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
					int eastId = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
					int westId = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
					int southId = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];

					// Only the OCEAN id counts here, so an island next to other water ids keeps
					// its id.
					if (northId != Biome.OCEAN.biomeId && eastId != Biome.OCEAN.biomeId
									&& westId != Biome.OCEAN.biomeId
									&& southId != Biome.OCEAN.biomeId)
					{
						area[col + row * width] = centerId;
					}
					else
					{
						area[col + row * width] = Biome.RARE_ISLAND_SHORE.biomeId;
					}
				}
				else if (biome != null && biome.getBiomeClass() == Biome.RAINFOREST.getBiomeClass())
				{
					int northId = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
					int eastId = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
					int westId = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
					int southId = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];

					// Rainforest keeps its id, or becomes BEACH, only when all four neighbours
					// pass isOceanic; a single failing neighbour gives RAINFOREST_EDGE.
					if (isOceanic(northId) && isOceanic(eastId) && isOceanic(westId) && isOceanic(southId))
					{
						if (!isSpecial(northId) && !isSpecial(eastId) && !isSpecial(westId) && !isSpecial(southId))
						{
							area[col + row * width] = centerId;
						}
						else
						{
							area[col + row * width] = Biome.BEACH.biomeId;
						}
					}
					else
					{
						area[col + row * width] = Biome.RAINFOREST_EDGE.biomeId;
					}
				}
				else if (centerId != Biome.MOUNTAINS.biomeId && centerId != Biome.WOODED_MOUNTAINS.biomeId && centerId != Biome.MOUNTAIN_EDGE.biomeId)
				{
					if (biome != null && biome.isSnowy())
					{
						replaceIfCoastal(parentIds,
										area, col, row, width, centerId, Biome.SNOWY_SHORE.biomeId);
					}
					else if (centerId != Biome.CANYON.biomeId && centerId != Biome.CANYON_ROCKS.biomeId)
					{
						// The listed water and swamp ids are copied unchanged; any other center
						// becomes BEACH when a neighbour passes isSpecial.
						if (centerId != Biome.OCEAN.biomeId && centerId != Biome.DEEP_OCEAN.biomeId && centerId != Biome.RIVER.biomeId && centerId != Biome.SWAMP.biomeId)
						{
							int northId = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
							int eastId = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
							int westId = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
							int southId = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];

							if (!isSpecial(northId) && !isSpecial(eastId) && !isSpecial(westId) && !isSpecial(southId))
							{
								area[col + row * width] = centerId;
							}
							else
							{
								area[col + row * width] = Biome.BEACH.biomeId;
							}
						}
						else
						{
							area[col + row * width] = centerId;
						}
					}
					else
					{
						int northId = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
						int eastId = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
						int westId = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
						int southId = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];

						// Mesa next to oceanic ids is kept. Otherwise it stays only if all four
						// neighbours are mesas, and becomes desert if not.
						if (!isSpecial(northId) && !isSpecial(eastId) && !isSpecial(westId) && !isSpecial(southId))
						{
							// isBiomeType compares against CANYON's class, so the center keeps its
							// id only if all four neighbours share that class.
							if (isBiomeType(northId) && isBiomeType(eastId) && isBiomeType(westId) && isBiomeType(southId))
							{
								area[col + row * width] = centerId;
							}
							else
							{
								area[col + row * width] = Biome.DESERT.biomeId;
							}
						}
						else
						{
							area[col + row * width] = centerId;
						}
					}
				}
				else
				{
					// Mountain ids go through the same neighbour test as snowy biomes, but they
					// take ROCKY_SHORE as the edge id.
					replaceIfCoastal(parentIds,
							area, col, row, width, centerId, Biome.ROCKY_SHORE.biomeId);
				}
			}
		}

		return area;
	}

	// keeps the center id unless it is land bordering an oceanic neighbour, in which case edgeId is used
	private void replaceIfCoastal(int[] parentIds, int[] area, int x, int z, int width, int centerId, int edgeId)
	{
		// A center that passes isSpecial is copied without reading any neighbours.
		if (isSpecial(centerId))
		{
			area[x + z * width] = centerId;
		}
		else
		{
			int northId = parentIds[x + 1 + (z + 1 - 1) * (width + 2)];
			int eastId = parentIds[x + 1 + 1 + (z + 1) * (width + 2)];
			int westId = parentIds[x + 1 - 1 + (z + 1) * (width + 2)];
			int southId = parentIds[x + 1 + (z + 1 + 1) * (width + 2)];

			if (!isSpecial(northId) && !isSpecial(eastId) && !isSpecial(westId) && !isSpecial(southId))
			{
				area[x + z * width] = centerId;
			}
			else
			{
				area[x + z * width] = edgeId;
			}
		}
	}

	private boolean isOceanic(int id)
	{
		// True for any biome of RAINFOREST's class; otherwise true only for the five listed ids or
		// when isSpecial holds. An unknown id therefore falls through to the id list.
		return Biome.getBiome(id) != null && Biome.getBiome(id).getBiomeClass() == Biome.RAINFOREST.getBiomeClass() ? true : id == Biome.RAINFOREST_EDGE.biomeId || id == Biome.RAINFOREST.biomeId || id == Biome.RAINFOREST_HILLS.biomeId || id == Biome.FOREST.biomeId || id == Biome.CONIFER_FOREST.biomeId || isSpecial(id);
	}

	private boolean isBiomeType(int id)
	{
		// Unknown ids give null, and isSameClass yields false for them.
		return Biome.CANYON.isSameClass(Biome.getBiome(id));
	}
}
