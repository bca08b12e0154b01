/*
 * Caches block states and light levels for a 20x20x20 block cube, computing each entry on first
 * request and reusing it afterwards. Light values come from the superclass; states come from
 * per-chunk sections indexed relative to the origin chunk. Both caches share the flat index from
 * getIndex, so positions must lie in the cube that starts at offset.
 */
package unnamed;

import java.util.Arrays;

public class RenderTask extends ChunkCache {

    private static final KeyedStore EMPTY_STATE = Blocks.AIR.getDefaultState();
    
    private final Vec3 offset;
    
    private int[] lightCache;
    private KeyedStore[] stateCache;
    private static final String CLASS_ID = "CL_00002565";

    public RenderTask(World world, Vec3 min, Vec3 max, int one) {
        super(world, min, max, one);
        offset = min.clampTo(new BlockVector(one, one, one));
        
        int one1 = 1;
        
        lightCache = new int[8000];
        // A value of -1 marks a light entry not yet computed.
        Arrays.fill(lightCache, -1);
        stateCache = new KeyedStore[8000];
    }

    @Override
    public TileEntity getTile(Vec3 pos) {
        // The shift by 4 floors block coordinates to 16-block chunk coordinates, negatives
        // included.
        int chunkX = (pos.getBlockX() >> 4) - originChunkX;
        int chunkZ = (pos.getBlockZ() >> 4) - originChunkZ;
        return sections[chunkX][chunkZ].getTile(pos, ChunkTileMode.CHECK);
    }

    @Override
    public int getLightLevel(Vec3 pos, int lightType) {
        int index = getIndex(pos);
        
        int light = lightCache[index];
        if (light == -1) {
            light = super.getLightLevel(pos, lightType);
            lightCache[index] = light;
        }
        
        return light;
    }

    @Override
    public KeyedStore getBlockState(Vec3 pos) {
        int index = getIndex(pos);
        
        KeyedStore state = stateCache[index];
        // Null marks a state not yet looked up.
        if (state == null) {
            state = lookupState(pos);
            stateCache[index] = state;
        }
        
        return state;
    }
    
    private KeyedStore lookupState(Vec3 pos) {
        // Heights outside 0 to 255 return air without touching any section.
        if (pos.getBlockY() < 0 || pos.getBlockY() >= 256) {
            return EMPTY_STATE;
        }

        int chunkX = (pos.getBlockX() >> 4) - originChunkX;
        int chunkZ = (pos.getBlockZ() >> 4) - originChunkZ;
        return sections[chunkX][chunkZ].getState(pos);
    }
    
    // Flat index into the 20x20x20 cache, relative to the offset corner
    private int getIndex(Vec3 pos) {
        int dx = pos.getBlockX() - offset.getBlockX();
        int dy = pos.getBlockY() - offset.getBlockY();
        
        // X strides 400, Z strides 20, Y is innermost, so dx=1, dz=2, dy=3 gives 443.
        return dx * 400 + (pos.getBlockZ() - offset.getBlockZ()) * 20 + dy;
    }
}
