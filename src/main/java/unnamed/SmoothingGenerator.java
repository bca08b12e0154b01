/*
 * Builds a grid from the parent source, copying each center cell and sometimes swapping a plains
 * cell for the plains id plus 128. The parent is read one cell wider on every side. Each cell's
 * seed comes from world coordinates, so the output depends only on position and seed.
 */
package unnamed;

public class SmoothingGenerator extends LcgRandomSource
{
    private static final String id = "CL_00000562";
    
    public SmoothingGenerator(long seed, LcgRandomSource tile)
    {
        super(seed);
        this.parent = tile;
    }
    
    @Override
    public int[] getInts(int x, int z, int width, int height)
    {
        int[] input = this.parent.getInts(x - 1, z - 1, width + 2, height + 2);
        int[] output = IntArrayPool.obtainBuffer(width * height);
        
        for (int row = 0; row < height; ++row)
        {
            for (int col = 0; col < width; ++col)
            {
                // Seeding from world coordinates, not loop indices, gives a cell the same roll
                // whichever region it is fetched in.
                this.initChunkSeed((long)(col + x), (long)(row + z));
                // The offset skips the border: for width 4, cell (0,0) reads input index 1 + 1 * 6
                // = 7.
                int value = input[col + 1 + (row + 1) * (width + 2)];
                
                // With a 1 in 57 chance, the matching entry is replaced by its variant (id + 128)
                if (this.nextInt(57) == 0)
                {
                    if (value == Biome.PLAINS.biomeId)
                    {
                        output[col + row * width] = Biome.PLAINS.biomeId + 128;
                    }
                    else
                    {
                        output[col + row * width] = value;
                    }
                }
                else
                {
                    output[col + row * width] = value;
                }
            }
        }
        
        return output;
    }
}
