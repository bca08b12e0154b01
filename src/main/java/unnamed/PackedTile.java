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
    public void update(long seed){
        // Each input gets the same seed first.
        source.update(seed);
        target.update(seed);
        super.update(seed);
    }

    @Override
    public int[] decode(int x,int y,int width,int height){
        int[] sourceValues=source.decode(x,y,width,height);
        int[] targetValues=target.decode(x,y,width,height);
        int[] result=IntArrayPool.obtain(
                width*height);

        for(int i=0;i<width*height;++i){
            // Ignored and excluded source tiles pass through unchanged, whatever the target holds.
            if(sourceValues[i]!=TileType.IGNORED.id
                    &&sourceValues[i]!=TileType.EXCLUDED.id){
                // Only a trigger in the target alters the tile: convertible becomes converted, and
                // protected or fallback become fallback.
                if(targetValues[i]==TileType.TRIGGER.id){
                    if(sourceValues[i]==TileType.CONVERTIBLE.id){
                        result[i]=TileType.CONVERTED.id
                                ;
                    }else if(sourceValues[i]!=TileType.PROTECTED.id&&sourceValues[i]!=TileType.FALLBACK.id){
                        // Masking keeps the low eight bits, so a trigger id of 300 yields 44.
                        result[i]=targetValues[i]&0xff;
                    }else{
                        result[i]=TileType.FALLBACK.id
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
