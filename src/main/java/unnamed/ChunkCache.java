/*
 * Takes a snapshot of the chunks of a World2 that cover a block-space box plus padding, and
 * answers block, tile, light and power queries from it. The constructor fetches each chunk in the
 * padded range once into a 2D array indexed by offset from the minimum chunk, and records whether
 * the unpadded box holds anything. Each lookup shifts a coordinate right by 4 to get its chunk,
 * then subtracts the stored minimum to index the array. Biome and listener queries go straight to
 * the world.
 */
package unnamed;

public class ChunkCache implements BlockAccessor
{
    /**
     * Chunk coordinates of the array's [0][0] entry; every lookup subtracts these to get array
     * indices.
     */
    protected int minChunkX;
    protected int minChunkZ;
    protected BTreeNodeBalancer[][] sections;
    /**
     * Set only by the constructor: true unless some chunk in the unpadded box reports content
     * between the box's min and max Y.
     */
    protected boolean empty;
    protected World2 world;
    private static final String ID = "CL_00000155";

    public ChunkCache(World2 world, Vec3 min, Vec3 max, int padding)
    {
        this.world = world;
        // Subtraction binds tighter than the shift, so this is (x - padding) >> 4. The arithmetic
        // shift floors, e.g. x = -5 and padding = 16 give -21 >> 4 = -2.
        this.minChunkX = min.getX() - padding >> 4;
        this.minChunkZ = min.getZ() - padding >> 4;
        int maxChunkX = max.getX() + padding >> 4;
        int maxChunkZ = max.getZ() + padding >> 4;
        // Both chunk bounds are inclusive, hence the +1 on each dimension.
        this.sections = new BTreeNodeBalancer[maxChunkX - this.minChunkX + 1][maxChunkZ - this.minChunkZ + 1];
        this.empty = true;
        int chunkX;
        int chunkZ;

        for (chunkX = this.minChunkX; chunkX <= maxChunkX; ++chunkX)
        {
            for (chunkZ = this.minChunkZ; chunkZ <= maxChunkZ; ++chunkZ)
            {
                this.sections[chunkX - this.minChunkX][chunkZ - this.minChunkZ] = world.getChunk(chunkX, chunkZ);
            }
        }

        // Only the unpadded box is checked, so padding chunks never clear the empty flag.
        for (chunkX = min.getX() >> 4; chunkX <= max.getX() >> 4; ++chunkX)
        {
            for (chunkZ = min.getZ() >> 4; chunkZ <= max.getZ() >> 4; ++chunkZ)
            {
                BTreeNodeBalancer section = this.sections[chunkX - this.minChunkX][chunkZ - this.minChunkZ];

                // A null chunk counts as empty here.
                if (section != null && !section.isRangeEmpty(min.getY(), max.getY()))
                {
                    this.empty = false;
                }
            }
        }
    }

    @Override
	public boolean isEmpty()
    {
        return this.empty;
    }

    @Override
	public TileEntity getTile(Vec3 pos)
    {
        int chunkX = (pos.getX() >> 4) - this.minChunkX;
        int chunkZ = (pos.getZ() >> 4) - this.minChunkZ;
        return this.sections[chunkX][chunkZ].getTileEntity(pos);
    }
    
    @Override
	public int getLightLevel(Vec3 pos, int minBlockLight)
    {
        int skyLight = this.computeSideLight(BlockPane.UP, pos);
        int blockLight = this.computeSideLight(BlockPane.BLOCK, pos);

        // minBlockLight acts as a floor on block light only; sky light is left as computed.
        if (blockLight < minBlockLight)
        {
            blockLight = minBlockLight;
        }

        // Packs sky light from bit 20 and block light from bit 4, e.g. sky 15 and block 7 give
        // 15<<20 | 7<<4 = 15728752.
        return skyLight << 20 | blockLight << 4;
    }

    @Override
	public KeyedStore getBlockState(Vec3 pos)
    {
        // Outside Y 0..255, outside the cached chunk range, or on a null chunk, the default air
        // state is returned instead.
        if (pos.getY() >= 0 && pos.getY() < 256)
        {
            int chunkX = (pos.getX() >> 4) - this.minChunkX;
            int chunkZ = (pos.getZ() >> 4) - this.minChunkZ;

            if (chunkX >= 0 && chunkX < this.sections.length && chunkZ >= 0 && chunkZ < this.sections[chunkX].length)
            {
                BTreeNodeBalancer section = this.sections[chunkX][chunkZ];

                if (section != null)
                {
                    return section.getBlockState(pos);
                }
            }
        }

        return Blocks.AIR.getDefaultState();
    }

    @Override
	public Biome getBiome(Vec3 pos)
    {
        // Biomes are read from the world, not from the cached chunks.
        return this.world.getBiome(pos);
    }

    @Override
	public boolean isAir(Vec3 pos)
    {
        return this.getBlockState(pos).getBlock().getMaterial() == Material.AIR;
    }

    private int computeSideLight(BlockPane side, Vec3 pos)
    {
        // A world without sky reports zero sky light everywhere.
        if (side == BlockPane.UP && this.world.hasNoSky())
        {
            return 0;
        }
        else
        {
            if (pos.getY() >= 0 && pos.getY() < 256)
            {
                // such blocks take the brightest value of their neighbours
                if (this.getBlockState(pos).getBlock().useNeighborBrightness())
                {
                    int brightest = 0;
                    Direction[] directions = Direction.values();

                    for (Direction direction : directions)
                    {
                        // Neighbours are read with getSideLight, which does not apply the
                        // neighbour rule again, so this never recurses.
                        int light = this.getSideLight(side, pos.offset(direction));

                        if (light > brightest)
                        {
                            brightest = light;
                        }

                        // 15 is taken as the ceiling, so the scan stops as soon as it is reached.
                        if (brightest >= 15)
                        {
                            return brightest;
                        }
                    }

                    return brightest;
                }

                // Unlike getBlockState, these indices are used without a range or null check, so
                // pos must lie in a cached, non-null chunk.
                int chunkX = (pos.getX() >> 4) - this.minChunkX;
                int chunkZ = (pos.getZ() >> 4) - this.minChunkZ;
                return this.sections[chunkX][chunkZ].getLightFromNeighbor(side, pos);
            }

            // Positions outside the height range take the pane's defaultLightValue.
            return side.defaultLightValue;
        }
    }

    /**
     * Reads stored light straight from the chunk, with no neighbour-brightness handling. The same
     * in-range precedent applies as for computeSideLight.
     */
    public int getSideLight(BlockPane side, Vec3 pos)
    {
        if (pos.getY() >= 0 && pos.getY() < 256)
        {
            int chunkX = (pos.getX() >> 4) - this.minChunkX;
            int chunkZ = (pos.getZ() >> 4) - this.minChunkZ;
            return this.sections[chunkX][chunkZ].getLightFromNeighbor(side, pos);
        }
        else
        {
            return side.defaultLightValue;
        }
    }

    @Override
	public int getPowerTo(Vec3 pos, Direction direction)
    {
        // Power is decided by the block itself, with this cache passed in as the accessor it reads
        // from.
        KeyedStore state = this.getBlockState(pos);
        return state.getBlock().getPowerTo(this, pos, state, direction);
    }

    @Override
	public Listener2 getListener()
    {
        return this.world.getGeneratorType();
    }
}
