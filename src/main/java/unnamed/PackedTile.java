/*
 * Merges a river layer into a biome layer over the same rectangle. Each source cell keeps its
 * biome unless it is land and the target marks a river there. In that case the cell becomes an icy
 * river on snow fields, a rare island shore on rare island or its shore, and otherwise the
 * target's river id. Ocean and deep ocean cells are always copied unchanged.
 */
package unnamed;

public class PackedTile extends LcgRandomSource{
    private LcgRandomSource source;
    private LcgRandomSource target;
    private static final String classId="CL_00000567";

    public PackedTile(long seed,LcgRandomSource source,
            LcgRandomSource target){
        super(seed);
        this.source=source;
        this.target=target;
    }

    @Override
    public void setSeed(long seed){
        // Passes the same seed to both inputs before this layer's own generator.
        source.setSeed(seed);
        target.setSeed(seed);
        super.setSeed(seed);
    }

    @Override
    public int[] getInts(int x,int y,int width,int height){
        int[] sourceValues=source.getInts(x,y,width,height);
        int[] targetValues=target.getInts(x,y,width,height);
        int[] result=IntArrayPool.obtainBuffer(
                width*height);

        for(int i=0;i<width*height;++i){
            if(sourceValues[i]!=Biome.OCEAN.biomeId
                    &&sourceValues[i]!=Biome.DEEP_OCEAN.biomeId){
                if(targetValues[i]==Biome.RIVER.biomeId){
                    if(sourceValues[i]==Biome.SNOW_FIELDS.biomeId){
                        result[i]=Biome.ICY_RIVER.biomeId
                                ;
                    }else if(sourceValues[i]!=Biome.RARE_ISLAND.biomeId&&sourceValues[i]!=Biome.RARE_ISLAND_SHORE.biomeId){
                        // Keeps only the low eight bits of the target's river id.
                        result[i]=targetValues[i]&0xff;
                    }else{
                        result[i]=Biome.RARE_ISLAND_SHORE.biomeId
                                ;
                    }
                }else{
                    result[i]=sourceValues[i];
                }
            }else{
                result[i]=sourceValues[i];
            }
        }
        return result;
    }
}
