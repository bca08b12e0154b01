package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkCache3
{
    /** The attached world */
    final TileLayer world;

    private long lastUnloadTime;

    /**
     * Collection of cached chunks
     */
    private LongHashMap chunkMap = new LongHashMap();

    private List loadedChunks = Lists.newArrayList();

    private static final String CLASS_ID = "CL_00000162";

    public ChunkCache3(TileLayer worldIn)
    {
        this.world = worldIn;
    }

    /**
     * Returns the cached chunk containing the given block coordinates, creating it if needed, and marks it as
     * accessed now.
     */
    public Chunk getOrCreateChunk(int x, int z)
    {
        // Arithmetic shift floors, so block -1 maps to chunk -1 and block 17 to chunk 1.
        int i = x >> 4;
        int j = z >> 4;
        // Packs chunk coordinates into one key: x in the low 32 bits, z in the high 32. The mask
        // stops a negative x from sign-extending over z; x=-1 gives low bits 0xFFFFFFFF and high
        // bits 0.
        long k = (long)i & 4294967295L | ((long)j & 4294967295L) << 32;
        Chunk chunk = (Chunk)this.chunkMap.get(k);

        if (chunk == null)
        {
            chunk = new Chunk(this, i, j);
            this.chunkMap.put(k, chunk);
            this.loadedChunks.add(chunk);
        }

        chunk.lastAccessTime = TimeSource.currentTimeMillis();
        return chunk;
    }

    public Biome getOrDefaultChunk(int x, int z, Biome biome)
    {
        Biome biome1 = this.getOrCreateChunk(x, z).getBiome(x, z);
        return biome1 == null ? biome : biome1;
    }

    /**
     * Every 7.5 seconds at most, drops cached chunks that have not been accessed for more than 30 seconds.
     */
    public void unloadChunks()
    {
        long i = TimeSource.currentTimeMillis();
        long j = i - this.lastUnloadTime;

        // A negative gap (clock moved backwards) also forces a sweep.
        if (j > 7500L || j < 0L)
        {
            this.lastUnloadTime = i;

            for (int k = 0; k < this.loadedChunks.size(); ++k)
            {
                Chunk chunk = (Chunk)this.loadedChunks.get(k);
                long l = i - chunk.lastAccessTime;

                if (l > 30000L || l < 0L)
                {
                    // Step k back so the element that shifts into this slot is not skipped.
                    this.loadedChunks.remove(k--);
                    // Must build the key exactly as getOrCreateChunk does, or the map entry
                    // outlives the list entry.
                    long i1 = (long)chunk.xPosition & 4294967295L | ((long)chunk.zPosition & 4294967295L) << 32;
                    this.chunkMap.remove(i1);
                }
            }
        }
    }

    /**
     * Returns the biomes list of the chunk containing the given block coordinates.
     */
    public Biome[] getBiomeArray(int x, int z)
    {
        return this.getOrCreateChunk(x, z).biomes;
    }

    /**
     * The biomes of one 16x16 column area, x fastest, made once by the provider.
     */
    static class Chunk
    {
        public final Biome[] biomes = new Biome[256];
        public final int xPosition;
        public final int zPosition;
        public long lastAccessTime;

        Chunk(ChunkCache3 cache, int x, int z)
        {
            this.xPosition = x;
            this.zPosition = z;
            cache.world.getBiomeArray(this.biomes, x << 4, z << 4, 16, 16, false);
        }

        public Biome getBiome(int x, int z)
        {
            return this.biomes[x & 15 | (z & 15) << 4];
        }
    }
}
